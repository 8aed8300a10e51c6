/*
 * Serves image loading for two media pickers through Glide. The Matisse-side methods take a Uri
 * plus target sizes, and the PictureSelector-side methods take a String url. Each method builds
 * one independent Glide request, bound to the given context, and sends it into the view; no state
 * is kept between calls. The preview load is the only method with more logic: it decodes to a
 * Bitmap, picks which of two views gets it when it arrives, and brackets the request with the
 * callback's show and hide of the loading indicator.
 */
package com.miroto.utillibrary.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Glide loading for both pickers the app uses: Matisse's ImageEngine and PictureSelector's.
 */
public class GlideImageEngine implements ImageEngine, com.luck.picture.lib.engine.ImageEngine {

    /**
     * Requesting a GIF keeps the animation; override caps the decode at resizeX by resizeY, and
     * fitCenter scales it to fit inside that box without cropping.
     */
    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    /**
     * asBitmap decodes a single still frame, so a GIF thumbnail does not animate; centerCrop fills
     * the square resize box, and placeholder shows until the frame arrives.
     */
    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }

    /**
     * With neither asGif nor asBitmap, Glide chooses the resource type from the data, so animated
     * content can still play; sizing and priority match loadGifImage.
     */
    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    /**
     * Builds the same request as loadGifThumbnail.
     */
    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }

    /** PictureSelector: plain load, used by its preview pages. */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * PictureSelector's preview: the page shows either the image view or, for a long image, the
     * subsampling view; the bitmap goes to the one that is shown.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Shown before the request starts; onResourceReady and onLoadFailed each hide it, so the
        // indicator goes away on either outcome.
        if (callback != null) callback.onShowLoading();
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (callback != null) callback.onHideLoading();
                // Visibility is checked when the bitmap arrives, not when the request starts;
                // ImageSource.cachedBitmap hands the already decoded bitmap to the subsampling
                // view.
                if (longImageView != null && longImageView.getVisibility() == ImageView.VISIBLE) {
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (callback != null) callback.onHideLoading();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /** PictureSelector's album list cover. */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // A fixed 180 by 180 decode, center-cropped, so every cover has the same square size
        // whatever the source.
        Glide.with(context).asBitmap().load(url).apply(new RequestOptions().override(180, 180).centerCrop()).into(imageView);
    }

    /** PictureSelector's grid cell. */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Like the folder cover but 200 by 200 and without asBitmap, so an animated source can
        // play in the cell.
        Glide.with(context).load(url).apply(new RequestOptions().override(200, 200).centerCrop()).into(imageView);
    }
}

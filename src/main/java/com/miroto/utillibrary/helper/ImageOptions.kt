/*
 * Builds Glide options that skip the memory cache and keep everything on the disk cache. It
 * applies no transformation or animation, and shows the same default image as placeholder and on
 * error.
 */
package com.miroto.utillibrary.helper

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.miroto.utillibrary.R

object ImageOptions{

    fun createOptions():RequestOptions{
        return RequestOptions().skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontTransform()
                .dontAnimate()
                .placeholder(R.mipmap.icon_img_default)
                .error(R.mipmap.icon_img_default)
    }
}

/*
 * Shows a placeholder for empty content: an image, a message and two buttons inflated from one
 * layout into this frame, which starts hidden. A caller picks the message and button setup once
 * through setType, which also makes the view visible, and any later setType call does nothing. A
 * listener given to setOnClickListener is attached to the two buttons rather than to the frame
 * itself.
 */
package com.miroto.utillibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.miroto.utillibrary.R;
import com.miroto.utillibrary.helper.ImageOptions;

public class NoDataView extends FrameLayout {
    public NoDataView(@NonNull Context context) {
        super(context);
        initView();
    }

    public NoDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private ImageView noDataImage;
    private TextView noDataText;
    private View contentView;
    private Button loadButton,noCollectionButton;
    /**
     * Set by the first setType call so that only the first type ever takes effect; nothing in this
     * class resets it.
     */
    private boolean typeSet = false;

    private void initView() {
        // Inflated without a parent, so the layout root's own size attributes are dropped and
        // addView below gives it the frame's default layout params.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.custom_nodata,null,false);
        noDataText = contentView.findViewById(R.id.noData);
        noDataImage = contentView.findViewById(R.id.img_yq_nodata);
        loadButton = contentView.findViewById(R.id.load);
        noCollectionButton = contentView.findViewById(R.id.no_collection);
        addView(contentView);
        // Stays hidden until setType is called.
        setVisibility(GONE);
        if (clickListener != null) {
            loadButton.setOnClickListener(clickListener);
            noCollectionButton.setOnClickListener(clickListener);

        }
        // Loads the default image so that the placeholder has a picture even before a type is
        // chosen.
        Glide.with(this).load(R.drawable.icon_no_net_data)
                .apply(ImageOptions.INSTANCE.createOptions()).into(noDataImage);
    }

    /**
     * Types 0 to 6 each choose a message. Any other value still makes the view visible and locks
     * the type, but it leaves the default image and the layout's own text. Only type 1 shows the
     * load button. Only type 6 swaps it for the collection button and gives that button its own
     * background, colors and label. The other types leave button visibility as the layout sets it.
     */
    public void setType(int type) {
        if(typeSet){
            return;
        }
        typeSet = true;
        setVisibility(VISIBLE);
        if (type == 0) {
            Glide.with(this).load(R.drawable.icon_no_net_data)
                    .apply(ImageOptions.INSTANCE.createOptions()).into(noDataImage);
            noDataText.setText("暂无邀请数据");
        } else if (type == 1) {
            Glide.with(this).load(R.drawable.icon_no_net_data)
                    .apply(ImageOptions.INSTANCE.createOptions()).into(noDataImage);
            noDataText.setText("暂无内容");
            loadButton.setVisibility(VISIBLE);
        } else if(type==2) {
            Glide.with(this).load(R.drawable.icon_no_net_data)
                    .apply(ImageOptions.INSTANCE.createOptions()).into(noDataImage);
            noDataText.setText("暂无数据");
        }else if(type==3) {
            Glide.with(this).load(R.drawable.icon_no_net_data)
                    .apply(ImageOptions.INSTANCE.createOptions()).into(noDataImage);
            noDataText.setText("没有反馈记录");
        }else if(type==4) {
            Glide.with(this).load(R.drawable.icon_no_net_data)
                    .apply(ImageOptions.INSTANCE.createOptions()).into(noDataImage);
            noDataText.setText("暂无历史记录");
        }else if(type==5) {
            Glide.with(this).load(R.drawable.icon_no_net_data)
                    .apply(ImageOptions.INSTANCE.createOptions()).into(noDataImage);
            noDataText.setText("暂无收支记录");
        }else if (type==6){
            Glide.with(this).load(R.drawable.icon_no_net_data)
                    .apply(ImageOptions.INSTANCE.createOptions()).into(noDataImage);
            noDataText.setText("您还没有收藏内容");
            noDataText.setTextColor(getResources().getColor(R.color.text_gray));
            loadButton.setVisibility(GONE);
            noCollectionButton.setVisibility(VISIBLE);
            noCollectionButton.setBackgroundResource(R.drawable.shape_btn);
            noCollectionButton.setTextColor(getResources().getColor(R.color.white));
            noCollectionButton.setText("立即去赚钱");
        }
    }

    private OnClickListener clickListener;

    /**
     * Does not call super, so this listener never fires for clicks on the frame itself. The
     * listener is stored and attached to both buttons. A null listener leaves whatever listeners
     * the buttons already had.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
        if (clickListener != null) {
            loadButton.setOnClickListener(clickListener);
            noCollectionButton.setOnClickListener(clickListener);
        }
    }
}

package com.miroto.mumulibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miroto.mumulibrary.R;
import com.miroto.mumulibrary.view.elastic.ElasticImageView;

/**
 * The type Title view.
 *
 */
public class CommonTitleView extends RelativeLayout {
    private ImageView leftButton;
    private TextView rightText;
    private ElasticImageView rightImage;
    private ViewGroup rootView;
    private TextView titleView;
    private TitleClickListener rightListener, leftListener;
    private Context context;

    /**
     * Instantiates a new Title view.
     *
     * @param context the context
     */
    public CommonTitleView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Inflates the title layout into this view and looks up its children. The context field must
     * be set first, because the inflater is taken from it.
     */
    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.view_common_title, this);
        leftButton = (ImageView) findViewById(R.id.leftBtn);
        rootView = (ViewGroup) findViewById(R.id.root);
        rightText = (TextView) findViewById(R.id.rightText);
        titleView = (TextView) findViewById(R.id.title);
        rightImage = (ElasticImageView) findViewById(R.id.rightImage);
        ViewGroup container = (ViewGroup) findViewById(R.id.container2);
    }

    /**
     * Sets click listeners.
     *
     * @param leftListener  the left listener
     * @param rightListener the right listener
     */
    public void setClickListeners(TitleClickListener leftListener, TitleClickListener rightListener) {
        // The click handlers read the listener fields at click time, so the fields decide what
        // runs. A null left listener hides the left button, and nothing here shows it again.
        this.leftListener = leftListener;
        this.rightListener = rightListener;
        if (this.leftListener == null) {
            leftButton.setVisibility(GONE);
        }
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonTitleView.this.leftListener != null) {
                    CommonTitleView.this.leftListener.onClick2();
                }
            }
        });
        // A view keeps one click listener, so this handler and the one from setRightTextListener
        // replace each other. The later call wins.
        rightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonTitleView.this.rightListener != null) {
                    CommonTitleView.this.rightListener.onClick2();
                }
            }
        });
    }

    /**
     * Gets right image view.
     *
     * @return the right image view
     */
    public ImageView getRightImageView() {
        return rightImage;
    }

    /**
     * Sets left resource.
     *
     * @param res the res
     */
    public void setLeftResource(int res) {
        leftButton.setImageResource(res);
        // Setting an icon also gives the button the round selector background.
        leftButton.setBackgroundResource(R.drawable.black_round_btn_selector);
    }

    /**
     * Sets right image.
     *
     * @param res the res
     */
    public void setRightImage(int res) {
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(res);
    }

    /**
     * Sets right image click listener.
     *
     * @param listener the listener
     */
    public void setRightImageClickListener(OnClickListener listener) {
        // Attaching a listener also makes the image visible, even when no icon has been set.
        rightImage.setVisibility(VISIBLE);
        rightImage.setOnClickListener(listener);
    }

    /**
     * Sets right text.
     *
     * @param text the text
     */
    public void setRightText(String text) {
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(text);
    }

    /**
     * Sets right text color.
     *
     * @param color the color
     */
    public void setRightTextColor(int color) {
        // Takes a color resource id, not a color value. It is resolved through the stored context.
        rightText.setTextColor(context.getResources().getColor(color));
    }

    /**
     * Sets right text listener.
     *
     * @param listener the listener
     */
    public void setRightTextListener(final TitleClickListener listener) {
        rightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick2();
                }
            }
        });
    }

    /**
     * Sets title.
     *
     * @param title the title
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Sets title color.
     *
     * @param color the color
     */
    public void setTitleColor(int color) {
        titleView.setTextColor(context.getResources().getColor(color));
    }

    /**
     * Sets translate bg.
     *
     * @param show the show
     */
    public void setTranslateBg(boolean show) {
        // Passing false leaves the current background as it is.
        if (show) {
            rootView.setBackgroundColor(context.getResources().getColor(R.color.translate_color));
        }
    }

    /**
     * The interface Title click listener.
     */
    public interface TitleClickListener {
        /**
         * On click 2.
         */
        void onClick2();
    }

    /**
     * Instantiates a new Title view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public CommonTitleView(Context context, AttributeSet attrs) {
        // Both constructors store the context and inflate the layout. The setters read the
        // children and the context set here.
        super(context, attrs);
        this.context = context;
        initViews();
    }
}

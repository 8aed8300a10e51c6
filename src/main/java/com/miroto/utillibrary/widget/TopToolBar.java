/*
 * Builds a title bar from XML attributes. The constructor inflates a fixed layout into this
 * RelativeLayout, reads the styled attributes into fields, looks up the child views and applies
 * visibility, text and colors. Clicks on the left, right, right-text, second right-text and close
 * views are routed to two listener interfaces. When isStatusBar is set, the constructor instead
 * hides the bar, keeps only a status-bar-high spacer over the colored container, and returns
 * before the other views are looked up. In normal mode the public show, hide and set methods can
 * be called again later to change what appears.
 */
package com.miroto.utillibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miroto.mumulibrary.extentions.ExtensionsKt;
import com.miroto.utillibrary.R;

public class TopToolBar extends RelativeLayout implements View.OnClickListener {

    /**
     * Because inflate attaches the layout to this view, the value returned, and stored here, is
     * this view itself.
     */
    View rootView;

    public ImageView leftButton;
    public TextView titleText;
    public ImageView rightButton;
    public LinearLayout rightTextContainer;
    public TextView rightText;
    public TextView rightText2;
    public LinearLayout rightText2Container;
    public ImageView closeButton;
    public View middleLine;
    public LinearLayout container;
    private boolean showLeft;
    private int leftSrc;
    private Drawable leftBackground;

    private boolean showClose;
    private int closeSrc;
    private Drawable closeBackground;


    private boolean showRight;
    private boolean showRightTxt;      //显示右侧文字
    private boolean showRightTxt2;      //显示右侧2文字
    private boolean closeMiddleLine;  //关闭中间分隔线
    private int rightTxtType;
    private int rightSrc;
    private String rightTextValue;
    private String rightText2Value;
    private Drawable rightBackground;
    private Drawable rightBackground2;


    private String centerText;
    private float centerTextSize;
    private int centerTextColor;

    private float rightTextSize;
    private int rightTextColor;

    private float rightText2Size;
    private int rightText2Color;

    private boolean paddingStatusBar;
    /**
     * Final, so both constructor paths must assign it. It holds a color resource id, not a color
     * value.
     */
    private final int toolBarBackgroundColor;

    public TopToolBar(Context context) {
        this(context, null);
    }

    public TopToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopToolBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Must be recycled once reading ends. Both the early return and the normal path recycle
        // it, and no attribute is read afterward.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.TopToolBar);

        rootView = inflate(context, R.layout.view_top_tool_bar, this);
        // In this mode only container is looked up. leftButton, titleText and the other view
        // fields stay null, so the methods that use them must not be called on such an instance.
        if (typedArray.getBoolean(R.styleable.TopToolBar_isStatusBar, false)) {

            hideToolBar();
            container = rootView.findViewById(R.id.ll_container);
            // Read with getResourceId and resolved through getColor, so the attribute expects a
            // color resource reference; when it is absent, the default color resource is used.
            toolBarBackgroundColor = typedArray.getResourceId(R.styleable.TopToolBar_toolBarBackgroundColor, R.color.subject_color);
            container.setBackgroundColor(getResources().getColor(toolBarBackgroundColor));
            typedArray.recycle();
            return;
        }


        showLeft = typedArray.getBoolean(R.styleable.TopToolBar_isShowLeft, false);
        leftSrc = typedArray.getResourceId(R.styleable.TopToolBar_leftSrc, 0);
        leftBackground = typedArray.getDrawable(R.styleable.TopToolBar_btnLeftBackgroundSrc);

        showClose = typedArray.getBoolean(R.styleable.TopToolBar_isShowClose, false);
        closeSrc = typedArray.getResourceId(R.styleable.TopToolBar_closeSrc, 0);
        closeBackground = typedArray.getDrawable(R.styleable.TopToolBar_btnCloseBackgroundSrc);


        showRight = typedArray.getBoolean(R.styleable.TopToolBar_isShowRight, false);
        rightTxtType = typedArray.getInt(R.styleable.TopToolBar_rightTxtType,0);
        showRightTxt = typedArray.getBoolean(R.styleable.TopToolBar_isShowRightTxt, false);
        showRightTxt2 = typedArray.getBoolean(R.styleable.TopToolBar_isShowRightTxt2, false);
        closeMiddleLine = typedArray.getBoolean(R.styleable.TopToolBar_isCloseMiddleLine, false);
        rightSrc = typedArray.getResourceId(R.styleable.TopToolBar_rightSrc, 0);
        rightTextValue = typedArray.getString(R.styleable.TopToolBar_rightText);
        rightText2Value = typedArray.getString(R.styleable.TopToolBar_rightText2);
        rightBackground = typedArray.getDrawable(R.styleable.TopToolBar_btnRightBackgroundSrc);
        rightBackground2 = typedArray.getDrawable(R.styleable.TopToolBar_btnRightBackgroundSrc2);


        centerText = typedArray.getString(R.styleable.TopToolBar_centerText);
        // getDimension returns pixels and the text is later sized in pixel units, so the 14f
        // fallback means 14 pixels, not 14 sp.
        centerTextSize = typedArray.getDimension(R.styleable.TopToolBar_centerTextSize, 14f);
        centerTextColor = typedArray.getColor(R.styleable.TopToolBar_centerTextColor, getResources().getColor(android.R.color.white));
        rightTextSize = typedArray.getDimension(R.styleable.TopToolBar_rightTextSize, 14f);
        rightTextColor = typedArray.getColor(R.styleable.TopToolBar_rightTextColor, getResources().getColor(android.R.color.white));
        rightText2Size = typedArray.getDimension(R.styleable.TopToolBar_rightText2Size, 14f);
        rightText2Color = typedArray.getColor(R.styleable.TopToolBar_rightText2Color, getResources().getColor(android.R.color.white));

        paddingStatusBar = typedArray.getBoolean(R.styleable.TopToolBar_isPaddingStatusBar, false);
        toolBarBackgroundColor = typedArray.getResourceId(R.styleable.TopToolBar_toolBarBackgroundColor, R.color.subject_color);

        typedArray.recycle();


        // The order matters. paddingStatusBar must be read before getView sizes the spacer, the
        // views must be found before applyAttributes touches them, and listeners are bound last.
        getView();

        applyAttributes();

        bindClickListeners();
    }

    private void bindClickListeners() {
        // All five views send their clicks to onClick, which dispatches by view id.
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        rightTextContainer.setOnClickListener(this);
        rightText2Container.setOnClickListener(this);

        closeButton.setOnClickListener(this);
    }


    private void getView() {
        container = rootView.findViewById(R.id.ll_container);
        leftButton = rootView.findViewById(R.id.iv_top_tool_bar_left);
        titleText = rootView.findViewById(R.id.tv_top_tool_bar_title);
        rightButton = rootView.findViewById(R.id.ll_top_tool_bar_right);
        rightText = rootView.findViewById(R.id.tv_top_tool_bar_right_text);
        rightTextContainer = rootView.findViewById(R.id.ll_top_tool_bar_right_text);
        rightText2 = rootView.findViewById(R.id.tv_top_tool_bar_right_text2);
        rightText2Container = rootView.findViewById(R.id.ll_top_tool_bar_right_text2);
        closeButton = rootView.findViewById(R.id.iv_top_tool_bar_close);
        middleLine = rootView.findViewById(R.id.view_line);
        if (paddingStatusBar) {
            // The spacer takes the status bar's height.
            rootView.findViewById(R.id.split_bar_view).setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ExtensionsKt.getStatusBarHeight()));
        }
    }


    private void applyAttributes() {
        container.setBackgroundColor(getResources().getColor(toolBarBackgroundColor));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTextSize);
        titleText.setTextColor(centerTextColor);
        titleText.setText(centerText);
        if (showLeft) {
            showLeft();
        } else {
            hideLeft();
        }
        if (showClose) {
            showClose();
        } else {
            hideClose();
        }
        if (showRight) {
            showRight();
        } else {
            hideRight();
        }
        // This runs after showClose or hideClose, which also set the line's visibility, so
        // closeMiddleLine decides the final state.
        if (closeMiddleLine) {
            middleLine.setVisibility(View.INVISIBLE);
        } else {
            middleLine.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Also callable after construction: it removes the bar row and resizes the spacer to the
     * status bar height regardless of paddingStatusBar.
     */
    public void hideToolBar() {
        rootView.findViewById(R.id.tool_bar).setVisibility(GONE);
        rootView.findViewById(R.id.split_bar_view).setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ExtensionsKt.getStatusBarHeight()));
    }

    /**
     * Hiding uses INVISIBLE, so the hidden views keep their space in the layout. The separator
     * line is hidden together with the close button.
     */
    public void hideClose() {
        closeButton.setVisibility(INVISIBLE);
        middleLine.setVisibility(INVISIBLE);
    }

    public void showClose() {
        closeButton.setVisibility(VISIBLE);
        closeButton.setImageResource(closeSrc);
        closeButton.setBackground(closeBackground);
        middleLine.setVisibility(VISIBLE);
    }

    /**
     * Each call reapplies the icon and background read from the attributes.
     */
    public void showLeft() {
        leftButton.setVisibility(VISIBLE);
        leftButton.setImageResource(leftSrc);
        leftButton.setBackground(leftBackground);
    }

    public void hideLeft() {
        leftButton.setVisibility(INVISIBLE);
    }

    /**
     * All three right-side views become INVISIBLE rather than GONE.
     */
    public void hideRight() {
        rightButton.setVisibility(INVISIBLE);
        rightTextContainer.setVisibility(INVISIBLE);
        rightText2Container.setVisibility(INVISIBLE);
    }

    public void showRight() {
        // There are three layouts. The first text appears alone when showRightTxt is set without
        // showRightTxt2. With showRightTxt2 the second text is always shown, paired with the icon
        // when rightTxtType is 0 or with the first text otherwise, whatever showRightTxt says.
        // With neither flag, only the icon appears.
        if (showRightTxt && !showRightTxt2) {
            rightButton.setVisibility(GONE);
            rightTextContainer.setVisibility(VISIBLE);
            rightText.setText(rightTextValue);
            rightTextContainer.setBackground(rightBackground);
            rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
            rightText.setTextColor(rightTextColor);
        } else if (showRightTxt2) {
            // The addRule calls edit rightText2Container's existing RelativeLayout params in place
            // to put it left of whichever view is shown; the cast relies on its parent being a
            // RelativeLayout.
            if (rightTxtType == 0) {
                rightTextContainer.setVisibility(GONE);
                rightButton.setVisibility(VISIBLE);
                rightButton.setImageResource(rightSrc);
                rightButton.setBackground(rightBackground);
                ((LayoutParams) rightText2Container.getLayoutParams()).addRule(LEFT_OF, R.id.ll_top_tool_bar_right);
            }else{
                rightButton.setVisibility(GONE);
                rightTextContainer.setVisibility(VISIBLE);
                rightText.setText(rightTextValue);
                rightTextContainer.setBackground(rightBackground);
                rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
                rightText.setTextColor(rightTextColor);
                ((LayoutParams) rightText2Container.getLayoutParams()).addRule(LEFT_OF, R.id.ll_top_tool_bar_right_text);
            }
            rightText2Container.setVisibility(VISIBLE);
            rightText2.setText(rightText2Value);
            rightText2Container.setBackground(rightBackground2);
            rightText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightText2Size);
            rightText2.setTextColor(rightText2Color);
        } else {
            // With neither text flag, the first text is hidden and the icon is shown, while
            // rightText2Container keeps whatever visibility it already had.
            rightTextContainer.setVisibility(GONE);
            rightButton.setVisibility(VISIBLE);
            rightButton.setImageResource(rightSrc);
            rightButton.setBackground(rightBackground);
        }
    }

    @Override
    public void onClick(View v) {
        // The right icon and the first right text share onRightClick, and the second right text
        // has its own listener. A click arriving while the matching listener is null is dropped.
        int id = v.getId();
        if (id == R.id.iv_top_tool_bar_left) {
            if (topBarListener != null) {
                topBarListener.onLeftClick(v);
            }
        } else if (id == R.id.ll_top_tool_bar_right || id == R.id.ll_top_tool_bar_right_text) {
            if (topBarListener != null) {
                topBarListener.onRightClick(v);
            }
        } else if (id == R.id.iv_top_tool_bar_close) {
            if (topBarListener != null) {
                topBarListener.onCloseClick(v);
            }
        } else if (id == R.id.ll_top_tool_bar_right_text2) {
            if (rightText2Listener != null) {
                rightText2Listener.onRightTxt2Click(v);
            }
        }
    }

    /**
     * Colors the inner container rather than this view, and takes a color value, not a resource id
     * like the attribute.
     */
    @Override
    public void setBackgroundColor(int background) {
        container.setBackgroundColor(background);
    }

    /**
     * 点击监听器
     */
    public interface OnTopBarClickListener {
        void onRightClick(View v);

        void onLeftClick(View v);

        void onCloseClick(View v);
    }

    /**
     * 右侧2文字点击监听器
     */

    public interface OnTopBarRightTxt2ClickListener {
        void onRightTxt2Click(View v);

    }

    private OnTopBarRightTxt2ClickListener rightText2Listener;

    /**
     * Listeners are read at click time, so they can be set or replaced any time after
     * construction; setting null silences those clicks.
     */
    public void setOnTopBarRightTxt2ClickListener(
            OnTopBarRightTxt2ClickListener listener) {
        rightText2Listener = listener;
    }

    private OnTopBarClickListener topBarListener;

    public void setOnTopBarClickListener(
            OnTopBarClickListener listener) {
        topBarListener = listener;
    }

    /**
     * Changes only the text; visibility still follows showRight and hideRight.
     */
    public void setRightTxt(String text) {
        rightText.setText(text);
    }

    public void setRightTxt2(String text) {
        rightText2.setText(text);
    }

    public void setTitle(String txt) {
        titleText.setText(txt);
    }

}

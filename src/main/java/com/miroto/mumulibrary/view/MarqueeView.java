/*
 * Cycles a list of text notices through a ViewFlipper, one TextView at a time, using a flip
 * interval, slide direction and text style read from XML attributes. showNotices stores the list
 * and posts startLoop to the view's message queue. startLoop resets the flipper and adds the first
 * item; when there is more than one item, it also sets the animations and starts flipping. Each
 * time an in-animation ends, its listener advances itemIndex and prepares the next TextView, so
 * the text for the next flip is always set one step ahead. Item clicks and completed passes
 * through the list are reported through the two listener interfaces.
 */
package com.miroto.mumulibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.AnimRes;

import com.miroto.mumulibrary.R;
import com.miroto.mumulibrary.appinfo.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * MarqueeView
 */
public class MarqueeView extends ViewFlipper {
    /**
     * Milliseconds between flips, handed to setFlipInterval once the attributes are read.
     */
    private int interval = 3000;
    /**
     * animDuration overrides the anim resources' own durations only when the mvAnimDuration
     * attribute was present, which this flag records.
     */
    private boolean hasAnimDuration = false;
    private int animDuration = 1000;

    /**
     * Applied through setTextSize, so the value is in sp; an XML dimension arrives in pixels and
     * is converted back in readAttributes.
     */
    private int textSize = 14;
    /**
     * Opaque white in ARGB.
     */
    private int textColor = 0xFFFFFFFF;
    private boolean singleLine = false;

    /**
     * Same value as gravity case 0, so a missing or unknown mvGravity ends up left-aligned and
     * vertically centred.
     */
    private int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

    private boolean hasDirection = false;
    /**
     * 0-bottom to top
     * 1-top to bottom
     * 2-right to left
     * 3-left to right
     * default is bottom to top
     */
    private int direction = 0;
    /**
     * Default pair for direction 0; showNotices uses these fields, while showNoticesWithAnim can
     * pass any other pair.
     */
    @AnimRes
    private int inAnimRes = R.anim.anim_bottom_in;
    @AnimRes
    private int outAnimRes = R.anim.anim_top_out;

    /**
     * Counts completed passes through notices; startLoop does not reset it, so it keeps growing
     * across calls to showNotices.
     */
    private int loopCount = 0;
    /**
     * Index of the notice being prepared for the next flip; createTextView stores it as each
     * TextView's tag, and getPosition reads it back.
     */
    private int itemIndex;
    private List<? extends CharSequence> notices = new ArrayList<>();
    private OnItemClickListener itemClickListener = null;
    private OnLoopEndListener loopListener = null;

    /**
     * The interface On item click listener.
     *
     */
    public interface OnItemClickListener {
        /**
         * On item click.
         *
         * @param position   the position
         * @param flippedTtv the flipped ttv
         */
        void onItemClick(int position, TextView flippedTtv);
    }

    /**
     * The interface On loop end listener.
     *
     */
    public interface OnLoopEndListener {
        /**
         * On end of a loop.
         *
         * @param position  the position
         * @param loopCount the loop count
         */
        void onLoopEnd(int position, int loopCount);
    }

    /**
     * Instantiates a new Marquee view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    /**
     * Gets the notices.
     *
     * @return the notices
     */
    public List<? extends CharSequence> getNotices() {
        return notices;
    }

    /**
     * Gets current view position.
     *
     * @return the position
     */
    public int getPosition() {
        // Works only while a child is displayed and carries an Integer tag from createTextView;
        // the tag is unboxed by the cast.
        return (int) getCurrentView().getTag();
    }

    /**
     * Show notices.
     *
     * @param notices the notices
     */
    public void showNotices(List<? extends CharSequence> notices) {
        showNoticesWithAnim(notices, inAnimRes, outAnimRes);
    }

    /**
     * Show notices with anim.
     *
     * @param notices the notices
     * @param inAnim  the in anim
     * @param outAnim the out anim
     */
    public void showNoticesWithAnim(List<? extends CharSequence> notices, @AnimRes int inAnim, @AnimRes int outAnim) {
        // An empty list is ignored, leaving the current notices and any running loop as they are.
        if (CommonUtils.isEmpty(notices)) {
            return;
        }
        setNotices(notices);
        postStart(inAnim, outAnim);
    }

    /**
     * Sets on loop end listener.
     *
     * @param onLoopEndListener the on loop end listener
     */
    public void setOnEndOfALoopListener(OnLoopEndListener onLoopEndListener) {
        // Here and in setOnItemClickListener, the first non-null listener is kept and later calls
        // are ignored.
        if (loopListener == null) {
            loopListener = onLoopEndListener;
        }
    }

    /**
     * Sets on item click listener.
     *
     * @param listener the listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        if (itemClickListener == null) {
            itemClickListener = listener;
        }
    }

    /**
     * Sets notices.
     *
     * @param notices the notices
     */
    public void setNotices(List<? extends CharSequence> notices) {
        // Stores the reference only; the running loop reads this list at every animation end, so a
        // replacement changes the texts that follow without restarting.
        this.notices = notices;
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0);

        interval = ta.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval);
        hasAnimDuration = ta.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration);
        animDuration = ta.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
        singleLine = ta.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, false);

        if (ta.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
            // getDimension returns pixels; px2sp turns them back into sp because setTextSize
            // expects sp.
            textSize = (int) ta.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize);
            textSize = CommonUtils.px2sp(context, textSize);
        }

        textColor = ta.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor);

        // Values outside 0 to 2 match no case and keep the field default.
        int gravityVal = ta.getInt(R.styleable.MarqueeViewStyle_mvGravity, 0);
        switch (gravityVal) {
            case 0:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
        }

        hasDirection = ta.hasValue(R.styleable.MarqueeViewStyle_mvDirection);
        // Without the attribute, or with a value outside 0 to 3, the bottom-in, top-out pair is
        // used.
        direction = ta.getInt(R.styleable.MarqueeViewStyle_mvDirection, direction);
        if (hasDirection) {
            switch (direction) {
                case 0:
                    inAnimRes = R.anim.anim_bottom_in;
                    outAnimRes = R.anim.anim_top_out;
                    break;
                case 1:
                    inAnimRes = R.anim.anim_top_in;
                    outAnimRes = R.anim.anim_bottom_out;
                    break;
                case 2:
                    inAnimRes = R.anim.anim_right_in;
                    outAnimRes = R.anim.anim_left_out;
                    break;
                case 3:
                    inAnimRes = R.anim.anim_left_in;
                    outAnimRes = R.anim.anim_right_out;
                    break;
            }
        } else {
            inAnimRes = R.anim.anim_bottom_in;
            outAnimRes = R.anim.anim_top_out;
        }

        ta.recycle();

        setFlipInterval(interval);
    }

    private void postStart(final @AnimRes int inAnim, final @AnimRes int outAnim) { // starts the loop from the view's message queue
        post(new Runnable() {
            @Override
            public void run() {
                startLoop(inAnim, outAnim);
            }
        });
    }

    private void setAnimations(@AnimRes int inAnim, @AnimRes int outAnim) {
        // New Animation objects are loaded on every call, so the duration override applies only to
        // this pair.
        Animation in = AnimationUtils.loadAnimation(getContext(), inAnim);
        if (hasAnimDuration) {
            in.setDuration(animDuration);
        }
        setInAnimation(in);
        Animation out = AnimationUtils.loadAnimation(getContext(), outAnim);
        if (hasAnimDuration) {
            out.setDuration(animDuration);
        }
        setOutAnimation(out);
    }

    private void startLoop(@AnimRes int inAnim, @AnimRes int outAnim) {
        // Clearing children, animation and flipping first lets showNotices be called again to
        // restart from the first notice.
        removeAllViews();
        clearAnimation();
        stopFlipping();

        itemIndex = 0;
        addView(createTextView(notices.get(itemIndex)));

        // A single notice stays static: no animations are set and flipping never starts.
        if (notices.size() > 1) {
            setAnimations(inAnim, outAnim);
            startFlipping();
        }

        if (getInAnimation() != null) {
            getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Example with three notices: successive ends move itemIndex to 1, 2, then 3.
                    // At 3, loopCount becomes 1, onLoopEnd receives (3, 1), and itemIndex wraps to
                    // 0, so the next view shows the first notice again.
                    itemIndex++;
                    if (itemIndex >= notices.size()) {
                        loopCount++;
                        if (loopListener != null) {
                            loopListener.onLoopEnd(itemIndex, loopCount);
                        }
                        itemIndex = 0;
                    }
                    View view = createTextView(notices.get(itemIndex));
                    // A recycled TextView already has this flipper as its parent, so only a newly
                    // built one is added.
                    if (view.getParent() == null)
                        addView(view);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    private TextView createTextView(CharSequence text) {
        // Takes the child after the displayed one in a ring of three. While that child does not
        // exist, getChildAt returns null and a new TextView is built; after that, an existing one
        // is relabelled, so at most three are created.
        TextView tv = (TextView) getChildAt((getDisplayedChild() + 1) % 3);
        if (tv == null) {
            // Style fields are applied only here, to new TextViews; a reused one keeps the style
            // it was built with.
            tv = new TextView(getContext());
            tv.setGravity(gravity);
            tv.setTextColor(textColor);
            tv.setTextSize(textSize);
            tv.setSingleLine(singleLine);
        }
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // getPosition reads the tag of the child displayed at click time, not the tag
                    // of the clicked view v.
                    itemClickListener.onItemClick(getPosition(), (TextView) v);
                }
            }
        });
        tv.setText(text);
        tv.setTag(itemIndex);
        return tv;
    }
}

/*
 * Draws concentric rings that grow outward from the view's center, animating while startRipple is
 * in effect. Each Ripple holds a radius and an alpha; every frame draws all ripples, grows them by
 * speed, drops those past half the width, and adds a new one once the newest has grown beyond
 * density pixels. drawRipples invalidates after every frame, so drawing continues until
 * stopRipple. Colour, fill, fading, spacing and starting radius come from XML attributes, and any
 * dimension not given exactly becomes 120dp.
 */
package com.jalvazo.liketime.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class RippleView extends View {
    private Context context;
    //是否开始绘制
    private boolean running = false;
    //填充颜色
    private int color;
    //向外扩散速度
    private int speed;
    //波纹之间间隔
    private int density;
    //视图宽高
    private float width;
    private float height;
    //是否填充
    private boolean fill;
    //是否画笔透明逐渐透明
    private boolean alpha;
    //画笔
    private Paint paint;
    //波纹集合
    private List<Ripple> ripples;
    //初始半径
    private int startRadius;

    public RippleView(Context context) {
        this(context,null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleView);
        // Defaults are white, a speed of 1 pixel per frame, spacing of 10dp, stroke style, no
        // fading and a start radius of 0.
        this.color = typedArray.getColor(R.styleable.RippleView_color, getResources().getColor(android.R.color.white));
        speed = typedArray.getInt(R.styleable.RippleView_speed, 1);
        density = typedArray.getInt(R.styleable.RippleView_density, 10);
        fill = typedArray.getBoolean(R.styleable.RippleView_isFill,false);
        alpha = typedArray.getBoolean(R.styleable.RippleView_isAlpha,false);
        startRadius = (int) typedArray.getDimension(R.styleable.RippleView_startRadius,0);
        typedArray.recycle();
        initPaint();
    }

    //初始化画笔
    private void initPaint() {
        // context is first assigned here; onMeasure and setStrokenWidth rely on it for the dp
        // conversion.
        context = getContext();
        paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(DensityUtils.dp2px(context, 1));
        //设置为填充模式还是空心模式
        if (fill) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        ripples = new ArrayList<>();
        // Seeded with one ripple so drawRipples has a newest entry to compare against density.
        ripples.add(new Ripple(0,255));
        // Converted once from dp to pixels because ripple radii grow in pixels.
        density = DensityUtils.dp2px(context,density);
        setBackgroundColor(Color.TRANSPARENT);
    }

    //开始绘制
    public void startRipple(){
        running = true;
        invalidate();
    }

    //停止绘制
    public void stopRipple(){
        // Only clears the flag: the next onDraw neither draws nor invalidates, which ends the
        // loop, while the ripples keep their state for the next start.
        running = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(running){
            drawRipples(canvas);
        }
    }

    //绘制波纹
    private void drawRipples(Canvas canvas) {
        canvas.save();
        // Iterates backwards so removing index i does not shift the ripples still to be visited.
        for (int i = ripples.size() - 1; i >= 0; i--) {
            Ripple ripple = ripples.get(i);
            paint.setAlpha(ripple.alpha);
            //绘制半径由开始半径加上扩散半径
            canvas.drawCircle(width / 2, height / 2, ripple.radius + startRadius, paint);
            //如果半径超出View区域，则删除，否则继续扩散
            if (ripple.radius + startRadius > width / 2) {
                ripples.remove(i);
            } else {
                if(alpha){
                    // Fades linearly from 255 at radius 0 toward 0 at the edge; with width 200 and
                    // startRadius 20, radius 40 gives 255 - 40*255/80 = 127.5, stored as 127.
                    ripple.alpha = (int)(255.0 - ripple.radius * 255.0 / (width / 2 - startRadius));
                }
                ripple.radius += speed;
            }
        }

        //如果最新的波纹扩散长度大于疏密值，则添加新的波纹
        if(ripples.size()>0&&ripples.get(ripples.size()-1).radius>density){
            ripples.add(new Ripple(0,255));
        }
        // Requests the next frame, which is what makes the rings move.
        invalidate();
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode =MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        //宽
        if(widthSpecMode == MeasureSpec.EXACTLY){
            width = widthSpecSize;
        }else{
            width = DensityUtils.dp2px(context,120);
        }
        //高
        if(heightSpecMode == MeasureSpec.EXACTLY){
            height = heightSpecSize;
        }else{
            height = DensityUtils.dp2px(context,120);
        }
        setMeasuredDimension((int)width, (int)height);
    }

    //以下是一些设置方法
    public void setColor(@ColorInt int color){
        this.color = color;
        paint.setColor(color);
    }

    public void setStartRadius(int startRadius) {
        // Takes pixels, unlike setStrokenWidth, which takes dp; the change shows on the next frame
        // drawn.
        this.startRadius = startRadius;
    }

    public void setStrokenWidth(int width){
        // The argument is in dp and converted to pixels.
        paint.setStrokeWidth(DensityUtils.dp2px(context, width));
    }

    //圆波实体类
    class Ripple {
        //半径
        int radius;
        //透明度
        int alpha;
        Ripple(int radius,int alpha){
            this.radius = radius;
            this.alpha = alpha;
        }
    }
}

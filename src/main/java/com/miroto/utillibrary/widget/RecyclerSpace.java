/*
 * Reserves space between RecyclerView items and can paint dividers into it. getItemOffsets
 * reserves space pixels around each item according to the layout manager. onDraw then fills those
 * gaps with a divider drawable and/or a filled rectangle, choosing a list routine by orientation
 * or one of two grid routines by gridStyle. Painting happens only where divider or paint is
 * non-null. Each routine walks the currently attached children, so its indices, rows and columns
 * count from the first visible child, not from adapter positions.
 */
package com.miroto.utillibrary.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerSpace extends RecyclerView.ItemDecoration {
    /**
     * When both the drawable and the paint are non-null, every routine draws the same rectangle
     * twice, drawable first.
     */
    private Drawable divider;
    private Paint paint;
    private int gridStyle;//横向线的分割类型；0：首行不填充，1：全填充
    private int space;//分割线的宽

    /**
     * @param space 分割线的宽
     */
    public RecyclerSpace(int space) {
        // The value is in pixels and serves both as the offset on each side and as the divider
        // thickness.
        this.space = space;
    }

    //画横线, 这里不用去考虑宽度
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // Horizontal list dividers run across the parent's full content width, between its left
        // and right paddings.
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        //item数量
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just below the child's bottom margin and is space pixels tall, so it
            // covers the bottom offset that getItemOffsets reserved.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + space;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    //画竖线
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        //item数量
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts at the child's right edge plus its right margin, is space pixels
            // wide, and spans the parent's content height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + space;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    //留出分割线的位置
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With no layout manager the rect is left as supplied. GridLayoutManager is a subclass of
        // LinearLayoutManager, so it is excluded explicitly to reach the four-sided case. Each
        // item gets space on both sides along its axis, so two neighbours end up 2 × space apart,
        // for example 16 px for space 8.
        if (parent.getLayoutManager() != null) {
            if (parent.getLayoutManager() instanceof LinearLayoutManager && !(parent.getLayoutManager() instanceof GridLayoutManager)) {//竖排或者横排
                if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL) {//横排
                    outRect.set(space, 0, space, 0);
                } else {
                    outRect.set(0, space, 0, space);
                }
            } else {
                outRect.set(space, space, space, space);
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Managers that are neither linear nor grid still receive offsets, but nothing is painted
        // for them.
        super.onDraw(c, parent, state);
        if (parent.getLayoutManager() != null) {
            if (parent.getLayoutManager() instanceof LinearLayoutManager && !(parent.getLayoutManager() instanceof GridLayoutManager)) {//竖排或者横排
                if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL) {//横排
                    drawVertical(c, parent);
                } else {
                    drawHorizontal(c, parent);
                }
            } else if (parent.getLayoutManager() instanceof GridLayoutManager) {
                // 0 selects the routine that leaves out bottom lines on the final rows and
                // right-hand lines after the last column. Any other value draws lines on every
                // side.
                if (gridStyle == 0) {
                    drawGridDividersFirst(c, parent);
                } else {//全有
                    drawGridDividersAll(c, parent);
                }
            }
        }
    }

    /**
     * 首行不填充的grid
     */
    private void drawGridDividersFirst(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        // lastRow is one less than the number of full rows, clamped up to 1, and lineCount is how
        // many leading children get a bottom line. With span 3 and 10 children, 10 / 3 - 1 = 2, so
        // the first 6 children (two rows) get one. With 4 children lastRow clamps to 1, giving
        // lineCount 3.
        int lastRow = parent.getChildCount() / layoutManager.getSpanCount() - 1;
        if(lastRow<1){
            lastRow =1;
        }
        int lineCount = layoutManager.getSpanCount() * lastRow;
        // With fewer children than one row, every child gets a bottom line; for example, 2
        // children with span 3 gives lineCount 2.
        if(parent.getChildCount()<layoutManager.getSpanCount()){
            lineCount = parent.getChildCount();

        }
        // Starts at the last column of the first row and advances by the span count each time it is hit.
        // Children at these indices get no vertical line on their right.
        int line = layoutManager.getSpanCount() - 1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (i < lineCount) {
                //画横线
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + space;
                // Horizontal extent comes from the column i % span, not the child's position. With space 8,
                // leftMargin 0, width 100 and column 1: left is 16 and right is 200 + 16 + 8 = 224.
                int column = i % layoutManager.getSpanCount();
                int left = (params.leftMargin + space) * (column + 1);
                int right = child.getMeasuredWidth() * (column + 1) + left + space * column;
                if (divider != null) {
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
                if (paint != null) {
                    c.drawRect(left, top, right, bottom, paint);
                }
            }
            // A child in the last column gets no vertical line, and the marker moves one row
            // ahead; with span 3 it hits 2, 5, 8 and so on.
            if (i == line) {
                line = line + layoutManager.getSpanCount();
            } else {
                //画竖线
                int left = child.getRight() + params.rightMargin;
                // Top and bottom come from the row i / span rather than the child's own position.
                // With space 8, topMargin 0, height 100 and row 1, top is 16 and bottom is 216 + 8
                // = 224.
                int top = (params.topMargin + space) * (i / layoutManager.getSpanCount() + 1);
                int right = left + space;
                int bottom = (child.getMeasuredHeight() + space) * (i / layoutManager.getSpanCount() + 1) + space;
                if (divider != null) {
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
                if (paint != null) {
                    c.drawRect(left, top, right, bottom, paint);
                }
            }
        }
    }


    /**
     * 全都有的grid
     */
    private void drawGridDividersAll(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        int left, top, right, bottom;
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Bottom line. left is the margin plus the child's left padding plus space, and right
            // grows with the column. With space 8, zero margins and padding, width 100 and column
            // 2, left is 8 and right is 300 + 8 + 16 = 324.
            left = params.leftMargin + child.getPaddingLeft() + space;
            top = child.getBottom() + params.bottomMargin;
            right = child.getMeasuredWidth() * (i % spanCount + 1) + left + space * (i % spanCount);
            bottom = top + space;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
            // Every child, including those in the last column, also gets a vertical line on its
            // right, with the same row-based top and bottom as the other grid routine.
            left = child.getRight() + params.rightMargin;
            top = (params.topMargin + space) * (i / layoutManager.getSpanCount() + 1);
            right = left + space;
            bottom = (child.getMeasuredHeight() + space) * (i / layoutManager.getSpanCount() + 1) + space;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
            //首行添加横线
            if (i < spanCount) {
                // Here i equals the column. For i = 1, space 8, zero margin and width 100, left is
                // 16 and right is 16 + 200 + 8 = 224. The line starts at the child's top plus its
                // top margin.
                left = (params.leftMargin + space) * (i + 1);
                top = child.getTop() + params.topMargin;
                right = left + child.getMeasuredWidth() * (i + 1) + space * i;
                bottom = top + space;
                if (divider != null) {
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
                if (paint != null) {
                    c.drawRect(left, top, right, bottom, paint);
                }
            }
            //首列左侧添加竖线
            if (i % spanCount == 0) {
                // First-column children also get a line at their left edge plus their left margin,
                // with the same row-based vertical extent.
                left = child.getLeft() + params.leftMargin;
                top = (params.topMargin + space) * (i / layoutManager.getSpanCount() + 1);
                right = left + space;
                bottom = (child.getMeasuredHeight() + space) * (i / layoutManager.getSpanCount() + 1) + space;
                if (divider != null) {
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
                if (paint != null) {
                    c.drawRect(left, top, right, bottom, paint);
                }
            }
        }
    }

}

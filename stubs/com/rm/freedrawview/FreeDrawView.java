// Stand-in for FreeDrawView (com.rm.freedrawview, not served by Maven Central): draws a stroke along each touch
// gesture with the current colour, alpha and width; strokes can be undone, redone and all undone; the drawing is
// saved/restored as a FreeDrawSerializableState and rendered to a Bitmap for the DrawCreatorListener.
package com.rm.freedrawview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class FreeDrawView extends View {
    private final ArrayList<HistoryPath> paths = new ArrayList<>();
    private final ArrayList<HistoryPath> canceledPaths = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private HistoryPath current;
    private int paintColor = Color.BLACK;
    private int paintAlpha = 255;
    private float paintWidth;
    private PathDrawnListener pathDrawnListener;
    private PathRedoUndoCountChangeListener countChangeListener;

    public FreeDrawView(Context context) {
        this(context, null);
    }

    public FreeDrawView(Context context, AttributeSet attrs) {
        // The paint colour, width and alpha and the resize behaviour set in the layout XML are not
        // read, whereas FreeDrawView takes them from its attributes. Each view here starts black,
        // fully opaque and 4 dp wide.
        super(context, attrs);
        paintWidth = 4 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getPaintColor() {
        return paintColor;
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    public int getPaintAlpha() {
        return paintAlpha;
    }

    public void setPaintAlpha(int alpha) {
        paintAlpha = Math.max(0, Math.min(255, alpha));
    }

    public float getPaintWidth() {
        return paintWidth;
    }

    public void setPaintWidthPx(float widthPx) {
        paintWidth = widthPx;
    }

    public int getUndoCount() {
        return paths.size();
    }

    public int getRedoCount() {
        return canceledPaths.size();
    }

    public void setOnPathDrawnListener(PathDrawnListener listener) {
        pathDrawnListener = listener;
    }

    public void setPathRedoUndoCountChangeListener(PathRedoUndoCountChangeListener listener) {
        countChangeListener = listener;
    }

    public void undoLast() {
        if (paths.isEmpty()) return;
        canceledPaths.add(paths.remove(paths.size() - 1));
        countsChanged();
    }

    public void redoLast() {
        if (canceledPaths.isEmpty()) return;
        paths.add(canceledPaths.remove(canceledPaths.size() - 1));
        countsChanged();
    }

    public void undoAll() {
        while (!paths.isEmpty()) canceledPaths.add(paths.remove(paths.size() - 1));
        countsChanged();
    }

    private void countsChanged() {
        invalidate();
        if (countChangeListener != null) {
            countChangeListener.onUndoCountChanged(paths.size());
            countChangeListener.onRedoCountChanged(canceledPaths.size());
        }
    }

    public FreeDrawSerializableState getCurrentViewStateAsSerializable() {
        return new FreeDrawSerializableState(new ArrayList<>(paths), new ArrayList<>(canceledPaths), paintColor,
                paintAlpha, paintWidth, getWidth(), getHeight());
    }

    public void restoreStateFromSerializable(FreeDrawSerializableState state) {
        if (state == null) return;
        paths.clear();
        canceledPaths.clear();
        if (state.paths != null) paths.addAll(state.paths);
        if (state.canceledPaths != null) canceledPaths.addAll(state.canceledPaths);
        paintColor = state.paintColor;
        paintAlpha = state.paintAlpha;
        paintWidth = state.paintWidth;
        // Points are rescaled once, here, when the saved size differs from the current one, and a
        // later size change leaves them as they are. FreeDrawView applies its resize behaviour
        // whenever the view's size changes.
        if (getWidth() > 0 && getHeight() > 0 && state.lastDimensionW > 0 && state.lastDimensionH > 0
                && (getWidth() != state.lastDimensionW || getHeight() != state.lastDimensionH)) {
            float sx = (float) getWidth() / state.lastDimensionW;
            float sy = (float) getHeight() / state.lastDimensionH;
            for (ArrayList<HistoryPath> list : new ArrayList[]{paths, canceledPaths}) {
                for (HistoryPath path : list) {
                    for (float[] point : path.points) {
                        point[0] *= sx;
                        point[1] *= sy;
                    }
                }
            }
        }
        countsChanged();
    }

    public void getDrawScreenshot(DrawCreatorListener listener) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            listener.onDrawCreationError();
            return;
        }
        try {
            // The bitmap is built and handed to the listener at once on the calling thread.
            // FreeDrawView renders the screenshot in a background task and reports the result
            // afterwards.
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if (getBackground() != null) getBackground().draw(canvas);
            drawPaths(canvas);
            listener.onDrawCreated(bitmap);
        } catch (RuntimeException | OutOfMemoryError e) {
            listener.onDrawCreationError();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                current = new HistoryPath();
                current.color = paintColor;
                current.alpha = paintAlpha;
                current.width = paintWidth;
                current.points.add(new float[]{event.getX(), event.getY()});
                if (pathDrawnListener != null) pathDrawnListener.onPathStart();
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current == null) return false;
                for (int i = 0; i < event.getHistorySize(); i++) {
                    current.points.add(new float[]{event.getHistoricalX(i), event.getHistoricalY(i)});
                }
                current.points.add(new float[]{event.getX(), event.getY()});
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current == null) return false;
                paths.add(current);
                current = null;
                canceledPaths.clear();
                if (pathDrawnListener != null) pathDrawnListener.onNewPathDrawn();
                countsChanged();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPaths(canvas);
    }

    private void drawPaths(Canvas canvas) {
        for (HistoryPath path : paths) drawPath(canvas, path);
        if (current != null) drawPath(canvas, current);
    }

    private void drawPath(Canvas canvas, HistoryPath historyPath) {
        paint.setColor(historyPath.color);
        paint.setAlpha(historyPath.alpha);
        paint.setStrokeWidth(historyPath.width);
        if (historyPath.points.size() == 1) {
            float[] p = historyPath.points.get(0);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(p[0], p[1], historyPath.width / 2, paint);
            paint.setStyle(Paint.Style.STROKE);
            return;
        }
        Path path = new Path();
        float[] previous = null;
        for (float[] point : historyPath.points) {
            if (previous == null) {
                path.moveTo(point[0], point[1]);
            } else {
                path.quadTo(previous[0], previous[1], (previous[0] + point[0]) / 2, (previous[1] + point[1]) / 2);
            }
            previous = point;
        }
        if (previous != null) path.lineTo(previous[0], previous[1]);
        canvas.drawPath(path, paint);
    }

    public interface DrawCreatorListener {
        void onDrawCreated(Bitmap draw);

        void onDrawCreationError();
    }
}

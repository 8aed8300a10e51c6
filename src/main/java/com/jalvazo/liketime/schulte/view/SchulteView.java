/*
 * Custom view that draws a grid of numbered tiles held by a GameController and turns taps into
 * hits or misses on that controller. setGame and layout both call update, which fits square cells
 * separated by gaps into the view and centers the board along the longer axis. start resets the
 * game, plays a grow-in animation of blank cells while the board is null, and polls every 32 ms
 * while the state is CountDown. The countdown ends, through timeUp, when the time limit passes or
 * the view is touched. After that, a tap counts as a hit only when its tile value is one above
 * timeUsed.
 */
package com.jalvazo.liketime.schulte.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.jalvazo.liketime.game.anim.ProgressAnimator;
import com.jalvazo.liketime.game.listener.GameListener;
import com.jalvazo.liketime.game.model.CellStyle;
import com.jalvazo.liketime.game.model.GameController;
import com.jalvazo.liketime.game.model.GameState;
import com.jalvazo.liketime.game.model.NumberTile;

public class SchulteView extends View {
    // rendering
    private Paint backgroundPaint;
    private Paint textPaint;
    private Paint cellPaint;
    private float offsetX;
    private float offsetY;
    private float boardWidth;
    private float boardHeight;
    private float cellSize;
    private float gap;
    /**
     * Forty density-independent pixels converted to pixels; the gap between cells is this unit
     * times the style's gap ratio.
     */
    private float unit;

    private ProgressAnimator animator;
    private RectF cellRect;

    // state
    private GameController game;
    private long startTime;
    /**
     * -1 means no tile is highlighted; onDraw colors the tile whose value equals this field.
     */
    private int highlightedValue = -1;

    public SchulteView(Context context) {
        this(context, null);
    }

    public SchulteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SchulteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        animator = new ProgressAnimator(600);
        cellRect = new RectF();

        // Adding 0.5 rounds to the nearest pixel, but the value stays a float: with density 2.0
        // the unit is 80.5.
        unit = getResources().getDisplayMetrics().density * 40 + 0.5f;

        backgroundPaint = new Paint();

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);

        cellPaint = new Paint();

        // Width and height are zero until the first layout, so geometry is recomputed once after
        // layout and the listener then removes itself.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                update();
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 超时或倒计时中点击时结束倒计时
     */
    private void timeUp() {
        game.start();
        update();
    }

    /**
     * Starts the game.
     */
    public void start() {
        if (game != null) {
            // Base time for the elapsed-time check in the polling runnable below.
            startTime = System.currentTimeMillis();

            game.reset();

            if (game.getHistory().isAnimated()) {
                animator.start();
            }
            update();

            // Reposts itself every 32 ms only while the state stays CountDown, reporting elapsed
            // milliseconds through onTick; it stops once the state changes or the game is cleared,
            // and calls timeUp when the elapsed time reaches the limit.
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    if (game != null && game.getState() == GameState.CountDown) {
                        long time = System.currentTimeMillis() - startTime;
                        if (time >= game.getHistory().getTimeLimit()) {
                            timeUp();
                        } else {
                            GameListener callback = game.getListener();
                            if (callback != null) callback.onTick(time);
                            postDelayed(this, 32);
                        }
                    }
                }
            };
            postDelayed(r, 32);
        }
    }

    public GameController getGame() {
        return game;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (game != null) {
            CellStyle settings = game.getHistory();
            int rows = game.getRows();
            int columns = game.getColumns();
            NumberTile[][] board = game.getBoard();

            float cornerRadius = cellSize * settings.getCornerRatio();

            canvas.drawRect(offsetX, offsetY, offsetX + boardWidth, offsetY + boardHeight,
                    backgroundPaint);

            if (board == null) {
                // show animation
                float progress = settings.isAnimated() ? animator.nextValue() : 1.0f;
                // Animation wave: with 5 rows and 5 columns delta is 0.1, so cell (0,0) has scale
                // progress/0.4 and is full at 0.4, while cell (4,4) has scale (progress-0.4)/0.4
                // and is full at 0.8, growing cells diagonally from the top-left.
                float delta = 1.0f / (rows + columns);

                cellPaint.setColor(settings.getCellColor());

                for (int y = 0; y < rows; y++) {
                    for (int x = 0; x < columns; x++) {
                        float originX = offsetX + (x + 1) * gap + x * cellSize;
                        float originY = offsetY + (y + 1) * gap + y * cellSize;
                        float scale = (progress - (x + y) * delta / 2) / delta / 4;

                        if (scale < 0.0f) {
                            scale = 0.0f;
                        }
                        if (scale > 1.0f) {
                            scale = 1.0f;
                        }

                        // Shrinks the rectangle evenly around the cell center, so scale 0 draws
                        // nothing and scale 1 draws the full cell.
                        float offset = cellSize / 2.0f * (1 - scale);
                        cellRect.set(originX + offset, originY + offset,
                                originX + cellSize - offset, originY + cellSize - offset);

                        float radius = cornerRadius * scale;

                        canvas.drawRoundRect(cellRect, radius, radius, cellPaint);
                    }
                }

                if (settings.isAnimated()) {
                    animator.redrawIfRunning(this);
                }
            } else {
                // show numbers
                for (int y = 0; y < rows; y++) {
                    for (int x = 0; x < columns; x++) {
                        NumberTile tile = board[y][x];
                        float originX = offsetX + (x + 1) * gap + x * cellSize;
                        float originY = offsetY + (y + 1) * gap + y * cellSize;
                        cellRect.set(originX, originY, originX + cellSize, originY + cellSize);

                        if (tile != null) {
                            if (tile.getValue() == highlightedValue) {
                                cellPaint.setColor(settings.getHighlightColor());
                            } else {
                                cellPaint.setColor(settings.getCellColor());
                            }
                            canvas.drawRoundRect(cellRect, cornerRadius, cornerRadius, cellPaint);
                            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                            // top is negative and bottom positive, so shifting by half their sum
                            // centers the glyphs vertically: with top -30 and bottom 8 the
                            // baseline sits 11 px below the cell center.
                            float hieght = fontMetrics.top + fontMetrics.bottom;
                            int baseli= (int) (originY + cellSize/2 - hieght/ 2);

                            canvas.drawText("" + tile.getValue(), originX + cellSize / 2, baseli, textPaint);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        update();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events with device id 0 are not consumed.
        if (event.getDeviceId() == 0) {
            return false;
        }

        if (game == null) {
            return true;
        }

        GameState state = game.getState();

        // Touching during the countdown ends it at once, as timeUp does when time runs out.
        if (state == GameState.CountDown) {
            timeUp();
            return true;
        } else if (state == GameState.Finished) {
            // After the game finishes, the highlight is cleared and the event is not consumed.
            highlightedValue = -1;
            invalidate();
            return false;
        }

        if (game.getBoard() == null) {
            return true;
        }

        float positionX = event.getX();
        float positionY = event.getY();

        // Maps the touch to a cell by removing the leading half gap and dividing by the cell
        // pitch: with offset 0, gap 8 and cell size 100, x = 170 gives (170-4)/108 = 1.53, so
        // column 1. The int cast truncates toward zero, so a point less than one pitch before the
        // board also maps to index 0.
        float xOffset = gap / 2.0f;
        int column = (int) ((positionX - this.offsetX - xOffset) / (this.cellSize + gap));
        int row = (int) ((positionY - this.offsetY - xOffset) / (this.cellSize + gap));

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Only taps inside the grid count as steps; a tap outside only clears the
                // highlight.
                if (!((row < 0 || row >= game.getRows()) || (column < 0 || column >= game.getColumns()))) {
                    game.setStepCount(game.getStepCount() + 1);
                    highlightedValue = game.getBoard()[row][column].getValue();

                    int timeUsed = game.getTimeUsed();
                    GameListener listener = game.getListener();

                    // Values must be hit in rising order: a hit advances timeUsed by one, so the
                    // next expected value moves up with it, while any other tile counts as wrong
                    // and reports the tapped and expected values to onMiss.
                    if (highlightedValue == timeUsed + 1) {
                        game.setCorrectCount(game.getCorrectCount() + 1);
                        game.setTimeUsed(timeUsed + 1);
                        if (listener != null) {
                            listener.onHit(timeUsed + 1 + 1, game.getRows() * game.getColumns());
                        }
                        // On a 5×5 board the game ends when timeUsed reaches 25; the Finished
                        // state and onReveal, which receives the step and correct counts, happen
                        // only when a listener is set.
                        if ((timeUsed + 1) == game.getRows() * game.getColumns()) {
                            if (listener != null) {
                                game.setState(GameState.Finished);
                                listener.onReveal(game.getStepCount(), game.getCorrectCount());
                            }
                        }
                    } else {
                        game.setWrongCount(game.getWrongCount() + 1);
                        if (listener != null) {
                            listener.onMiss(highlightedValue, timeUsed + 1);
                        }
                    }
                } else {
                    highlightedValue = -1;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                // Up, cancel and other non-move actions remove the highlight, so a tile stays
                // highlighted only while it is pressed.
                highlightedValue = -1;
                break;
        }

        invalidate();

        return true;
    }

    /**
     * 设置单元格状态控制类
     */
    public void setGame(GameController game) {
        this.game = game;

        update();
    }

    /**
     * 更新绘制参数
     */
    public void update() {
        if (game != null) {
            CellStyle settings = game.getHistory();

            backgroundPaint.setColor(settings.getBackgroundColor());
            textPaint.setColor(settings.getTextColor());
            cellPaint.setColor(settings.getCellColor());

            gap = unit * settings.getGapRatio();

            float width = getWidth();
            float height = getHeight();

            int rows = game.getRows();
            int columns = game.getColumns();

            // The axis with the smaller space per cell limits the cell size. For example, at
            // 1000×1600 on a 5×5 board with gap 8, the width is the limit (200 < 320), so the cell
            // size is (1000-48)/5 = 190.4. offsetY is then (1600-952-48)/2 = 300, which centers
            // the board vertically.
            if (width / columns < height / rows) {
                cellSize = (width - gap * (columns + 1)) / columns;
                offsetX = 0;
                offsetY = (height - cellSize * rows - gap * (rows + 1)) / 2;
                boardWidth = width;
                boardHeight = height - offsetY * 2;
            } else {
                cellSize = (height - gap * (rows + 1)) / rows;
                offsetX = (width - cellSize * columns - gap * (columns + 1)) / 2;
                offsetY = 0;
                boardWidth = width - offsetX * 2;
                boardHeight = height;
            }

            // Text size follows cell size, so numbers scale with the board.
            textPaint.setTextSize(cellSize * settings.getTextSizeRatio());

            requestLayout();
            invalidate();
        }
    }

}

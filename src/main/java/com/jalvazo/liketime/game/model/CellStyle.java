package com.jalvazo.liketime.game.model;

/**
 * Look and timing of the schulte board that GameController hands to SchulteView: colours, corner,
 * gap and text ratios of a cell (relative to the cell size, the gap to a 40dp unit), whether the
 * cells grow in, and how long the countdown before the numbers lasts.
 */
public class CellStyle {
    private boolean animated = true;
    private int backgroundColor = 0x00000000;
    private int cellColor = 0xFFEEEEEE;
    private int highlightColor = 0xFFB3E5FC;
    private int textColor = 0xFF333333;
    private float cornerRatio = 0.12f;
    private float gapRatio = 0.15f;
    private float textSizeRatio = 0.45f;
    private long timeLimit = 1000L;
    private int mode;

    public boolean isAnimated() {
        return animated;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getCellColor() {
        return cellColor;
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getCornerRatio() {
        return cornerRatio;
    }

    public float getGapRatio() {
        return gapRatio;
    }

    public void setGapRatio(float gapRatio) {
        this.gapRatio = gapRatio;
    }

    public float getTextSizeRatio() {
        return textSizeRatio;
    }

    public long getTimeLimit() {
        return timeLimit;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}

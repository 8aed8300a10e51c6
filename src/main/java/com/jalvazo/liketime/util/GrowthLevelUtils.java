package com.jalvazo.liketime.util;

/**
 * Growth level of a user from the growth value that check-ins add up (CheckInManager): a level
 * starts at each threshold below, its name is "Lv." and its number.
 */
public class GrowthLevelUtils {

    private static final int[] THRESHOLDS = {0, 50, 150, 300, 500, 800, 1200, 1700, 2300, 3000};
    private static final GrowthLevelUtils INSTANCE = new GrowthLevelUtils();

    public static GrowthLevelUtils getInstance() {
        return INSTANCE;
    }

    public GrowthLevel getLevel(int growthValue) {
        int level = 1;
        while (level < THRESHOLDS.length && growthValue >= THRESHOLDS[level]) {
            level++;
        }
        return new GrowthLevel("Lv." + level);
    }

    public static class GrowthLevel {
        public final String levelName;

        GrowthLevel(String levelName) {
            this.levelName = levelName;
        }
    }
}

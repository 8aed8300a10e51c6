package com.jalvazo.liketime.data;

/**
 * Two-digit labels of the clock: hourArray "00".."23" and miniArray "00".."59", indexed by the
 * hour, minute or second itself.
 */
public class Constants {

    public static final String[] hourArray = labels(24);
    public static final String[] miniArray = labels(60);

    private static String[] labels(int count) {
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = (i < 10 ? "0" : "") + i;
        }
        return labels;
    }
}

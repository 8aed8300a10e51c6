/*
 * Holds sixteen named int constants, numbered 2131820544 to 2131820559 in steps of one down the
 * field order, which here is also alphabetical. Each is a static final literal, so every class
 * that reads one gets its own copy at compile time.
 */
package com.jalvazo.bbwy;

public final class R$raw {
    public static final int beep = 2131820544;
    public static final int coin = 2131820545;
    public static final int game_cheer = 2131820546;
    public static final int game_error = 2131820547;
    public static final int game_tick = 2131820548;
    public static final int keep = 2131820549;
    public static final int night = 2131820550;
    public static final int ocean = 2131820551;
    public static final int picture_music = 2131820552;
    public static final int rain = 2131820553;
    public static final int tick = 2131820554;
    public static final int timeout = 2131820555;
    public static final int tj_loading = 2131820556;
    public static final int vibe = 2131820557;
    public static final int zeus_keep_res_dpsdk = 2131820558;
    public static final int zxing_beep = 2131820559;

    /**
     * The constructor sits after the fields, but that placement changes nothing; being private, it
     * still stops any instance from being made.
     */
    private R$raw() {
    }
}

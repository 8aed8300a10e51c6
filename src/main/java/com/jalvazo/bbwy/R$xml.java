/*
 * Holds 26 named int constants, numbered 2132082688 to 2132082713 in steps of one down the field
 * order. A private constructor makes the class a namespace only. Each field is a static final
 * literal, so callers get a copy of the number at compile time and see a change only when they are
 * recompiled.
 */
package com.jalvazo.bbwy;

public final class R$xml {
    public static final int csj_file_paths = 2132082688;
    public static final int download_files_public = 2132082689;
    public static final int dy_ad_provider_paths = 2132082690;
    public static final int file_paths = 2132082691;
    public static final int gdt_file_path = 2132082692;
    public static final int ibx_paths = 2132082693;

    /**
     * The blank line only groups the source. The numbering carries straight on from ibx_paths at
     * 2132082693.
     */
    public static final int image_selector_file_paths = 2132082694;
    public static final int lkxs_network_security_config = 2132082695;
    public static final int lkxs_provider_paths = 2132082696;
    public static final int moku_file_paths = 2132082697;
    public static final int network_security_config = 2132082698;
    public static final int provider_paths = 2132082699;
    public static final int settings = 2132082700;
    public static final int settings2 = 2132082701;

    /**
     * The five standalone_badge fields hold 2132082702 to 2132082706, with the unsuffixed name
     * first.
     */
    public static final int standalone_badge = 2132082702;
    public static final int standalone_badge_gravity_bottom_end = 2132082703;
    public static final int standalone_badge_gravity_bottom_start = 2132082704;
    public static final int standalone_badge_gravity_top_start = 2132082705;
    public static final int standalone_badge_offset = 2132082706;

    /**
     * The two tj_ fields take 2132082707 and 2132082708.
     */
    public static final int tj_file_paths = 2132082707;
    public static final int tj_network_security_config = 2132082708;

    public static final int tomato_prefs = 2132082709;
    public static final int tt_file_paths = 2132082710;
    public static final int user_info = 2132082711;
    public static final int xlx_voice_file_paths = 2132082712;
    /**
     * xw_paths ends the run at 2132082713.
     */
    public static final int xw_paths = 2132082713;

    private R$xml() {
    }
}

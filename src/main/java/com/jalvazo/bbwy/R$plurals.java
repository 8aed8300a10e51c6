/*
 * Holds a single compile-time int constant behind a private constructor.
 */
package com.jalvazo.bbwy;

public final class R$plurals {

    private R$plurals() {
    }

    public static final int mtrl_badge_content_description = 2131755009;
}

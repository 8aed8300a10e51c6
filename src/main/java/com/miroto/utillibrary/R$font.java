/*
 * Holds four int constants, rising with name order; 2131296260 sits unused between the two pairs.
 */
package com.miroto.utillibrary;

public final class R$font {
  public static final int loving_heart_style = 2131296258;

  public static final int lovingheartfont = 2131296259;

  public static final int ygyw_style = 2131296261;

  public static final int ygywst = 2131296262;

  private R$font() {
  }
}

/*
 * Holds four named int font constants; each is a distinct compile-time value with 0x7f09 in its
 * upper bits.
 */
package com.miroto.stepcounter;

public final class R$font {
  public static final int loving_heart_style = 0x7f090002;
  
  public static final int lovingheartfont = 0x7f090003;
  
  public static final int ygyw_style = 0x7f090005;
  
  public static final int ygywst = 0x7f090006;
  
  private R$font() {}
}

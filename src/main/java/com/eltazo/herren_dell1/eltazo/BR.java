/*
 * Holds eleven int constants numbered 0 to 10 in declaration order, each a distinct identifier for
 * its name, with _all taking 0.
 */
package com.eltazo.herren_dell1.eltazo;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int dataMenu = 2;

  public static final int fragment = 3;

  public static final int group = 4;

  public static final int isDateChanged = 5;

  public static final int item = 6;

  public static final int message = 7;

  public static final int model = 8;

  public static final int needsDayMarker = 9;

  public static final int profileImgUrl = 10;
}

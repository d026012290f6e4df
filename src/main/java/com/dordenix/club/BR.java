/*
 * Integer ids for bindable properties, with zero standing for all.
 */
package com.dordenix.club;

public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}

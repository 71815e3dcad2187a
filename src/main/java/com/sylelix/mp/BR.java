/*
 * Binding property ids; only _all, value 0, is declared here.
 */
package com.sylelix.mp;

public class BR {
  public static final int _all = 0;
}

/*
 * Holds VALUE_NONE, a compile-time int constant of zero, inlined wherever read.
 */
package com.sylelix.mp;

public class DefaultConstants {
    public static final int VALUE_NONE = 0;
}

/*
 * Holds one shared Boolean constant, enabled, fixed at true.
 */
package com.alsano.six;

public final class BooleanFlags {

    public static final Boolean enabled = true;
}

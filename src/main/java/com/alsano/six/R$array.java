/*
 * Three array resource ids with type byte 0x03 and indices 0 to 2, in name order.
 */
package com.alsano.six;

public final class R$array {
    public static final int exo_playback_speeds = 0x7f030000;
    public static final int exo_speed_multiplied_by_100 = 0x7f030001;
    public static final int filters = 0x7f030002;

    private R$array() {
    }
}

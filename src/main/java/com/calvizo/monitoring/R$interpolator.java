/*
 * Holds seven interpolator resource ids, 0x7F0C0000 through 0x7F0C0006 with no gaps, assigned in
 * the order of the fields' names.
 */
package com.calvizo.monitoring;

public final class R$interpolator {

    /**
     * These fields are not final, so they are not compile-time constants and cannot serve as
     * switch case labels.
     */
    public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 0x7F0C0000;
    public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 0x7F0C0001;
    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 0x7F0C0002;
    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 0x7F0C0003;
    public static int btn_radio_to_off_mtrl_animation_interpolator_0 = 0x7F0C0004;
    public static int btn_radio_to_on_mtrl_animation_interpolator_0 = 0x7F0C0005;
    public static int fast_out_slow_in = 0x7F0C0006;

    private R$interpolator() {}
}

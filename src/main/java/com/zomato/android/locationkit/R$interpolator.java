/*
 * Holds interpolator resource identifiers as static int fields, matching by name and value the
 * zcommons package's R$interpolator.
 */
package com.zomato.android.locationkit;

public final class R$interpolator {
    /**
     * Non-final statics, so they cannot be switch labels; values ascend in declaration order, from
     * 2131492864 here to 2131492881 at the end.
     */
    public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131492864;
    public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131492865;
    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131492866;
    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131492867;
    public static int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131492868;
    public static int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131492869;
    public static int fast_out_slow_in = 2131492870;
    public static int mtrl_fast_out_linear_in = 2131492878;
    public static int mtrl_fast_out_slow_in = 2131492879;
    public static int mtrl_linear = 2131492880;
    public static int mtrl_linear_out_slow_in = 2131492881;
    
    private R$interpolator() {
        super();
    }
}

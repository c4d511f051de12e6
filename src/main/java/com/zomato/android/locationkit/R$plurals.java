/*
 * Holds plurals resource identifiers, the same names and values as the zcommons package's
 * R$plurals.
 */
package com.zomato.android.locationkit;

public final class R$plurals {
    public static int exo_controls_fastforward_by_amount_description = 2131820544;
    public static int exo_controls_rewind_by_amount_description = 2131820545;
    public static int mtrl_badge_content_description = 2131820548;
    
    private R$plurals() {
        super();
    }
}

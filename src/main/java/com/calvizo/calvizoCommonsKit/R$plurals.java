/*
 * Maps plural string resource names to IDs with type byte 0x11. Resources.getQuantityString(id,
 * count, ...) picks the wording that matches count.
 */
package com.calvizo.calvizoCommonsKit;

public final class R$plurals {

    public static int exo_controls_fastforward_by_amount_description = 0x7f110000;
    public static int exo_controls_rewind_by_amount_description = 0x7f110001;
    public static int mtrl_badge_content_description = 0x7f110004;
    public static int qd_grocery_item = 0x7f110006;
    public static int qd_print_item = 0x7f110007;

    private R$plurals() {}
}

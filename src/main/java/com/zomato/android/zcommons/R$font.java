/*
 * Holds font resource identifiers as static int fields, resolved to typefaces through a resource
 * lookup.
 */
package com.zomato.android.zcommons;

public final class R$font {
    /**
     * The nine okra fields take consecutive values, 2131296257 for okra through 2131296265 for
     * okra_thin, each a separate resource.
     */
    public static int okra = 2131296257;
    public static int okra_bold = 2131296258;
    public static int okra_extrabold = 2131296259;
    public static int okra_extralight = 2131296260;
    public static int okra_light = 2131296261;
    public static int okra_medium = 2131296262;
    public static int okra_regular = 2131296263;
    public static int okra_semibold = 2131296264;
    public static int okra_thin = 2131296265;
    public static int roboto_medium_numbers = 2131296267;
    public static int wasabicons = 2131296268;
    public static int zombats_android = 2131296269;
    
    private R$font() {
        super();
    }
}

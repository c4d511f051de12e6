/*
 * Maps XML resource names to IDs with type byte 0x17. Each one can be read through
 * Resources.getXml, which returns a parser.
 */
package com.calvizo.calvizoCommonsKit;

public final class R$xml {

    public static int crystal_map_snippet_v2_scene = 0x7f170003;
    public static int ga_ad_services_config = 0x7f170005;
    public static int image_share_filepaths = 0x7f170006;

    private R$xml() {}
}

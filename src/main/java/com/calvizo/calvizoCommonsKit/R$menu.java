/*
 * Maps two menu resource names to IDs, with type byte 0x0f, for use with MenuInflater.inflate.
 */
package com.calvizo.calvizoCommonsKit;

public final class R$menu {

    public static int edit_delete_options = 0x7f0f0000;
    public static int qd_search_menu = 0x7f0f0001;

    private R$menu() {}
}

/*
 * Lists the host app kinds, each with a lowercase string form.
 */
package com.calvizo.calvizoCommonsKit.utils.hostapp.constants

enum class HostAppType(val type: String) {
    CALVIZO("calvizo"),
    BISTRO("bistro"),
    ZOMATO("zomato")
}

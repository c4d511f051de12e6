/*
 * Groups one enum of sub-tab variants, including fallback and invalid markers.
 */
package com.zomato.android.zcommons.tabbed

object TabbedUtil {

    enum class SubTabVersion {
        SUBTAB,
        SUBTAB_V2,
        FALLBACK,
        INVALID
    }
}

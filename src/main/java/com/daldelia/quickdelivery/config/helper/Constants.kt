package com.daldelia.quickdelivery.config.helper

/**
 * Constants of the screen name helpers.
 */
object Constants {

    /**
     * Tags of fragments that [ScreenNameHelper] leaves out when it names the visible screen: such
     * a fragment takes its host activity's name.
     */
    object FragmentTags {
        /** The reverse geocode fragment, which resolves the map pin and is no screen of its own. */
        const val REVERSE_GEOCODE_FRAGMENT = "ReverseGeocodeFragment"
    }
}

package com.calvizo.calvizoCommonsKit.ui.interaction

/**
 * Keys and values that the interaction provider adds to the postback params of the actions it performs.
 */
object Constants {
    /** The postback key that names the snippet an action came from. */
    const val SNIPPET_NAME = "snippet_name"

    /** The snippet name of the tip pill view (its layout is z_tip_pill_view). */
    const val SNIPPET_NAME_ZTIP_PILL_VIEW = "z_tip_pill_view"
}

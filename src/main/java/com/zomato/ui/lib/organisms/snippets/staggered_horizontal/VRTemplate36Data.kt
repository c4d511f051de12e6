package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

/**
 * An item of the staggered horizontal list that may take more than one column:
 * StaggeredHorizontalViewRenderer gives it [staggeredHorizontalColumnCount] columns (one when
 * null).
 */
interface VRTemplate36Data {
    val staggeredHorizontalColumnCount: Int?
}

package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

/**
 * State of a view switcher that cycles through [data]: whether it is animating, the position it
 * shows, and whether it may switch at all (with one entry, or when switching is off, it only
 * shows the first entry).
 */
class ViewSwitcherAnimContainer<T>(
    list: List<T>?,
    var isAnimationRunning: Boolean,
    animationPauserSet: MutableSet<String>?,
    currentItemIndex: Int = 0,
    val shouldSwitch: Boolean = true,
) : BaseAnimData(animationPauserSet) {

    val data: List<T>? = list

    var currentPos: Int = currentItemIndex

    val shouldDisableAnimation: Boolean
        get() = !shouldSwitch
}

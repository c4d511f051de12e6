package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

/**
 * Animation state kept on a card's data so that it survives rebinding: the keys of everything
 * that currently pauses the animation (for example "animation_pauser_completely_visible" while
 * the card is not fully visible). The animation runs only while the set is empty.
 */
open class BaseAnimData(
    var animationPauserSet: MutableSet<String>? = null
)

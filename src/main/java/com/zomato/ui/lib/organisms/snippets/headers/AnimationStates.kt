/*
 * Phases of an expand/collapse animation: two resting states and two in-progress ones.
 */
package com.zomato.ui.lib.organisms.snippets.headers

enum class AnimationStates {
    COLLAPSED_STATE,
    COLLAPSING_STATE,
    EXPANDING_STATE,
    EXPANDED_STATE,
}

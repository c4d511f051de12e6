/*
 * Three search bar interactions: a bar click, the toggle and the mic.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class SearchBarWithToggleInteractionEnum {
    SEARCH_BAR_CLICKED,
    TOGGLE,
    MIC
}

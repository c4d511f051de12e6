/*
 * Tab appearance states; OOSTabItem.setState restyles only SELECTED and NORMAL.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views

enum class OOSTabState {
    SELECTED,
    DISABLED,
    NORMAL
}

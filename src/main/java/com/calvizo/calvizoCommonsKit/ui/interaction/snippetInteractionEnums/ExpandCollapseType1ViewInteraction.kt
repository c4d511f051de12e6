/*
 * Two interactions of the type 1 expand-collapse view, its expand and collapse buttons.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class ExpandCollapseType1ViewInteraction {
    EXPAND_BUTTON,
    COLLAPSE_BUTTON
}

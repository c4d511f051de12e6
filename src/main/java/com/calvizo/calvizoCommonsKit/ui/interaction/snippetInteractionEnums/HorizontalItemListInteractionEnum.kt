/*
 * The constants are lowercase, so name() yields exactly l0_category, l1_category or l2_category.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class HorizontalItemListInteractionEnum {
    l0_category,
    l1_category,
    l2_category
}

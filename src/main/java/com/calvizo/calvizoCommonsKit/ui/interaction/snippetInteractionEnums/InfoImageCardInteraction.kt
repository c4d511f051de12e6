/*
 * Two info image card interactions: the bookmark icon and the unmark icon.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class InfoImageCardInteraction{
    BOOKMARK_ICON,
    UNMARK_ICON,
}

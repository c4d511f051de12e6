/*
 * Eight media preview events: four click targets and four loading states.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class MediaPreviewInteractionEnum {
    TOP_RIGHT_ICON,
    TITLE,
    OVERLAY_ICON,
    LOADING_SUCCESS,
    LOADING_FAILURE,
    LOADING_STARTED,
    LOADING_STOPPED,
    SNIPPET_CLICKED
}

/*
 * Declares REQUEST_PRODUCT as the only interaction of the empty state overlay.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class EmptyStateOverlayEnum {
    REQUEST_PRODUCT
}

/*
 * Declares RIGHT_ANIMATION as the only BLottieButtonSnippetType1 interaction constant.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class BLottieButtonSnippetType1InteractionEnum {
    RIGHT_ANIMATION
}

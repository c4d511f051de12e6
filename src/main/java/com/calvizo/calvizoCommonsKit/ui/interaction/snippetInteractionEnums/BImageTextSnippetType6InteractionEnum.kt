/*
 * Declares SUBTITLE2 as the only BImageTextSnippetType6 interaction constant.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class BImageTextSnippetType6InteractionEnum {
    SUBTITLE2
}

/*
 * Declares PROFILE as the only promise time interaction constant.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class PromiseTimeInteractionEnum {
    PROFILE
}

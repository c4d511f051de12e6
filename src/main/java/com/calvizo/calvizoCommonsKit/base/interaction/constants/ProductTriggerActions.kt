/*
 * Maps the two product actions to lowercase trigger strings.
 */
package com.calvizo.calvizoCommonsKit.base.interaction.constants

enum class ProductTriggerActions(val trigger: String) {
    ADD("add"),
    REMOVE("remove"),
}

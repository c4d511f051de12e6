/*
 * Names the two cart action kinds, ADD and REMOVE.
 */
package com.calvizo.calvizoCommonsKit.utils.enums

enum class CartActionType {
    ADD,
    REMOVE
}

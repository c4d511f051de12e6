/*
 * Two-valued state of a checkbox: checked or unchecked.
 */
package com.calvizo.calvizoCommonsKit.models

enum class CheckboxState {
    CHECKED,
    UNCHECKED
}

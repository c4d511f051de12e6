/*
 * Enumerates field kinds, each paired with its lowercase wire string in value.
 */
package com.calvizo.calvizoCommonsKit.models

enum class FieldType(val value: String) {
    LOCATION_TAGS("location_tags"),
    TEXTFIELD("textfield"),
    LABEL("label"),
    TEXTBOX("textbox"),
}

/*
 * Lists three fragment stack operations: add, replace and remove.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

enum class FragmentStackMethod {
    ADD,
    REPLACE,
    REMOVE
}

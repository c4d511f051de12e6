/*
 * Declares a contract for objects that expose a mutable, nullable integer position.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.base.interfaces

interface IntegerValueAccessor {
    var position: Int?
}

/*
 * Marks a type that holds a mutable, nullable background colour as a hex string.
 */
package com.calvizo.calvizoCommonsKit.base

interface HasBgColorHex {
    var bgColorHex: String?
}

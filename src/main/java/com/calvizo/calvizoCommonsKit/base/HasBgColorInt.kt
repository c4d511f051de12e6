/*
 * Marks a type that can report a background colour as a nullable int.
 */
package com.calvizo.calvizoCommonsKit.base

interface HasBgColorInt {
    fun getBgColorInt(): Int?
}

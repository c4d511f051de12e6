/*
 * Declares mutable, nullable width and height for implementing types to share.
 */
package com.calvizo.calvizoCommonsKit.base

interface Dimensions {
    var width: Int?

    var height: Int?
}

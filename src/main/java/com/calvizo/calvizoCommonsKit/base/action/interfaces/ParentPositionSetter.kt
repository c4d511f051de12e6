/*
 * Exposes a mutable view position within a parent, nullable so implementers can hold no position.
 */
package com.calvizo.calvizoCommonsKit.base.action.interfaces

interface ParentPositionSetter {
    var viewPositionInParent: Int?
}

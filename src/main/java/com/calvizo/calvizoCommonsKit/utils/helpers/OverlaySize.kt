/*
 * Mutable overlay dimensions; width and height stay null until assigned.
 */
package com.calvizo.calvizoCommonsKit.utils.helpers

import com.calvizo.calvizoCommonsKit.base.Dimensions

class OverlaySize: Dimensions {
    override var width: Int? = null
    override var height: Int? = null
}

/*
 * Contract for an overlay that receives nullable ShowOverlayMediaActionData along with an
 * anchoring Context, can be shifted vertically by an integer offset, and can be dismissed.
 */
package com.calvizo.calvizoCommonsKit.base.action.interfaces

import android.content.Context
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowOverlayMediaActionData

interface OverlayMediaController {
    fun setOverlayMediaData(anchor: Context, data: ShowOverlayMediaActionData?)

    fun updateVerticalPosition(offsetY: Int)

    fun dismiss()
}

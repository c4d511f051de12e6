/*
 * Turns pages like the faces of a cube: each page rotates 90° about its vertical axis per unit of
 * position.
 */
package com.zomato.android.zcommons.zStories

import android.view.View

class CubeOutTransformer(val cameraDistanceFactor: Int = 20) : ABaseTransformer() {

    override fun onTransform(position: Float, page: View) {
        page.cameraDistance = page.width.times(cameraDistanceFactor).toFloat()
        // Pages to the left hinge on their right edge and all others on their left, e.g. position
        // -0.5 turns -45°.
        page.pivotX = when {
            position < 0f -> {
                page.width.toFloat()
            }
            else -> {
                0f
            }
        }
        page.pivotY = 0.5f * page.height
        page.rotationY = 90f * position
    }
}

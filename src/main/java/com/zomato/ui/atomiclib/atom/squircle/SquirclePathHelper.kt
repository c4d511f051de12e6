/*
 * Rewrites a caller's Path as a closed squircle-like outline over a rectangle, with rounding taken
 * from a corner-radius array. One radius is picked for every rounded corner and scaled into the
 * length of straight edge that each curve replaces. The contour is then traced clockwise from the
 * top-left, and each corner is either a cubic curve or a sharp point.
 */
package com.zomato.ui.atomiclib.atom.squircle

import android.graphics.Path
import android.graphics.RectF

import kotlin.math.min

object SquirclePathHelper {

    /**
     * Converts a corner radius into the edge length that a curve replaces;
     * SquircleCornerCutTreatment uses the same factor.
     */
    const val smootheningFactor: Float = 2.5f
    const val defaultSmootheningPercentage = 100

    @JvmStatic
    fun buildSquirclePath(
        squirclePathHelper: SquirclePathHelper,
        path: Path,
        rectF: RectF,
        corners: FloatArray
    ) {
        val radius: Float
        // Top corners follow the first radius entry, bottom corners the fifth one
        val topLeftCornerRadiusPresent = corners.size > 2 && corners[0] > 0
        val topRightCornerRadiusPresent = corners.size > 2 && corners[0] > 0
        val bottomLeftCornerRadiusPresent = corners.size > 4 && corners[4] > 0
        val bottomRightCornerRadiusPresent = corners.size > 4 && corners[4] > 0
        // The last entry takes precedence once the bottom corners are rounded
        if(bottomLeftCornerRadiusPresent) {
            // With eight entries all equal to 8, the radius is 8. A four-entry array with a first
            // entry of 6 gives 6. An empty array gives 0, with every flag false, so a plain
            // rectangle results.
            radius = corners[corners.size - 1]
        }
        else if(topLeftCornerRadiusPresent) {
            radius = corners[0]
        }
        else {
            radius = 0f
        }
        // Example: a radius of 12 gives 30, but a 100x40 rectangle caps the inset at 20, so
        // opposite curves never overlap.
        var smoothening = min(radius * smootheningFactor, min(rectF.width(), rectF.height())/2)

        // Each of these four offsets evaluates to 0 whether or not its corner is rounded, so both
        // control points of every curve sit exactly on the rectangle's corner.
        val topLeftSmoothening = (if (topLeftCornerRadiusPresent) 0f / 2 else 0f)
        val topRightSmoothening = (if (topRightCornerRadiusPresent) 0f / 2 else 0f)
        val bottomLeftSmoothening = (if (bottomLeftCornerRadiusPresent) 0f / 2 else 0f)
        val bottomRightSmoothening = (if (bottomRightCornerRadiusPresent) 0f / 2 else 0f)

        val left = rectF.left
        val right = rectF.right
        val top = rectF.top
        val bottom = rectF.bottom

        // Clearing first stops repeated calls on the same Path from stacking contours.
        path.rewind()

        if(topLeftCornerRadiusPresent){
            path.moveTo(left, top + smoothening)
            path.cubicTo(left, top + topLeftSmoothening, left + topLeftSmoothening, top, left + smoothening, top)
        }
        else{
            // The contour starts at the rectangle's top-left corner.
            path.moveTo(left, top)
        }

        if(topRightCornerRadiusPresent){
            path.lineTo(right - smoothening, top)
            path.cubicTo(right - topRightSmoothening, top, right, top + topRightSmoothening, right, top + smoothening)
        }
        else{
            path.lineTo(right, top)
        }

        // The bottom-left flag decides the right-bottom corner; both bottom flags read the same
        // entry, so the result matches.
        if(bottomLeftCornerRadiusPresent){
            path.lineTo(right, bottom - smoothening)
            path.cubicTo(right, bottom - bottomRightSmoothening, right - bottomRightSmoothening, bottom, right - smoothening, bottom)
        }
        else {
            path.lineTo(right, bottom)
        }

        if(bottomRightCornerRadiusPresent){
            path.lineTo(left + smoothening, bottom)
            path.cubicTo(left + bottomLeftSmoothening, bottom, left, bottom - bottomLeftSmoothening, left, bottom - smoothening)
        }
        else {
            path.lineTo(left, bottom)
        }
        path.close()
    }
}

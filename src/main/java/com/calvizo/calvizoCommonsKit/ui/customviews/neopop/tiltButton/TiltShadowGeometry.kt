package com.calvizo.calvizoCommonsKit.ui.customviews.neopop.tiltButton

import android.graphics.PointF
import android.util.SizeF
import com.calvizo.calvizoCommonsKit.ui.customviews.neopop.TiltFrameLayout
import com.calvizo.calvizoCommonsKit.ui.customviews.neopop.common.Quad
import kotlin.math.sin
import kotlin.math.tan

/**
 * The faces of a tilt button seen leaned back by its style's largest angle, worked out from the
 * button's size and [TiltFrameLayout.tiltStyle]: the front face stands [elevation] (the style's shadow
 * depth) above the view's bottom and its left side, its top edge [depth] down from the view's top;
 * the back face behind it reaches [slantWidth] further out on either side at the bottom, where the
 * bottom face joins the two. The side face is built on first use ([TiltButtonShapeFactory]).
 */
class TiltShadowGeometry(button: TiltFrameLayout) {

    /** The button's width and height. */
    @JvmField
    val size = SizeF(button.width.toFloat(), button.height.toFloat())

    @JvmField
    val elevation: Float = button.tiltStyle.shadowDepth

    /** Radius of the front face's corners. */
    @JvmField
    val cornerSize: Float = button.tiltStyle.cornerRadius

    private val angle = Math.toRadians(button.tiltStyle.maxAngleForShadow.toDouble())

    /** How far the leaned front face's top edge sits below the view's top. */
    @JvmField
    val depth: Float = (elevation * sin(angle)).toFloat()

    /** How far the back face's bottom corners reach past the front face's on either side. */
    @JvmField
    val slantWidth: Float = (elevation * tan(angle)).toFloat()

    /** Height of the front face. */
    @JvmField
    val thickness: Float = size.height - elevation - depth

    @JvmField
    val frontFace = Quad(
        PointF(elevation, depth),
        PointF(size.width - slantWidth, depth),
        PointF(size.width - slantWidth, depth + thickness),
        PointF(elevation, depth + thickness),
        cornerSize,
        cornerSize,
    )

    @JvmField
    val backFace = Quad(
        PointF(elevation - slantWidth, 0f),
        PointF(size.width, 0f),
        PointF(size.width, size.height),
        PointF(elevation - slantWidth, size.height),
    )

    /** The face on the front face's left, as deep as a share of the elevation. */
    val sideFace: Quad by lazy { TiltButtonShapeFactory(this, 0).invoke() as Quad }
}

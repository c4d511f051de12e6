/*
 * Draws a stroked border over each visible RecyclerView item. Its width, radius, colour or
 * gradient, dash effect, margins and chosen sides all come per adapter position from a
 * BorderLookup. onDrawOver walks the attached children and skips items that opt out or have no
 * positive width. For the rest it measures the item's decorated bounds, shrinks them by the
 * optional margin config, picks a shader, builds a path and strokes it. The paint, rect, radii
 * array and path are single instances reused for every item, so each pass resets every property it
 * relies on before drawing.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings

class BorderItemDecoration(
    private val borderLookup: BorderLookup,
) : RecyclerView.ItemDecoration() {

  /**
   * Per-position insets, in the same pixel units as the item bounds, taken off each side of the
   * item's decorated bounds before the border is drawn.
   */
  interface MarginConfig {
    fun getLeftMargin(position: Int): Int

    fun getTopMargin(position: Int): Int

    fun getRightMargin(position: Int): Int

    fun getBottomMargin(position: Int): Int
  }

  interface MarginConfigProvider : MarginConfig {
    var borderMarginConfiguration: MarginConfig?
  }

  /**
   * Source of all per-position border data; a null or non-positive width means no border is drawn
   * for that position.
   */
  interface BorderLookup {
    fun getBorderColor(position: Int): Int

    fun getBorderWidth(position: Int): Float?

    fun getBorderRadius(position: Int): Float?

    fun getPathEffect(position: Int): PathEffect?

    fun getGradientColors(position: Int): ArrayList<Int>?

    fun getBorderConfig(position: Int): Border.Config?

    fun getMarginConfiguration(): MarginConfig?

    fun getDecorationItem(position: Int): DecorationSettings?
  }

  private val paint: Paint = Paint().apply { style = Paint.Style.STROKE }
  private val bounds: Rect = Rect()
  /**
   * Corner radii as x,y pairs for top-left, top-right, bottom-right and bottom-left, the layout
   * Path.addRoundRect expects.
   */
  private val radii: FloatArray = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
  private val path = Path()

  /**
   * onDrawOver runs after the children have drawn, so borders appear on top of item content.
   */
  override fun onDrawOver(
      c: Canvas,
      parent: RecyclerView,
      state: RecyclerView.State,
  ) {
    val childCount = parent.childCount
    for (i in 0..<childCount) {
      val child = parent.getChildAt(i)
      val position = parent.getChildAdapterPosition(child)
      // Only an explicit false opts out; a null settings object or a null flag keeps the border.
      if (borderLookup.getDecorationItem(position) != null &&
          borderLookup.getDecorationItem(position)!!.shouldUseBorderDecoration == false) {
        continue
      }

      // A missing width, or one of zero or less, skips only this child and the loop goes on with
      // the next.
      val borderWidth = borderLookup.getBorderWidth(position)?.takeIf { it > 0 } ?: continue
      if (child == null) return

      val bounds = bounds
      // The rect includes item decoration insets and layout margins, so the border wraps the
      // item's whole slot.
      parent.getDecoratedBoundsWithMargins(child, bounds)
      val radius = borderLookup.getBorderRadius(position) ?: 0f
      val paint = this.paint
      paint.strokeWidth = borderWidth
      paint.pathEffect = borderLookup.getPathEffect(position)

      // Margins shrink the rect inward; e.g. bounds (0,0,100,50) with 8 on every side become
      // (8,8,92,42). The configuration is fetched again for each side.
      borderLookup.getMarginConfiguration()?.run { bounds.top += getTopMargin(position) }
      borderLookup.getMarginConfiguration()?.run { bounds.left += getLeftMargin(position) }
      borderLookup.getMarginConfiguration()?.run { bounds.right -= getRightMargin(position) }
      borderLookup.getMarginConfiguration()?.run { bounds.bottom -= getBottomMargin(position) }

      val gradientColors = borderLookup.getGradientColors(position)
      // LinearGradient needs at least two colours, so shorter lists fall back to the solid colour;
      // the gradient runs left to right along the top edge, so every point of the stroke takes the
      // colour of its x position.
      if (gradientColors != null && gradientColors.size >= 2) {
        paint.shader = LinearGradient(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.top.toFloat(),
            gradientColors.toIntArray(),
            null,
            Shader.TileMode.CLAMP,
        )
      } else {
        val borderColor = borderLookup.getBorderColor(position)
        // A two-stop gradient of one colour gives a solid stroke while still replacing any shader
        // the previous item left on the shared paint.
        paint.shader = LinearGradient(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.top.toFloat(),
            intArrayOf(borderColor, borderColor),
            null,
            Shader.TileMode.CLAMP,
        )
      }
      // The path is shared across items, so it must be cleared before each item's outline is
      // built.
      path.reset()
      val borderConfig = borderLookup.getBorderConfig(position)
      if (borderConfig == null) {
        // Without a config, all four corners get the same radius, producing a full rounded
        // rectangle.
        for (j in 0..<4) {
          radii[j] = radius
          radii[j + 4] = radius
        }
        path.addRoundRect(RectF(bounds), radii, Path.Direction.CW)
      } else {
        // Sides are traced clockwise from top to left, and an enabled side stops short of a corner
        // by the radius when the next side is also enabled. A corner arc is added at the start of
        // the following side only when both neighbouring sides are on and the radius is positive.
        // Otherwise moveTo starts a fresh contour, so disjoint sides stroke separately. Flags are
        // compared with true, so null counts as off.
        if (borderConfig.top == true) {
          if (borderConfig.left == true && radius > 0) {
            path.moveTo(bounds.left.toFloat(), bounds.top.toFloat() + 2f * radius)
            path.arcTo(
                bounds.left.toFloat(),
                bounds.top.toFloat(),
                bounds.left.toFloat() + 2f * radius,
                bounds.top.toFloat() + 2f * radius,
                180f,
                90f,
                false,
            )
          } else {
            path.moveTo(
                bounds.left.toFloat() + (if (borderConfig.left == true) radius else 0f),
                bounds.top.toFloat(),
            )
          }
          path.lineTo(
              bounds.right.toFloat() - (if (borderConfig.right == true) radius else 0f),
              bounds.top.toFloat(),
          )
        }
        if (borderConfig.right == true) {
          if (borderConfig.top == true && radius > 0) {
            // With bounds (0,0,100,50), radius 10 and only top and right on: top runs (0,0) to
            // (90,0), this arc sweeps 270° to 360° in oval (80,0,100,20) ending at (100,10), then
            // the right side goes down to (100,50).
            path.arcTo(
                bounds.right.toFloat() - 2f * radius,
                bounds.top.toFloat(),
                bounds.right.toFloat(),
                bounds.top.toFloat() + 2f * radius,
                270f,
                90f,
                false,
            )
          } else {
            path.moveTo(
                bounds.right.toFloat(),
                bounds.top.toFloat() + (if (borderConfig.top == true) radius else 0f),
            )
          }
          path.lineTo(
              bounds.right.toFloat(),
              bounds.bottom.toFloat() - (if (borderConfig.bottom == true) radius else 0f),
          )
        }
        if (borderConfig.bottom == true) {
          if (borderConfig.right == true && radius > 0) {
            // Angles grow clockwise on the y-down canvas, so 0° to 90° is the bottom-right corner,
            // from its right end round to its bottom end.
            path.arcTo(
                bounds.right.toFloat() - 2f * radius,
                bounds.bottom.toFloat() - 2f * radius,
                bounds.right.toFloat(),
                bounds.bottom.toFloat(),
                0f,
                90f,
                false,
            )
          } else {
            path.moveTo(
                bounds.right.toFloat() - (if (borderConfig.right == true) radius else 0f),
                bounds.bottom.toFloat(),
            )
          }
          path.lineTo(
              bounds.left.toFloat() + (if (borderConfig.left == true) radius else 0f),
              bounds.bottom.toFloat(),
          )
        }
        if (borderConfig.left == true) {
          if (borderConfig.bottom == true && radius > 0) {
            path.arcTo(
                bounds.left.toFloat(),
                bounds.bottom.toFloat() - 2f * radius,
                bounds.left.toFloat() + 2f * radius,
                bounds.bottom.toFloat(),
                90f,
                90f,
                false,
            )
          } else {
            path.moveTo(
                bounds.left.toFloat(),
                bounds.bottom.toFloat() - (if (borderConfig.bottom == true) radius else 0f),
            )
          }
          path.lineTo(
              bounds.left.toFloat(),
              bounds.top.toFloat() + (if (borderConfig.top == true) radius else 0f),
          )
        }
      }
      // The stroke is centred on the path, so half the width falls outside the margin-adjusted
      // bounds.
      c.drawPath(path, paint)
    }
    super.onDrawOver(c, parent, state)
  }
}

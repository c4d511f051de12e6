package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.camera.camera2.internal.SwitchableRunnable
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.models.GameSnippetHeaderViewData

/**
 * Header row of a game snippet: the top-container image, the top image, and below it a dome (arc)
 * filled with the data's gradient, whose bounds the title is laid into.
 */
class GameSnippetHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<GameSnippetHeaderViewData> {

    val topContainerImage: ZRoundedImageView = ZRoundedImageView(context)
    val topImage: ZRoundedImageView = ZRoundedImageView(context)
    val titleText: ZTextView = ZTextView(context)

    /** The area below the top image that the arc fills; the title is sized and placed to it. */
    val arcBounds: RectF = RectF()

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcOval = RectF()
    private var currentData: GameSnippetHeaderViewData? = null

    init {
        setWillNotDraw(false)
        addView(topContainerImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
        addView(topImage, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        titleText.gravity = Gravity.CENTER
        addView(titleText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
    }

    override fun setData(t: GameSnippetHeaderViewData?) {
        currentData = t
        if (t == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        ViewUtils2.setImageData(topContainerImage, t.imageDataTopContainer, null)
        ViewUtils2.setImageData(topImage, t.imageData, null)
        ViewUtils2.setTextData(titleText, ZTextData.create(type = 38, textData = t.titleData))
        updateArcShader()
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The arc starts under the top image (the whole view when there is none shown).
        val arcTop = if (topImage.visibility == VISIBLE) topImage.bottom.toFloat() else 0f
        val arcBottom = height.toFloat()
        if (arcBounds.left != 0f || arcBounds.top != arcTop || arcBounds.right != width.toFloat() || arcBounds.bottom != arcBottom) {
            arcBounds.set(0f, arcTop, width.toFloat(), arcBottom)
            updateArcShader()
            // The title is fitted into the new bounds once this layout pass is done.
            post(SwitchableRunnable(resources.getDimensionPixelSize(R.dimen.sushi_spacing_base), 15, this))
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (arcPaint.shader == null || arcBounds.height() <= 0f) return
        // The upper half of an oval twice the arc's height fills arcBounds as a dome.
        arcOval.set(arcBounds.left, arcBounds.top, arcBounds.right, arcBounds.bottom + arcBounds.height())
        canvas.drawArc(arcOval, 180f, 180f, true, arcPaint)
    }

    private fun updateArcShader() {
        val colors = currentData?.gradientColorData?.colors?.mapNotNull { ViewUtils2.getColorFromData(context, it) }
        arcPaint.shader = when {
            colors.isNullOrEmpty() || arcBounds.height() <= 0f -> null
            colors.size == 1 -> LinearGradient(0f, arcBounds.top, 0f, arcBounds.bottom, colors[0], colors[0], Shader.TileMode.CLAMP)
            else -> LinearGradient(0f, arcBounds.top, 0f, arcBounds.bottom, colors.toIntArray(), null, Shader.TileMode.CLAMP)
        }
    }
}

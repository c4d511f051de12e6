/*
 * Shows a savings row whose background, spacing and three text fields come from TotalSavingsData
 * through setData. setData picks corner radii and stroke width, then applies padding, margins and
 * either a gradient or a solid bordered background. It styles the view at once if it is attached
 * and otherwise waits for attachment. Title, subtitle and right text are reset and rebound at the
 * end of every non-null bind.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeTotalSavings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.QdTotalSavingsBinding
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.getColorFromColorData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * A simple VH for total savings, showing savings
 */
class TotalSavingsVH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<TotalSavingsData> {

    val binding: QdTotalSavingsBinding

    init {
        // Turns off clipping to bounds, padding and outline, so child content is not cut at this
        // layout's edges.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false

        // attachToParent is true, so the layout's views become direct children of this
        // LinearLayout.
        binding = QdTotalSavingsBinding.inflate(LayoutInflater.from(ctx), this, true)
    }

    private fun setTitle(data: TotalSavingsData) {
        // Clearing first keeps a reused view from showing a stale title when header is null;
        // subtitle and right text follow the same pattern.
        binding.title.text = null
        data.header?.let { title ->
            setTextData(binding.title, title)
        }
    }
    private fun setSubtitle(data: TotalSavingsData) {
        binding.subtitle.text = null
        data.subHeader?.let { subtitle ->
            setTextData(binding.subtitle, subtitle)
        }
    }

    private fun setRightText(data: TotalSavingsData) {
        binding.rightText.text = null
        data.rightHeaderData?.let { footerTitle ->
            setTextData(binding.rightText, footerTitle)
        }
    }

    override fun setData(data: TotalSavingsData?) {
        // A null item returns early and keeps whatever the previous bind set, including text.
        if (data == null) {
            return
        }

        // A null flag counts as not full width, so radii and stroke come from the data.
        val isFullWidth = data.isFullWidth ?: false

        var topRadius = 0f
        var bottomRadius = 0f
        var strokeWidth = 0

        // For example, topRadius 8 and bottomRadius null give a converted 8 dp on top and 0 on the
        // bottom; full width forces both radii and the stroke to zero.
        if (!isFullWidth) {
            topRadius = data.topRadius?.let { dpToPxFloat(it.toFloat()) } ?: 0f
            bottomRadius = data.bottomRadius?.let { dpToPxFloat(it.toFloat()) } ?: 0f
            strokeWidth = dpToPx(data.strokeWidth)
        } else {
            topRadius = dpToPxFloat(0f)
            bottomRadius = dpToPxFloat(0f)
            strokeWidth = 0
        }

        if (isAttachedToWindow) {
            ViewUtils2.setPaddings(this, data.layoutConfigData)
            ViewUtils2.setMargins(this, data.layoutConfigData)
            // Eight values: the first four carry the top radius and the last four the bottom
            // radius, matching Android's two-values-per-corner radius arrays.
            val radius = floatArrayOf(
                topRadius,
                topRadius,
                topRadius,
                topRadius,
                bottomRadius,
                bottomRadius,
                bottomRadius,
                bottomRadius
            )
            // With a gradient, its stroke and corner fields are overwritten on the data object
            // itself before the drawable is built; otherwise a solid rounded background is drawn,
            // and a missing color falls back to 0, the transparent color int.
            data.gradientColor?.apply {
                this.strokeWidth = strokeWidth
                this.cornerRadiusArray = radius.toList()
                this.strokeColor = ZColorData.create(data.strokeColor, defaultColorRes = R.color.color_transparent)
                binding.root.background = getLinearGradientColorDrawable(context)
            }?: run {
                setRoundedBackgroundWithBorder(
                    getColorFromColorData(context, data.snippetBackgroundColor) ?: 0,
                    radius,
                    getColorFromColorData(context, data.strokeColor) ?: 0,
                    strokeWidth,
                    null,
                    null
                )
            }
        } else {
            // Not yet attached, so the same styling is deferred; the listener removes itself on
            // first attach, so it runs once.
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    removeOnAttachStateChangeListener(this)
                    ViewUtils2.setPaddings(this@TotalSavingsVH, data.layoutConfigData)
                    ViewUtils2.setMargins(this@TotalSavingsVH, data.layoutConfigData)
                    val radius = floatArrayOf(
                        topRadius,
                        topRadius,
                        topRadius,
                        topRadius,
                        bottomRadius,
                        bottomRadius,
                        bottomRadius,
                        bottomRadius
                    )
                    data.gradientColor?.apply {
                        this.strokeWidth = strokeWidth
                        this.cornerRadiusArray = radius.toList()
                        this.strokeColor = ZColorData.create(data.strokeColor, defaultColorRes = R.color.color_transparent)
                        binding.root.background = getLinearGradientColorDrawable(context)
                    }?: run {
                        setRoundedBackgroundWithBorder(
                            getColorFromColorData(context, data.snippetBackgroundColor) ?: 0,
                            radius,
                            getColorFromColorData(context, data.strokeColor) ?: 0,
                            strokeWidth,
                            null,
                            null
                        )
                    }
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }

        // Text binding does not wait for attachment.
        setTitle(data)
        setSubtitle(data)
        setRightText(data)
    }
}

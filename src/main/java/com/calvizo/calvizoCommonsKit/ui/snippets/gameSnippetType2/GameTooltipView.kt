/*
 * Shows a game tooltip as a LinearLayout that inflates a text frame into itself and fills it once,
 * during construction. The title is set at once, while the rounded ripple background takes its
 * colour from the data and falls back to white. That background is painted only while the view is
 * attached, so setData either paints it immediately or registers a one-shot attach listener that
 * paints it later.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.FrameTextBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTooltip.models.ToolTipGameData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class GameTooltipView @JvmOverloads constructor(val ctx: Context,
                              attrs: AttributeSet? = null,
                              defStyleAttr: Int = 0,
                              data: ToolTipGameData,
                              val listener: TooltipListener? = null): LinearLayout(ctx, attrs,defStyleAttr) {
    interface TooltipListener {
    }
    /**
     * Declared before the init block, so it is inflated and added to this layout before setData
     * reads it.
     */
    private val binding: FrameTextBinding =
        FrameTextBinding.inflate(LayoutInflater.from(ctx), this, true)

    init {
        setData(data)
    }

    private fun setData(data: ToolTipGameData) {
        with(binding) {
            // A view that is still being constructed is normally detached, so this usually takes
            // the deferred branch.
            if(isAttachedToWindow)
                ViewUtils2.setRoundedRippleBackground(
                    ViewUtils2.getColorFromData(context, data.bgColor) ?: ResourceUtils.getColor(R.color.white),
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_macro),
                    root
                )
            else addOnAttachStateChangeListener(TooltipAttachListener(this@GameTooltipView, this@GameTooltipView, data))
            // The title does not wait for attachment; it is set right away.
            ViewUtils2.setZTextData(text, ZTextData.create(20, data.title))
        }
    }

    // Applies the background once the view gets attached, then stops listening.
    class TooltipAttachListener(private val attachedView: View, private val tooltipView: GameTooltipView, private val data: ToolTipGameData): View.OnAttachStateChangeListener{
        override fun onViewAttachedToWindow(view: View) {
            // Removed first, so the background is painted at most once even if the view is
            // attached again.
            attachedView.removeOnAttachStateChangeListener(this)
            with(tooltipView.binding)
            {
                ViewUtils2.setRoundedRippleBackground(
                    ViewUtils2.getColorFromData(tooltipView.context, data.bgColor) ?: ResourceUtils.getColor(R.color.white),
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_macro),
                    root
                )
            }
        }

        override fun onViewDetachedFromWindow(view: View) {
        }

    }
}

/*
 * A strip with a title on the left and an optional markdown CTA on the right, drawn over a
 * background built from BgConfig. bind stores the data, fills or hides both texts, attaches click
 * handlers, and then applies the background and padding. A tap on either the CTA or the whole
 * strip calls onCustomStripClicked with the data and the tapped view's text. The CTA handler
 * captures interaction when bind runs, while the root handler reads it at click time. Set
 * interaction before bind if CTA taps must reach it.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.customStripView

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.base.core.customviews.textview.models.AutoSizeConfiguration
import com.calvizo.base.core.extensions.increaseTouchArea
import com.calvizo.base.core.extensions.setZTextData
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.calvizo.calvizoCommonsKit.databinding.QdReceiverDetailsStripViewBinding
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.setMarkdownTextData
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveTextSize
import com.zomato.ui.atomiclib.utils.setPaddingConfig
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.toFloatPx
import com.zomato.ui.atomiclib.utils.toIntPx

class CustomStripView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var stripData: CustomStripData? = null
    var interaction: CustomStripInteractionListener? = null

    val binding = QdReceiverDetailsStripViewBinding.inflate(LayoutInflater.from(context),this)

    /**
     * Radii come from stripData's bgConfig, while colors come from `config`; bind passes the same
     * object for both. The top radius fills the first four entries and the bottom radius the last
     * four. With top 8 and bottom null, the top corners get 8 dp in px and the bottom corners stay
     * square.
     */
    private fun setBgConfig(config: BgConfig?) {
        val rawTopRadius = stripData?.bgConfig?.topRadius?.toFloatPx() ?: 0f
        val rawBottomRadius = stripData?.bgConfig?.bottomRadius?.toFloatPx() ?: 0f
        val bgGradient = config?.gradient
        // A gradient wins over a flat color. Its cornerRadiusArray is written onto the data object
        // itself.
        if (bgGradient != null) {
            bgGradient.cornerRadiusArray = listOf(
                rawTopRadius, rawTopRadius, rawTopRadius, rawTopRadius,
                rawBottomRadius, rawBottomRadius, rawBottomRadius, rawBottomRadius
            )
            ViewStyleUtils.applyGradientBackground(
                view = this,
                data = bgGradient,
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
            )
        } else {
            val bgColor = ColorUtils.resolveAnyColor(
                context,
                config?.colorHex,
                config?.color
            )
            val radii = floatArrayOf(
                rawTopRadius, rawTopRadius, rawTopRadius, rawTopRadius,
                rawBottomRadius, rawBottomRadius, rawBottomRadius, rawBottomRadius
            )

            // Only the first border color token is used. If it is missing or resolves to null, the
            // border is transparent. Width falls back to 0 px.
            val borderColorSafe = CommonUtils.getItemSafely(0, config?.border?.colors).let { colorToken ->
                ColorUtils.resolveColorOrDefault(context, colorToken, null)
            } ?: ResourceUtils.getColor2(R.color.color_transparent)

            val borderWidthPx = config?.border?.width?.toIntPx() ?: 0

            com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground(
                this,
                bgColor,
                radii,
                borderColorSafe,
                borderWidthPx,
                null,
                null
            )
        }
    }

    /**
     * Steps run in this order: title, right CTA, CTA click, background, padding, then root click.
     * `data` may be null, which hides both texts.
     */
    fun bind(data: CustomStripData?, interactions: List<ActionItemData>?) {
        stripData = data
        data?.title.let {
            if(it != null) {
                // A missing font falls back to size 12. The size maps to a dimension resource
                // whose pixel offset feeds the auto-size configuration.
                val staticFontSize = it.font?.let {
                    resolveTextSize(it)
                } ?: 12
                val textSize = ZTextView.getTextSizeRes(staticFontSize)
                val autoSizeConfig = AutoSizeConfiguration(
                    4,
                    ResourceUtils.getDimensionPixelOffset2(textSize),
                    1,
                    0
                )
                binding.bottomStripTitle.visibility = VISIBLE
                // maxLines defaults to 1 when the title gives none.
                binding.bottomStripTitle.setZTextData(
                    ZTextData.Companion.create(
                        33,
                        it,
                        maxLines = it.maxLines ?: 1
                    ), autoSizeConfig
                )
            } else {
                binding.bottomStripTitle.visibility = GONE
            }
        }

        // The right CTA uses the listener set at bind time
        val listener = interaction
        stripData?.rightText.let {
            if(it != null) {
                binding.bottomStripRightCta.visibility = VISIBLE
                binding.bottomStripRightCta.setMarkdownTextData(ZTextData.Companion.create(
                    55,
                    it.textData
                ), stripData?.rightText)
                // Grows the right CTA's touch area by 32 dp on every side, once laid out.
                increaseTouchArea(32f, binding.bottomStripRightCta)
            } else {
                binding.bottomStripRightCta.visibility = GONE
            }
        }
        // This handler is attached even when the CTA is hidden. A null text is sent as "".
        binding.bottomStripRightCta.setOnClickListener {
            listener?.onCustomStripClicked(
                data = stripData,
                text = binding.bottomStripRightCta.text?.toString() ?: ""
            )
        }
        // This runs after stripData is assigned, since setBgConfig reads the radii from stripData.
        setBgConfig(stripData?.bgConfig)
        binding.root.setPaddingConfig(com.calvizo.calvizoCommonsKit.utils.CommonUtils.createCombinedLayoutConfig(stripData?.bgConfig?.padding, null))
        // This reads `interaction` when the tap happens, so a listener set after bind still gets
        // strip taps. It passes the title's text, or "" when that is null.
        binding.root.setOnClickListener {
            interaction?.onCustomStripClicked(
                data = stripData,
                text = binding.bottomStripTitle.text?.toString() ?: ""
            )
        }
    }


    /**
     * `text` is the label of whichever view was tapped: the right CTA or the title.
     */
    interface CustomStripInteractionListener {
        fun onCustomStripClicked(data: CustomStripData?, text: String?)
    }

    companion object {
        const val defaultCount = 0
    }
}

package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.basic

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import com.calvizo.calvizoCommonsKit.base.ui.dialog.TouchDispatchListener
import com.calvizo.calvizoCommonsKit.databinding.CheckRadioBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripClickDispatcher
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.CompoundButton
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.interaction.CompoundButtonInteractionListener
import com.calvizo.calvizoCommonsKit.utils.extensions.parsePaddingConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The plain compound button: a lone checkbox or radio button (whichever the data's button type
 * names) with no text around it. Each state (checked, unchecked) brings its own button tint and
 * scale and the frame's background and border; a tap toggles the button, and a press dims the
 * frame's children until it is released.
 */
class CompoundButtonSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interactionProvider: CompoundButtonInteractionListener? = null,
) : CompoundButton<CompoundButtonSnippetData>(ctx, attrs, defStyleAttr, interactionProvider) {

    override val binding: CheckRadioBinding =
        CheckRadioBinding.inflate(LayoutInflater.from(ctx), this, true)

    init {
        setOnClickListener(CreditsStripClickDispatcher(this, 4))
        setOnTouchListener(TouchDispatchListener(this, 10))
    }

    /**
     * Binds the state-independent parts (padding, alignment, whether taps are taken) and then the
     * look of the current state.
     */
    override fun updateCheckedUi() {
        super.updateCheckedUi()
        val data = currentData
        ViewUtils2.applyLayoutConfig(this, data?.padding?.parsePaddingConfig() ?: LayoutConfigData())
        gravity = when (data?.alignment) {
            "left", "start" -> Gravity.START or Gravity.CENTER_VERTICAL
            "right", "end" -> Gravity.END or Gravity.CENTER_VERTICAL
            else -> Gravity.CENTER
        }
        // Only an explicit false turns taps off; a missing value keeps the button tappable.
        isClickable = data?.isClickable != false
        onStateUpdated()
    }

    /**
     * Applies the style of the state now shown: the button's tint and scale, then the frame's
     * background and border. A state without data keeps the button untinted at full size on a
     * clear frame.
     */
    override fun onStateUpdated() {
        val stateData = if (checked) currentData?.checkedData else currentData?.uncheckedData
        val tint = ViewUtils2.getColorFromData(context, stateData?.buttonTint)
        val scale = stateData?.buttonScale ?: 1f
        compoundButton?.apply {
            buttonTintList = tint?.let { ColorStateList.valueOf(it) }
            scaleX = scale
            scaleY = scale
        }
        val borderWidth = stateData?.borderWidth?.let { ViewUtils2.dpToPx(it) } ?: 0
        ViewUtils2.setRoundedBackground(
            binding.radioContainer,
            ViewUtils2.getColorFromData(context, stateData?.bgColor),
            0,
            ViewUtils2.getColorFromData(context, stateData?.borderColor),
            borderWidth,
        )
    }
}

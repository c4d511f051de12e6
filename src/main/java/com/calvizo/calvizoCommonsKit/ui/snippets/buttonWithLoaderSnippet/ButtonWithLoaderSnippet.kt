/*
 * Binds ButtonWithLoaderSnippetData to a button with a loader inside a ConstraintLayout, and
 * applies padding, background colour, corner radius and elevation to this view. Taps on the loader
 * wrapper read the stored snippetData at click time. They report its click action and its non-null
 * secondary actions to the interaction, so nothing is reported until setData has run. The button
 * shown is either the data's button or its disabledButton, and showLoader toggles the loader.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.ButtonWithLoaderSnippetBinding
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.parsePaddingConfig
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ButtonWithLoaderSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ButtonWithLoaderSnippetInteraction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<ButtonWithLoaderSnippetData> {

    companion object {
        const val ZERO_INT = 0
    }

    /**
     * Icon size in pixels, set on the inner button after layout when there are icons and no loader
     * is shown.
     */
    private val spacing18 = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_18)

    /**
     * Inflated with this layout as parent.
     */
    val binding = ButtonWithLoaderSnippetBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The click listener reads this at tap time, so it always reflects the latest setData.
     */
    var snippetData: ButtonWithLoaderSnippetData? = null

    init {
        // Nothing is reported when snippetData, its button or its click action is null, and null
        // entries are dropped from the secondary actions.
        binding.loaderButton.setOnClickListener {
            snippetData?.button?.clickAction?.let {
                interaction?.onButtonWithLoaderSnippetClicked(
                    snippetData,
                    it,
                    snippetData?.button?.secondaryClickActions?.filterNotNull()
                )
            }
        }
    }

    override fun setData(data: ButtonWithLoaderSnippetData?) {
        data ?: return
        this.snippetData = data
        with(binding) {
            val padding = data.padding
            ViewUtils2.applyLayoutPadding(
                this@ButtonWithLoaderSnippet,
                padding?.let { it.parsePaddingConfig() }
            )
            // A missing or unresolvable colour clears the background instead of keeping an earlier
            // one.
            val bgColor = ColorUtils.resolveColor(context, data.bgColor)
            if (bgColor != null) {
                setBackgroundColor(bgColor)
            } else {
                background = null
            }
            ViewStyleUtils.applyCornerRadius(this@ButtonWithLoaderSnippet, data)

            val isActionDisabled = data.button?.isActionDisabled

            // Null when isActionDisabled is null, and false only for the value 1.
            val isButtonEnabled = isActionDisabled?.let { it != 1 }

            // For example, isActionDisabled 1 with no disabledButton disables the button; with a
            // disabledButton the button stays enabled and takes disabledButton's look; a null flag
            // leaves it enabled.
            loaderButton.button?.isEnabled =
                (if (data.disabledButton == null) isButtonEnabled else null) ?: true

            if (isButtonEnabled == false && data.disabledButton != null) {
                ZButtonWithLoader.applyButtonData(loaderButton, data.disabledButton)
                // Clearing the ripple removes press feedback from the disabled look.
                loaderButton.button?.rippleColor = null
            } else {
                ZButtonWithLoader.applyButtonData(loaderButton, data.button)
            }

            if (data.showLoader == true) {
                loaderButton.runWhenLaidOut(null, true)
            } else {
                loaderButton.runWhenLaidOut(null, false)
                val buttonView = loaderButton.button
                val hasPrefixOrSuffixIcon = data.suffixIcon != null || data.prefixIcon != null
                if (hasPrefixOrSuffixIcon && buttonView != null) {
                    // Icons are sized once the button has been laid out.
                    buttonView.post {
                        buttonView.iconSize = spacing18
                    }
                }
            }

            // Null elevation resets this view to 0, so a rebind clears an earlier value.
            elevation = data.elevation?.toFloat() ?: 0f
        }
    }

    /**
     * Sets all three levels so none of them keeps taking taps.
     */
    fun setChildViewClickable(isClickable: Boolean) {
        with(binding) {
            loaderButton.button?.isClickable = isClickable
            loaderButton.isClickable = isClickable
            root.isClickable = isClickable
        }
    }

    /**
     * Null hides the view as GONE without changing snippetData.
     */
    fun setDataWithVisibility(data: ButtonWithLoaderSnippetData?) {
        if (data == null) {
            visibility = GONE
        } else {
            setData(data)
            visibility = VISIBLE
        }
    }

    /**
     * Returns the inner button's current text colour; textColor is used only when there is no
     * inner button, where "text" picks green 700 and anything else picks white.
     */
    fun resolveTextColor(textColor: String?): Int {
        val buttonTextColor = binding.loaderButton.button?.currentTextColor
        return buttonTextColor ?: ResourceUtils.getColor(
            if (textColor == "text") R.color.sushi_green_700 else R.color.sushi_white
        )
    }
}

/*
 * Renders a button with a loader from ButtonWithLoader3DSnippetData and styles it as a raised 3D
 * button. setData chooses between the normal and the disabled button data and can run their text
 * through the template processor. It then toggles the loader and shifts the inner button up and
 * left over a dark rounded backing. Last, it installs a TranslateTouchListener built from those
 * offsets, with this view's performClick as the click action. setDataWithVisibility wraps setData
 * and hides the view when the data is null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calvizo.base.utility.extensions.clone
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.ButtonWithLoaderSnippetBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet3d.ButtonWithLoader3DSnippetData
import com.calvizo.calvizoCommonsKit.utils.TranslateTouchListener
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ButtonWithLoader3dSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ButtonWithLoader3DSnippetInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ButtonWithLoader3DSnippetData> {

    /**
     * Inflated with this view as parent, so the layout's views sit inside this FrameLayout and are
     * reached through loaderButton.
     */
    val binding: ButtonWithLoaderSnippetBinding =
        ButtonWithLoaderSnippetBinding.inflate(LayoutInflater.from(context), this)

    companion object {
        const val ZERO_INT = 0
    }

    /**
     * Holds the last non-null data passed to setData.
     */
    var snippetData: ButtonWithLoader3DSnippetData? = null

    /**
     * Icon size in pixels, set on the inner button when there is a prefix or suffix icon and no
     * loader is shown.
     */
    private val spacing18 = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_18)

    /**
     * Clipping is off on this view and on the inflated root so the button and its shadow can draw
     * outside the bounds, since setData shifts the button with negative translations.
     */
    init {
        clipChildren = false
        clipToPadding = false
        with(binding.root) {
            clipChildren = false
            clipToPadding = false
        }
    }

    override fun setData(data: ButtonWithLoader3DSnippetData?) {
        // Null data leaves the view and snippetData unchanged.
        data ?: return
        this.snippetData = data
        with(binding) {
            // Null when there is no button, otherwise true unless isActionDisabled is 1.
            val isButtonEnabled = data.button?.let { it.isActionDisabled != 1 }
            val disabledButton = data.disabledButton
            // For example, isActionDisabled 1 with no disabledButton gives false, while
            // isActionDisabled 1 with a disabledButton gives true because disabledButton supplies
            // the disabled look; no button at all gives true.
            loaderButton.button?.isEnabled = (if (disabledButton == null) isButtonEnabled else null) ?: true

            val templateProcessor = data.templateProcessorConfig?.processor
            if (isButtonEnabled == false && disabledButton != null) {
                // The text is processed on the result of clone() rather than on the data's own
                // button, falling back to the unprocessed button when clone() returns null.
                val disabledCopy = if (templateProcessor != null) {
                    disabledButton.clone()?.apply {
                        this.text = templateProcessor.processTemplate(this.text)
                    } ?: disabledButton
                } else {
                    disabledButton
                }

                ZButtonWithLoader.applyButtonData(loaderButton, disabledCopy)
                // Clearing the ripple removes press feedback from the disabled styling.
                loaderButton.button?.rippleColor = null
            } else {
                val buttonCopy = if (templateProcessor != null) {
                    data.button?.clone()?.apply {
                        this.text = templateProcessor.processTemplate(this.text)
                    } ?: data.button
                } else {
                    data.button
                }

                ZButtonWithLoader.applyButtonData(loaderButton, buttonCopy)
            }

            // Stores the text now shown on the button into its current data.
            loaderButton.button?.currentData?.modifiedCharsequence = loaderButton.button?.text

            if (data.showLoader == true) {
                loaderButton.runWhenLaidOut(null, true)
            } else {
                loaderButton.runWhenLaidOut(null, false)
                val buttonView = loaderButton.button
                val hasPrefixOrSuffixIcon = data.prefixIcon != null || data.suffixIcon != null
                if (hasPrefixOrSuffixIcon && buttonView != null) {
                    // Icons are sized once the button has been laid out.
                    buttonView.post {
                        buttonView.iconSize = spacing18
                    }
                }
            }

            // Sets this snippet's elevation, not the binding's, and null means 0.
            elevation = data.elevation?.toFloat() ?: 0f
            val zButton = loaderButton.button
            // Taps seen by the touch listener go to this view's performClick, so any click
            // listener set on the snippet receives them.
            val clickAction: () -> Unit = { performClick() }

            // Raises the button over a dark rounded backing to give it a pressable 3D look.
            val backColor = ResourceUtils.getColorFromContext(loaderButton.context, R.color.sushi_black)
            val backCornerRadius = ResourceUtils.getDimension(R.dimen.sushi_corner_radius)

            // These offsets move the button 6 left and 9 up off the backing, and the touch
            // listener is given the same values.
            val transX = -6f
            val transY = -9f
            zButton?.translationX = transX
            zButton?.translationY = transY
            zButton?.apply {
                setStrokeColor(ColorStateList.valueOf(backColor))
                setStrokeWidth(3)
            }
            // The backing is painted on loaderButton in the same colour as the button's stroke, so
            // the exposed edge reads as the side of the button.
            ViewBackgroundUtils.setSolidCornerBackground(backColor, backCornerRadius, loaderButton)
            // Each setData call replaces this listener with one built from the current values.
            zButton?.setOnTouchListener(TranslateTouchListener(90L, transX, transY, clickAction))
        }
    }

    /**
     * Sets the inner button, the loader wrapper and the root alike, so none of them keeps taking
     * taps.
     */
    fun setChildViewClickable(isClickable: Boolean) {
        with(binding) {
            loaderButton.button?.isClickable = isClickable
            loaderButton.isClickable = isClickable
            root.isClickable = isClickable
        }
    }

    /**
     * Null hides the view as GONE and leaves snippetData as it was; otherwise the data is bound
     * first and the view is then shown.
     */
    fun setDataWithVisibility(data: ButtonWithLoader3DSnippetData?) {
        if (data == null) {
            visibility = GONE
        } else {
            setData(data)
            visibility = VISIBLE
        }
    }
}

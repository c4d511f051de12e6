/*
 * A selectable row view that shows a radio button or a checkbox beside a title, a suffix text and
 * an image. It inflates its layout into itself once, then rebuilds every part from `currentData`
 * (held by the base class) each time `updateCheckedUi` runs. The button position decides which
 * children toggle the selection and which fire the data's click action. The enabled flag decides
 * the tint state, whether the whole row toggles or reports to the provider, and how opaque the
 * image is. The provider is optional, and each call made on it directly is skipped when it is null
 * or not an `ActionEventListener`.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.selectionButton

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.ActionEventListener
import com.calvizo.calvizoCommonsKit.databinding.CheckableRowBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.CompoundButton
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.interaction.CompoundButtonInteractionListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonPosition
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonType
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.setClickListener
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setPadding
import com.zomato.ui.atomiclib.utils.setViewSize
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.R.attr

class CompoundButtonTypeWithSuffixText @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @JvmField val interactionProvider: CompoundButtonInteractionListener? = null,
) : CompoundButton<CompoundButtonDataTypeWithSuffixText>(
    ctx, attrs, defStyleAttr, interactionProvider) {

    /**
     * Inflating with attach set to true adds the layout's views as children of this row as soon as
     * it is constructed, before any data is bound.
     */
    override val binding: CheckableRowBinding =
        CheckableRowBinding.inflate(LayoutInflater.from(ctx), this, true)

    /**
     * A tap on the row's selection parts: an enabled row toggles, a disabled one is reported to
     * the provider as a click on a disabled button.
     */
    private fun handleCallbackClick() {
        // The second argument is 0 only when `isEnabled` is exactly false. It is 1 when the row is
        // enabled and also when `currentData` or its flag is null.
        CompoundButtonSelectionClickListener(this, if (currentData?.isEnabled == false) 0 else 1).onClick(this)
    }

    /** Hands the row's click action to the provider, when it handles actions. */
    private fun actionClick(action: ActionItemData) {
        (interactionProvider as? ActionEventListener)?.handleClickActionEvent(action)
    }

    /**
     * These are lazy, so the dimensions are read on first use in `updateCheckedUi`, not at
     * construction.
     */
    private val dimenZero by lazy { ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0) }
    private val dimenEight by lazy { ResourceUtils.getDimensionPixelSize(R.dimen.size_8) }
    private val dimenTwelve by lazy { ResourceUtils.getDimensionPixelSize(R.dimen.size_12) }

    override fun updateCheckedUi() {
        // The base update runs first, and everything below then overwrites the row's own views
        // from the current data.
        super.updateCheckedUi()

        // Only `RADIO_BUTTON` shows the radio. Any other type, or null data, shows the checkbox.
        if (currentData?.buttonType == CompoundButtonType.RADIO_BUTTON) {
            binding.radioButton.visibility = View.VISIBLE
            binding.checkBox.visibility = View.GONE
        } else {
            binding.radioButton.visibility = View.GONE
            binding.checkBox.visibility = View.VISIBLE
        }
        // With `RIGHT`, the checkbox and the title toggle the selection, the suffix fires
        // `clickAction`, and the radio and the image get empty listeners. Both texts get
        // `dimenEight` as their first padding value.
        if (currentData?.buttonPosition == CompoundButtonPosition.RIGHT) {
            setPadding(
                binding.titleTv,
                dimenEight,
                dimenZero,
                dimenZero,
                dimenZero
            )
            setPadding(
                binding.suffixTv,
                dimenEight,
                dimenZero,
                dimenZero,
                dimenZero
            )
            binding.radioButton.setClickListener { }

            binding.checkBox.setClickListener {
                handleCallbackClick()
            }

            binding.suffixTv.setClickListener {
                currentData?.clickAction?.let {
                    actionClick(it)
                }
            }

            binding.imageView.setClickListener { }

            binding.titleTv.setClickListener {
                handleCallbackClick()
            }
        } else {
            // Any position other than `RIGHT`, including null data, lands here: the checkbox, the
            // image and the title fire `clickAction` instead of toggling. Only the title's padding
            // is set, so the suffix keeps whatever padding it already had.
            setPadding(
                binding.titleTv,
                dimenTwelve,
                dimenZero,
                dimenZero,
                dimenZero
            )
            binding.radioButton.setClickListener { }

            binding.checkBox.setClickListener {
                currentData?.clickAction?.let {
                    actionClick(it)
                }
            }

            binding.suffixTv.setClickListener { }

            binding.imageView.setClickListener {
                currentData?.clickAction?.let {
                    actionClick(it)
                }
            }

            binding.titleTv.setClickListener {
                currentData?.clickAction?.let {
                    actionClick(it)
                }
            }
        }
        // `ColorStateList` uses the first state set that matches. A disabled control therefore
        // takes `sushi_grey_300`, and an enabled one takes the theme's `themeColor500`.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled)
        )
        val colors = intArrayOf(
            ResourceUtils.getColor(R.color.sushi_grey_300),
            ThemeUtils.getColorFromTheme(attr.themeColor500, context)
        )
        val colorStateList = ColorStateList(states, colors)
        binding.checkBox.buttonTintList = colorStateList
        binding.radioButton.buttonTintList = colorStateList


        currentData?.image?.let {
            // A missing width or height falls back to -2, which is the value of `WRAP_CONTENT`.
            binding.imageView.setViewSize(it.width?.toPixels() ?: -2, it.height?.toPixels() ?: -2)

            // With no border, the radius and the width are 0. The border colour is the first entry
            // of the border colours, or white when that resolves to null.
            val borderRadiusValue = it.border?.radius?.toPixels()?.toFloat() ?: 0f
            val borderWidth = it.border?.width?.toPixels() ?: 0
            val color = ColorUtils.resolveColor(context, CommonUtils.getOrNull(0, it.border?.colors))
                ?: ResourceUtils.getColor(R.color.sushi_white)

            // The image and its overlay use the same radius, so the overlay's transparent fill and
            // its border stroke line up with the rounded corners.
            applyCornerRadius(0, borderRadiusValue, binding.imageView)
            binding.imageOverlay.setRoundedRectBackground(
                ResourceUtils.getColor(R.color.color_transparent),
                borderRadiusValue,
                color,
                borderWidth
            )
        }

        binding.imageView.setImage(currentData?.image, null)
        // `isEnabled` is a nullable Boolean, so only an explicit false disables the controls.
        // True, or null data, enables the controls and makes a tap anywhere on the row toggle the
        // selection.
        when (currentData?.isEnabled) {
            false -> {
                binding.radioButton.isEnabled = false
                binding.checkBox.isEnabled = false
                // A disabled row gets a row click listener only when it has a click action, and
                // that listener reports the data through `onAmbiguousRadioCheckChanged`.
                if (currentData?.clickAction!=null) {
                    setOnClickListener {
                        interactionProvider?.onAmbiguousRadioCheckChanged(currentData)
                    }
                }
            }

            else -> {
                binding.radioButton.isEnabled = true
                binding.checkBox.isEnabled = true
                setOnClickListener {
                    handleCallbackClick()
                }
            }
        }
        // The title and the suffix are rebound from `titleData` and `suffixData` on every update,
        // even when that data is null.
        binding.titleTv.bindTextDataWithDefaults(ZTextData.create(14, currentData?.titleData))
        binding.suffixTv.bindTextDataWithDefaults(ZTextData.create(22, currentData?.suffixData))

        // The image is dimmed to 40% opacity only when isEnabled is exactly false.
        if (currentData?.isEnabled != false) {
            binding.imageView.alpha = 1f
        } else {
            binding.imageView.alpha = 0.4f
        }
    }

    companion object {
        /** Read by the Java click listener when it first touches this class; carries no setting. */
        const val version = 0
    }
}

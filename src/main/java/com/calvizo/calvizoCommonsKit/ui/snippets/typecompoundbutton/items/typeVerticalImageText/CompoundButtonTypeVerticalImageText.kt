/*
 * A selectable card view shows an image, a title, an optional subtitle, overlay badges and a
 * stepper or notify-me call to action, and it restyles its background and image whenever its
 * checked flag changes. The checked flag chooses between checkedData and uncheckedData for the
 * background colour, the border colour and the image. updateCheckedUi binds every part from
 * currentData and then calls onStateUpdated, which redraws the background. toggleCheckedState and
 * setChecked let the parent update the state first and then redraw with image animation on.
 * Notify-me results come back through onListResult and are forwarded to the interaction provider.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.MergedListeners
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.interaction.ListResultListener
import com.calvizo.calvizoCommonsKit.databinding.QdLayoutCompoundButtonVerticalSnippetTypeBinding
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.ProductCardTextBinder
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.MultiActionLambda
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripClickDispatcher
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.CompoundButton
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonType
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.stepper.bindStepperInteraction
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.convertToPixels
import com.zomato.ui.atomiclib.utils.dp

class CompoundButtonTypeVerticalImageText @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: BaseCalvizoSnippetInteractionProvider? = null,
) : CompoundButton<CompoundButtonDataTypeVerticalImageText>(ctx, attrs, defStyleAttr, interaction),
    ListResultListener {
    /**
     * The layout is inflated with attachToParent true, so its views become direct children of this
     * view.
     */
    override val binding =
        QdLayoutCompoundButtonVerticalSnippetTypeBinding.inflate(LayoutInflater.from(ctx), this, true)

    init {
        setOnClickListener(CreditsStripClickDispatcher(this, 6))

        // The stepper interaction is bound inside the stepper's onInflated callback rather than
        // here, pointing it at this view.
        binding.stepper.onInflated = {
            it.bindStepperInteraction(MergedListeners(this@CompoundButtonTypeVerticalImageText, 13))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * If currentData is null, a null image goes to bindImage at the size_64 dimension.
     */
    private fun setImage(animate: Boolean) {
        val imageData = if (checked) {
            currentData?.checkedData
        } else {
            currentData?.uncheckedData
        }?.imageData
        // The animate flag is written into the shared data model itself, so it stays set on that
        // model until the next call overwrites it.
        imageData?.animationData?.animate = animate
        binding.media.bindImage(
            imageData,
            ResourceUtils.getDimensionPixelOffset(R.dimen.size_64)
        )
    }

    override fun onStateUpdated() {
        val stateData = if (checked) {
            currentData?.checkedData
        } else {
            currentData?.uncheckedData
        }
        // cornerRadius overrides both edges. For example, with cornerRadius null, topRadius 8 and
        // bottomRadius null, the top gets 8 converted to pixels and the bottom gets 0f.
        val imageRadius = currentData?.cornerRadius?.convertToPixels() ?: currentData?.topRadius?.convertToPixels() ?: 0f
        val bottomRadius = currentData?.cornerRadius?.convertToPixels() ?: currentData?.bottomRadius?.convertToPixels() ?: 0f
        // Top corners first, then bottom corners
        val cornerRadii = FloatArray(8)
        cornerRadii[0] = imageRadius
        cornerRadii[1] = imageRadius
        cornerRadii[2] = imageRadius
        cornerRadii[3] = imageRadius
        cornerRadii[4] = bottomRadius
        cornerRadii[5] = bottomRadius
        cornerRadii[6] = bottomRadius
        cornerRadii[7] = bottomRadius

        // An unresolved background or border colour falls back to sushi_white. A missing
        // borderWidth falls back to sushi_spacing_femto; a given width is in dp and is converted
        // to pixels.
        binding.container.setRoundedBackgroundWithBorder(
            ColorUtils.resolveColor(context, stateData?.bgColor) ?: ResourceUtils.getColor(R.color.sushi_white),
            cornerRadii,
            ColorUtils.resolveColorOrDefault(context, stateData?.borderColor, null) ?: ResourceUtils.getColor(R.color.sushi_white),
            currentData?.borderWidth?.dp ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
            null,
            null,
        )
    }

    override fun updateCheckedUi() {
        super.updateCheckedUi()
        setImage(false)
        // This rebinds every part, but the image loads without animation, unlike on a state
        // change.
        val titleData = currentData?.titleData
        binding.title.bindTextDataWithDefaults(ZTextData.create(13, titleData))
        val subtitleData = currentData?.subtitleData
        if (subtitleData != null) {
            // Style 12 is none of the binder's listed styles: the text is bound as a
            // CalvizoTextView of type 24.
            binding.subtitle.setData(
                ProductCardTextBinder(
                    subtitleData,
                    12
                )
            )
        } else {
            // Without subtitle data, the subtitle takes no space in the layout.
            binding.subtitle.visibility = View.GONE
        }
        // This runs after the text binding so that the background matches the current checked
        // state.
        onStateUpdated()
        binding.checkBox.visibility =
            if (currentData?.buttonType == CompoundButtonType.CHECK_BOX) View.VISIBLE else View.GONE

        val overlayBadges = currentData?.overlayBadgesData

        if (overlayBadges != null) {
            // The overlay uses only cornerRadius, ignoring topRadius, and defaults to 0f.
            val cornerRadius = currentData?.cornerRadius?.convertToPixels() ?: 0f
            binding.overlayView.setData(overlayBadges)
            applyCornerRadius(0, cornerRadius, binding.overlayView)
        } else {
            binding.overlayView.visibility = View.GONE
        }

        // ctaData.type chooses the control: "stepper" shows the stepper only, "notify_me" shows
        // notify-me only, and any other or null type hides both.
        if (currentData?.ctaData?.type == "stepper") {
            binding.stepper.setData {
                setData(currentData?.ctaData?.stepperData)
            }
            binding.notifyMe.visibility = View.GONE
        } else if (currentData?.ctaData?.type == "notify_me") {
            val notifyMeData = currentData?.ctaData?.notifyMeData

            if (notifyMeData != null) {
                // The callback is set before setData. It makes this view the notify-me view's
                // interaction and shifts it 4dp to the right.
                binding.notifyMe.onInflated = {
                    it.interaction = this@CompoundButtonTypeVerticalImageText
                    it.translationX = 4.dp.toFloat()
                }
                binding.notifyMe.setData { MultiActionLambda(notifyMeData, 6).invoke(this) }
            } else {
                binding.notifyMe.visibility = View.GONE
            }
            // INVISIBLE rather than GONE keeps the stepper's space in the layout.
            binding.stepper.visibility = View.INVISIBLE
        } else {
            binding.stepper.visibility = View.GONE
            binding.notifyMe.visibility = View.GONE
        }
    }

    override fun onListResult(list: ArrayList<*>?) {
        // Elements that are not ActionItemData are dropped, and a null list is forwarded as null.
        interaction?.onCompoundButtonNotifyMeClicked(currentData, list?.filterIsInstance<ActionItemData>())
    }

    /**
     * After the parent flips the state, the background and the image are redrawn, with the image
     * animated.
     */
    override fun toggleCheckedState() {
        super.toggleCheckedState()
        onStateUpdated()
        setImage(true)
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        onStateUpdated()
        setImage(true)
    }

}

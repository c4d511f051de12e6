/*
 * Renders a product add-to-cart strip inside a FrameLayout: name, variant, subtitle, two info
 * texts, an optional offer tag, one call-to-action (notify-me, stepper or custom button), an
 * optional receiver strip at the bottom, and a hidden panel with update-previous and add-new
 * buttons. setData binds a whole item and always puts the view back in its default state, with the
 * main strip showing and the update-or-add panel hidden. toggleUpdateOrAdd later swaps between
 * those two containers. Every button, strip and adapter callback goes to the optional interaction
 * listener and passes the data field as it is at click time, so callbacks always report the item
 * bound most recently.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D

import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.databinding.AtcStrip3DBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.CustomCtaData
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1.BStoriesSnippetType1ActionHandler
import com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText.ImageWithOverlappingTextBinder
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeData
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardHorizontal.StripDataBinder
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.base.core.extensions.setTextData
import com.calvizo.calvizoCommonsKit.utils.extensions.setClickListener
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisibleIf
import com.calvizo.calvizoCommonsKit.utils.stepper.bindStepperInteraction
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.setTextData
import com.calvizo.calvizoCommonsKit.base.interaction.ListResultListener

/**
 * The interaction listener is fixed when the view is built and cannot be replaced later. Data
 * arrives only through setData.
 */
class ProductAtcStripType3DView(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    interactionListener: ProductAtcStripInteraction? = null,
) : FrameLayout(ctx, attrs, defStyle), SnippetLifecycleHolder<ProductAtcStripType3DData> {

    /**
     * Every callback receives the currently bound data. That data is null if the user acts before
     * setData has accepted an item.
     */
    interface ProductAtcStripInteraction : CustomStripView.CustomStripInteractionListener {
        fun onTypeProductAtcStripUpdateCustomisationButtonClicked(data: ProductAtcStripType3DData?)
        fun onTypeProductAtcStripAddNewItemButtonClicked(data: ProductAtcStripType3DData?)
        fun onTypeProductAtcStripProductAdded(
            data: ProductAtcStripType3DData?,
            actionList: List<ActionItemData>?,
        )

        fun onTypeProductAtcStripProductRemoved(
            data: ProductAtcStripType3DData?,
            actionList: List<ActionItemData>?,
        )

        fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripType3DData?)
        fun onTypeProductAtcStripNotifyMeClicked(
            data: ProductAtcStripType3DData?,
            actionList: List<ActionItemData>?,
        )

        fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripType3DData?)
    }

    /**
     * Turns a generic list result into the notify-me callback. It keeps only the ActionItemData
     * elements, and a null list is passed on as a null action list.
     */
    class InteractionNotifyMeAdapter(private val view: ProductAtcStripType3DView) :
        ListResultListener {
        override fun onListResult(list: ArrayList<*>?) {
            view.interaction?.onTypeProductAtcStripNotifyMeClicked(view.data, list?.filterIsInstance<ActionItemData>())
        }
    }

    companion object {
        const val ZERO_VALUE = 0
    }

    private val binding: AtcStrip3DBinding

    /**
     * Set only by setData, and only to a non-null item. Click lambdas read this field when the
     * click happens, not when they are created.
     */
    @JvmField var data: ProductAtcStripType3DData? = null

    val interaction: ProductAtcStripInteraction? = interactionListener

    /**
     * Holds the latest update-or-add animation so that the next toggle can cancel it before
     * replacing it.
     */
    private var animatorSet: AnimatorSet? = null

    init {
        // Inflating with this view as the parent attaches the layout directly into this
        // FrameLayout.
        binding = AtcStrip3DBinding.inflate(LayoutInflater.from(ctx), this)

        // Clipping keeps the translated containers inside this view's bounds while they move.
        clipChildren = true
        clipToOutline = true
        setBackgroundColor(ResourceUtils.getColor(R.color.white))
        // Animates layout changes among this view's children, in addition to the explicit
        // translation animators built in toggleUpdateOrAdd.
        layoutTransition = LayoutTransition()
        binding.stepper.bindStepperInteraction(
            AtcStripStepperListener(this)
        )
        // The listener is attached once in init rather than on each bind. It still reports the
        // right item, because it reads data lazily.
        binding.updatePreviousButton.doOnInflate { button ->
            button.setClickListener {
                interaction?.onTypeProductAtcStripUpdateCustomisationButtonClicked(data)
            }
        }
        binding.addNewButton.doOnInflate { button ->
            button.setClickListener {
                interaction?.onTypeProductAtcStripAddNewItemButtonClicked(data)
            }
        }
        // The custom strip reports its clicks, with the receiver strip data it was bound with, to
        // this view's interaction.
        binding.bottomStrip.doOnInflate { strip -> strip.interaction = interaction }
        binding.infoText.compoundDrawablePadding = ResourceUtils.getDimensionPixelOffset(
            R.dimen.sushi_spacing_micro
        )
    }

    // Cancels the running animation before replacing it
    private fun setAnimatorSet(set: AnimatorSet?) {
        animatorSet?.cancel()
        animatorSet = set
    }

    /**
     * The handler wraps the notify-me data together with this view. The literal 25 is passed
     * through unchanged.
     */
    private fun setNotifyMeView(data: NotifyMeData?) {
        binding.notifyMe.setData(
            BStoriesSnippetType1ActionHandler(
                25,
                this,
                data
            )
        )
    }

    private fun setStepperView(data: StepperData) {
        binding.stepper.setData(data)
    }

    override fun releaseResources() { /* No op */
    }

    /**
     * A null or false argument shows the main strip, and only true shows the update-or-add panel.
     * When the panel is already visible, the method returns early, so neither the animation nor
     * the impression tracking is repeated.
     */
    fun toggleUpdateOrAdd(show: Boolean?) {
        val bool = show == true
        if (bool) {
            if (binding.updateOrAddContainer.visibility == VISIBLE) {
                return
            }
            binding.atcStripContainer.visibility = GONE
            binding.updateOrAddContainer.visibility = VISIBLE
            // Giving ofFloat a single value sets only the end point, so the animator runs from the
            // current translationY to 0. The set lasts 300 ms and is stored through
            // setAnimatorSet, which cancels any earlier set first.
            val animator = ObjectAnimator.ofFloat(
                binding.updateOrAddContainer,
                View.TRANSLATION_Y,
                0f
            )
            AnimatorSet().apply {
                duration = 300
                play(animator)
                setAnimatorSet(this)
            }

            // Impressions for both panel buttons are tracked each time the panel switches from
            // hidden to visible. Either may be null when no item is bound.
            AnalyticsHelper.trackWidgetImpression(
                data?.addNewItemButtonData
            )
            AnalyticsHelper.trackWidgetImpression(
                data?.updatePreviousCustomisationButtonData
            )
        } else {
            // This branch has no early-return guard, so every call that hides the panel builds a
            // fresh animator.
            binding.updateOrAddContainer.visibility = GONE
            binding.atcStripContainer.visibility = VISIBLE
            val animator = ObjectAnimator.ofFloat(
                binding.atcStripContainer,
                View.TRANSLATION_Y,
                0f
            )
            AnimatorSet().apply {
                duration = 300
                play(animator)
                setAnimatorSet(this)
            }
            // The stepper and both info texts are refreshed here only when the bound CTA carries
            // stepperData. Otherwise they keep whatever setData last wrote.
            data?.let {
                it.ctaData?.stepperData?.let { stepperData ->
                    setStepperView(stepperData)
                    binding.infoText.setTextData(
                        data?.infoText
                    )
                    binding.infoText2.setTextData(
                        data?.infoText2
                    )
                }
            }
        }
    }

    override fun resetState() { /* No op */
    }

    /**
     * A null item is ignored, and the previous binding stays on screen. Elevation is converted
     * from dp to pixels and falls back to 0 when absent.
     */
    override fun setData(item: ProductAtcStripType3DData?) {
        if (item == null) return
        data = item
        this.elevation = item.elevation?.let { com.zomato.ui.atomiclib.utils.ViewUtils.dpToPx(it).toFloat() } ?: 0f
        isEnabled = false
        // The shimmer shows only when both flags are true. With showLoading true and isLoading
        // false, it stays hidden.
        binding.shimmerGroup.setVisibleIf(data?.showLoading == true && data?.isLoading == true)
        binding.tvTitle.setTextData(
            data?.nameData
        )
        binding.tvTitle2.setTextData(
            data?.variantData
        )
        binding.subtitle.setTextData(
            data?.subtitle
        )
        binding.infoText.setTextData(data?.infoText)
        binding.infoText2.setTextData(
            data?.infoText2
        )
        // The tag starts hidden and becomes visible only when offerTagData exists and the item is
        // not in the shimmer state. For example, with showLoading true and isLoading true, the tag
        // stays hidden even when tag data is present.
        binding.tvOfferTag.visibility = GONE
        data?.offerTagData?.let { tagData ->
            (if (data?.showLoading == true && data?.isLoading == true) {
                null
            } else {
                tagData
            })?.let { offTag ->
                binding.tvOfferTag.apply {
                    visibility = VISIBLE
                    setTextData(offTag.tagText)
                    // An explicit cornerRadius is converted to pixels, and otherwise the micro
                    // spacing dimension is used.
                    val radius = offTag.cornerRadius?.let { ViewUtils.intToPx(it).toFloat() }
                        ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                            .toFloat()
                    // A solid tag colour takes precedence over a gradient, and sushi_blue_400 is
                    // passed as the fallback colour resource. Each style sets its own padding,
                    // with wider end padding in the gradient case.
                    if (offTag.tagColorData != null) {
                        ViewUtils.setBackgroundWithCorners(
                            this,
                            CalvizoUiHelpers.resolveColorResource(
                                R.color.sushi_blue_400,
                                ColorUtils,
                                context,
                                offTag.tagColorData
                            ),
                            ViewUtils.getCornerRadii(CornerRadiusData(isRounded = true), radius)
                        )
                        setPadding(
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                        )
                    } else {
                        ViewUtils.setGradientBackground(
                            this,
                            offTag.gradientColorData?.apply {
                                // The eight values are the x and y radii for the four corners.
                                // apply writes them straight into the bound gradientColorData
                                // object.
                                cornerRadiusArray = listOf(radius, radius, radius, radius, radius, radius, radius, radius)
                            },
                            GradientDrawable.Orientation.LEFT_RIGHT
                        )
                        setPadding(
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini),
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                            ResourceUtils.getDimensionPixelSize(R.dimen.qd_padding_15),
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                        )
                    }

                } ?: kotlin.run {
                    binding.tvOfferTag.visibility = GONE
                }
            }
        }

        // All three CTA views start hidden on every bind. Only the custom-button branch below sets
        // a visibility itself, and an unmatched or null CTA leaves all three hidden.
        binding.stepper.visibility = GONE
        binding.notifyMe.visibility = GONE
        binding.customButton.visibility = GONE
        when (val cta = data?.ctaData?.data) {
            is NotifyMeData -> setNotifyMeView(cta)
            is StepperData -> setStepperView(cta)
            is CustomCtaData -> {
                binding.customButton.apply {
                    visibility = VISIBLE
                    applyButtonData(cta.data)
                    ViewUtils.setViewSize(
                        this,
                        ResourceUtils.getDimensionPixelOffset(R.dimen.v2_stepper_width_normal),
                        ResourceUtils.getDimensionPixelOffset(R.dimen.padding_biggest)
                    )
                    // The text size is set explicitly first. Autosizing then scales the text
                    // between 4 dp and the medium stepper size in steps of 1 dp.
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        ResourceUtils.getDimension(R.dimen.sushi_textsize_500)
                    )
                    setAutoSizeTextTypeUniformWithConfiguration(
                        4,
                        (resources.getDimension(R.dimen.stepper_v2_text_size_medium) /
                            resources.displayMetrics.density).toInt(),
                        1,
                        TypedValue.COMPLEX_UNIT_DIP,
                    )
                    // Each bind replaces the previous click listener, so only one custom-button
                    // callback is ever registered.
                    setOnClickListener { interaction?.onTypeProductAtcStripCustomButtonClicked(data) }
                }
            }
            else -> {}
        }

        binding.shadowBg.visibility =
            if (data?.showShadow == true) VISIBLE else GONE

        // The bottom strip appears only when receiverStripData is present. Otherwise it is hidden,
        // so strip data from an earlier item does not linger on screen.
        binding.bottomStrip.apply {
            data?.receiverStripData?.let {
                visibility = VISIBLE
                setData(StripDataBinder(it, 3))
            } ?: kotlin.run {
                visibility = GONE
            }
        }
        // Each bind clears any earlier toggle by showing the main strip at translation 0 with the
        // update-or-add panel hidden.
        binding.atcStripContainer.visibility = VISIBLE
        binding.atcStripContainer.translationY = 0f
        binding.updateOrAddContainer.visibility = GONE
        val updatePreviousButtonData = data?.updatePreviousCustomisationButtonData
        val addNewItemButtonData = data?.addNewItemButtonData
        // The panel buttons are bound only when both button data objects exist. If either one is
        // missing, neither button is rebound, and the panel remains hidden.
        if (updatePreviousButtonData != null &&
            addNewItemButtonData != null
        ) {
            binding.updatePreviousButton.setData(
                ImageWithOverlappingTextBinder(updatePreviousButtonData, 3)
            )
            binding.addNewButton.setData(
                ImageWithOverlappingTextBinder(addNewItemButtonData, 4)
            )
        } else run {
            binding.updateOrAddContainer.visibility = GONE
        }
    }
}

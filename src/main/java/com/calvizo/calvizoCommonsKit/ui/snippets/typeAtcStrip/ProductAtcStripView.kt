/*
 * Renders a product row as a ConstraintLayout: titles, subtitle and info texts, an optional offer
 * tag, one call-to-action widget, a shadow and an optional bottom strip. setData stores the bound
 * item in the public data field and redraws every part. It hides the tag and all call-to-action
 * widgets first, then shows only what the new item asks for, so a reused view does not keep the
 * last item's state. The stepper listener and ProductAtcStripNotifyMeListener read data only when
 * an event fires, so they report whatever item was bound last.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.databinding.AtcStripBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.CustomCtaData
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1.BStoriesSnippetType1ActionHandler
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeData
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardHorizontal.StripDataBinder
import com.calvizo.calvizoCommonsKit.base.interaction.ListResultListener
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.ViewExtensions
import com.calvizo.calvizoCommonsKit.utils.stepper.bindStepperInteraction
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ProductAtcStripView(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ProductAtcStripInteraction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), SnippetLifecycleHolder<ProductAtcStripTypeData> {

    /**
     * This is a plain field so the listener classes can read it directly. It is null until the
     * first non-null setData, and it is never cleared afterwards.
     */
    @JvmField
    var data: ProductAtcStripTypeData? = null

    private val binding: AtcStripBinding =
        AtcStripBinding.inflate(LayoutInflater.from(context), this)

    init {
        // With clipping off, children may draw past their own bounds and past this layout's
        // bounds.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        isClickable = true
        isFocusable = true
        setBackgroundColor(ResourceUtils.getColor(R.color.white))
        // The stepper listener is attached once here, not in setData, because it reads data
        // lazily.
        binding.stepper.bindStepperInteraction(ProductAtcStripStepperListener(this))
        // The strip, once inflated, gets this view's interaction, so its strip callbacks reach the
        // same listener.
        binding.bottomStrip.doOnInflate { strip -> MultiActionLambda(this, 0).invoke(strip) }
        binding.infoText.compoundDrawablePadding =
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    }

    private fun setNotifyMeView(data: NotifyMeData) {
        binding.notifyMe.setData(
            BStoriesSnippetType1ActionHandler(24, this, data)
        )
    }

    private fun setStepperView(data: StepperData) {
        binding.stepper.setData(data)
    }

    /**
     * A null item returns early and leaves the previous data and views exactly as they were.
     */
    override fun setData(data: ProductAtcStripTypeData?) {
        data ?: return
        this.data = data
        // Elevation is given in dp and converted to px, so 2 dp on a density-3 screen gives 6 px.
        // A null value resets it to 0 so a reused view drops the old shadow.
        elevation = data.elevation?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f
        isEnabled = false
        // The shimmer shows only while both showLoading and isLoading are true.
        ViewExtensions.setVisible(
            binding.shimmerGroup,
            data.showLoading && data.isLoading,
        )
        ViewExtensions.setTextData(binding.tvTitle, data.nameData, 23)
        ViewExtensions.setTextData(binding.tvTitle2, data.variantData, 23)
        ViewExtensions.setTextData(binding.subtitle, data.subtitle, 11)
        ViewExtensions.setTextData(binding.infoText, data.infoText, 44)
        ViewExtensions.setTextData(binding.infoText2, data.infoText2, 23)
        binding.tvOfferTag.apply {
            visibility = View.GONE
            // The tag is kept unless the shimmer is showing. For example, showLoading true with
            // isLoading false still shows the tag.
            val tagData = data.offerTagData?.takeIf { !data.showLoading || !data.isLoading }
            if (tagData != null) {
                visibility = View.VISIBLE
                ViewExtensions.setTextData(this, tagData.tagText, 30)
                // The corner radius is the tag's own dp value converted to px, or else the micro
                // spacing.
                val radius = tagData.cornerRadius?.let {
                    ViewUtils2.dpToPxFloat(it)
                } ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
                // When a colour is given, the tag gets a solid rounded background with narrow
                // padding on both sides. The block ends in Unit, a non-null value, so the gradient
                // branch runs only when tagColorData is null.
                val result = tagData.tagColorData?.let {
                    val color = CalvizoUiHelpers.resolveColorResource(
                        R.color.sushi_blue_400,
                        ColorUtils,
                        this@ProductAtcStripView.context,
                        it
                    )
                    ViewUtils2.setRoundedBackground(
                        this,
                        color,
                        ViewUtils2.getCornerRadii(
                            CornerRadiusData(
                                isRounded = true
                            ), radius
                        )
                    )
                    setPadding(
                        ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_micro),
                        ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_pico),
                        ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_micro),
                        ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_pico)
                    )
                    Unit
                } ?: run {
                    // The radius is written into the gradient data as eight values, an x and y
                    // pair for each of the four corners. This mutates the item's own gradient
                    // object.
                    val gradientColorData = tagData.gradientColorData?.also {
                        it.cornerRadiusArray = listOf(
                            radius, radius, radius, radius, radius, radius, radius, radius
                        )
                    }
                    ViewUtils2.setGradientBackground(
                        this,
                        gradientColorData,
                        GradientDrawable.Orientation.LEFT_RIGHT
                    )
                    // The gradient style pads the right side (qd_padding_15) more than the left
                    // side (mini).
                    setPadding(
                        ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_mini),
                        ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_pico),
                        ResourceUtils.getDimensionAsInt(R.dimen.qd_padding_15),
                        ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_pico)
                    )
                }
                if (result == null) {
                    visibility = View.GONE
                }
            } else {
                visibility = View.GONE
            }
        }
        // All three call-to-action widgets start hidden. If ctaData or its payload is null, or of
        // any other type, none is shown, because the when has no else branch.
        binding.stepper.visibility = View.GONE
        binding.notifyMe.visibility = View.GONE
        binding.customButton.apply {
            visibility = View.GONE
        }.also {
            when (val ctaData = data.ctaData?.data) {
                is StepperData -> {
                    setStepperView(ctaData)
                }

                is NotifyMeData -> {
                    setNotifyMeView(ctaData)
                }

                is CustomCtaData -> {
                    // Only the custom button is made visible in this branch. It is then sized to
                    // the stepper's normal width.
                    it.visibility = View.VISIBLE
                    ZButton.applyButtonData(it, ctaData.data)
                    ViewUtils2.setWidthAndMargins(
                        it,
                        ResourceUtils.getDimensionPixelOffset(R.dimen.v2_stepper_width_normal),
                        ResourceUtils.getDimensionPixelOffset(R.dimen.padding_biggest)
                    )
                    // The button starts at sushi_textsize_500 in px. Autosize then shrinks it from
                    // a maximum of stepper_v2_text_size_medium turned back into whole dp, down to
                    // 4, in steps of 1, and the last argument 1 is TypedValue.COMPLEX_UNIT_DIP.
                    // For example, a 14 dp dimen at density 3 gives 42 px, and 42 / 3 gives a
                    // maximum of 14.
                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sushi_textsize_500))
                    it.setAutoSizeTextTypeUniformWithConfiguration(
                        4,
                        (it.resources.getDimension(R.dimen.stepper_v2_text_size_medium) / it.resources.displayMetrics.density).toInt(),
                        1,
                        1
                    )
                    // Here this is the strip view, so the click reports the data bound at click
                    // time, not the data captured when the listener was set.
                    it.setOnClickListener {
                        interaction?.onTypeProductAtcStripCustomButtonClicked(this.data)
                    }
                }
            }
        }
        // showShadow is nullable, and only an explicit true shows the shadow.
        binding.shadowBg.visibility = if (data.showShadow == true) View.VISIBLE else View.GONE
        // The bottom strip is shown only when receiver strip data exists. The strip gets its
        // interaction through the doOnInflate hook in init.
        data.receiverStripData.let {
            if (it != null) {
                binding.bottomStrip.apply {
                    visibility = View.VISIBLE
                    setData(StripDataBinder(it, 2))
                }
            } else {
                binding.bottomStrip.apply {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Recycling has no view-specific cleanup; it goes straight to the shared default.
     */
    override fun onViewRecycled(p: RecyclerView.ViewHolder) {
        SnippetLifecycleHolder.LifecycleDefaults.onHolderRecycled(p)
    }

    override fun onResume(q: LifecycleOwner) {
        super.onResume(q)
    }

    override fun onPause(q: LifecycleOwner) {
        super.onPause(q)
    }

    override fun resetState() {
    }

    override fun releaseResources() {
    }

    /**
     * These callbacks are fed from three places. The stepper listener sends added, removed and
     * disabled-added. The custom button sends custom-clicked, and ProductAtcStripNotifyMeListener
     * sends notify-me-clicked.
     */
    interface ProductAtcStripInteraction: CustomStripView.CustomStripInteractionListener{
        fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripTypeData?)
        fun onTypeProductAtcStripNotifyMeClicked(
            data: ProductAtcStripTypeData?,
            actions: List<ActionItemData>?
        )
        fun onTypeProductAtcStripProductAdded(data: ProductAtcStripTypeData?, actions: List<ActionItemData>?)
        fun onTypeProductAtcStripProductRemoved(data: ProductAtcStripTypeData?, actions: List<ActionItemData>?)
        fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripTypeData?)
    }

    /**
     * Only the ActionItemData elements of the result list are forwarded, and any other element
     * types are dropped. A null list forwards null.
     */
    class ProductAtcStripNotifyMeListener(val view: ProductAtcStripView) : ListResultListener {
        override fun onListResult(list: ArrayList<*>?) {
            view.interaction?.onTypeProductAtcStripNotifyMeClicked(view.data, list?.filterIsInstance<ActionItemData>())
        }
    }
}

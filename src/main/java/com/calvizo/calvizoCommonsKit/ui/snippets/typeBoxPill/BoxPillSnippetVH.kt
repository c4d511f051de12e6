package com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.FlipperBoxPillBinding
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2.ViewSupplier
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.loadStateListAnimator
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * A selectable box pill: an optional image, a title, a subtitle and an offer flipper on a rounded
 * box. A tap selects the pill (ViewSupplier case 13) and reports it to [listener] both as a click
 * and as an updated form field; a selected pill shows the selected colours and texts of its data.
 *
 * The layout flipper_box_pill has this view as its root, so a pill made in code takes the children
 * of an inflated copy, while a pill inflated from the layout already holds them.
 */
class BoxPillSnippetVH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: Interaction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<BoxPillSnippetData> {

    /**
     * Told about every tap; set when the pill is made with an interaction.
     */
    lateinit var listener: Interaction

    var snippetData: BoxPillSnippetData? = null
        private set

    val binding: FlipperBoxPillBinding by lazy { FlipperBoxPillBinding.bind(this) }

    init {
        if (attrs == null) {
            val inflated = LayoutInflater.from(context).inflate(R.layout.flipper_box_pill, this, false) as ViewGroup
            while (inflated.childCount > 0) {
                val child = inflated.getChildAt(0)
                inflated.removeViewAt(0)
                addView(child, child.layoutParams)
            }
        }
        if (interaction != null) {
            listener = interaction
            stateListAnimator = loadStateListAnimator(AnimationType.SCALE_EFFECT, context)
            setOnClickListener { ViewSupplier(this, PILL_CLICK_ACTION).invoke() }
        }
    }

    override fun setData(data: BoxPillSnippetData?) {
        snippetData = data
        visibility = if (data == null) View.GONE else View.VISIBLE
        data ?: return
        data.minWidth?.let { minWidth = ViewUtils2.dpToPx(it) }
        data.minHeight?.let { minHeight = ViewUtils2.dpToPx(it) }
        val image = data.image
        binding.imageStub.visibility = if (image == null) View.GONE else View.VISIBLE
        if (image != null) {
            binding.imageStub.setData { bindImageData(image) }
        }
        binding.flipper.setData(data.offer)
        updateViewState()
    }

    /**
     * Marks the bound pill as selected; [updateViewState] then shows the selected look.
     */
    fun selectPill() {
        snippetData?.isSelected = true
    }

    /**
     * Shows the texts and colours of the current selection state: the selected state's colours and
     * texts when the pill is selected and may show it, else the pill's own.
     */
    fun updateViewState() {
        val data = snippetData ?: return
        val showAsSelected = data.isSelected == true && data.showSelected != false
        val selectedState = data.selectedStateData.takeIf { showAsSelected }
        bindText(binding.titleStub, TITLE_TEXT_TYPE, selectedState?.title ?: data.title)
        bindText(binding.subtitleStub, SUBTITLE_TEXT_TYPE, selectedState?.subtitle ?: data.subtitle)
        val bgColor = if (showAsSelected) {
            ColorUtils.resolveAnyColor(context, selectedState?.bgColorHex, data.selectedBgColor ?: data.bgColor)
        } else {
            ColorUtils.resolveAnyColor(context, data.bgColorHex, data.bgColor)
        }
        val borderColor = if (showAsSelected) {
            ColorUtils.resolveAnyColor(context, selectedState?.borderColorHex, data.selectedBorderColor ?: data.borderColor)
        } else {
            ColorUtils.resolveAnyColor(context, data.borderColorHex, data.borderColor)
        }
        val radius = ViewUtils2.dpToPxFloat(data.cornerRadius ?: DEFAULT_CORNER_RADIUS_DP)
        ViewUtils2.setRoundedRectangleBackground(
            binding.container,
            bgColor,
            FloatArray(CORNER_COUNT) { radius },
            borderColor,
            resources.getDimensionPixelOffset(R.dimen.dimen_point_five),
        )
    }

    private fun bindText(stub: com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub, type: Int, textData: TextData?) {
        stub.visibility = if (textData?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (textData != null) {
            stub.setData { bindTextDataWithDefaults(ZTextData.create(type, textData)) }
        }
    }

    /**
     * What a box pill reports: the tap, and the pill as an updated form field.
     */
    interface Interaction {
        fun onBoxPillSnippetClicked(item: BoxPillSnippetData)

        fun onFormFieldUpdated(formFieldValidator: IFormValidatable?, value: Any?, forceDisable: Boolean?)
    }

    private companion object {
        const val PILL_CLICK_ACTION = 13
        const val TITLE_TEXT_TYPE = 22
        const val SUBTITLE_TEXT_TYPE = 12
        const val DEFAULT_CORNER_RADIUS_DP = 8f
        const val CORNER_COUNT = 8
    }
}

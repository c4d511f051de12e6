/*
 * Builds a card holding up to three prefix-media text items with separator icons, styled from
 * HorizontalTextListSnippetData. The init block inflates the layout into this LinearLayout,
 * collects the child views into a binding and attaches a click handler to each text item. setData
 * then fills the three items from the data list and sets both icons. It also applies background,
 * border, padding, margin and press animation. The listener passed at construction is kept on the
 * instance, and each click handler receives this snippet.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.horizontalTextListSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.TextListSnippetBinding
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.customviews.PrefixMediaTextView
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.loadStateListAnimatorLegacy
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class HorizontalTextListSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val listener: HorizontalTextListActionListener? = null
) : LinearLayout(context, attrs), DataBindable<HorizontalTextListSnippetData> {
    /**
     * Holds the last non-null data given to setData; it stays null until the first such call.
     */
    @JvmField var data: HorizontalTextListSnippetData? = null
    /**
     * Built by hand in init rather than inflated through the binding class, so the argument order
     * decides which view lands in which binding field.
     */
    val binding: TextListSnippetBinding

    init {
        // Inflating with this view as the parent attaches the layout's views as children, which
        // the lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.qd_layout_horizontal_text_list_snippet, this)
        // textView2 to textView4 map to prefix_media_tv_1 to prefix_media_tv_3, in that order.
        val textView2: PrefixMediaTextView =
            findRequiredView(com.calvizo.calvizoCommonsKit.R.id.prefix_media_tv_1)
        val textView3: PrefixMediaTextView =
            findRequiredView(com.calvizo.calvizoCommonsKit.R.id.prefix_media_tv_2)
        val textView4: PrefixMediaTextView =
            findRequiredView(com.calvizo.calvizoCommonsKit.R.id.prefix_media_tv_3)
        val iconView: ZIconFontTextView = findRequiredView(com.calvizo.calvizoCommonsKit.R.id.right_icon)
        val iconView2: ZIconFontTextView =
            findRequiredView(com.calvizo.calvizoCommonsKit.R.id.right_icon_2)
        binding = TextListSnippetBinding(this, textView2, textView3, textView4, iconView, iconView2)
        // Each handler gets this snippet and a zero-based slot index, 0 to 2, matching the list
        // position bound to that view in setData.
        binding.firstTextId.setOnClickListener(HorizontalTextListClickListener(this, 0))
        binding.secondTextId.setOnClickListener(HorizontalTextListClickListener(this, 1))
        binding.thirdTextId.setOnClickListener(HorizontalTextListClickListener(this, 2))
    }

    // Looks up a direct child of the inflated layout and fails like a generated view binding when it is absent.
    private fun <T : View> findRequiredView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    /**
     * Binds list items by position and restyles the root; every field it reads is nullable and
     * falls back to a default.
     */
    override fun setData(newData: HorizontalTextListSnippetData?) {
        // A null argument is ignored, so the views keep whatever the previous call bound.
        newData ?: return
        data = newData
        // getListItemOrNull yields null past the list's end, so a two-item list passes null with
        // View.GONE for the third slot.
        binding.firstTextId.bindData(
            data?.prefixMediaTextDataList?.getListItemOrNull(0), View.GONE
        )
        binding.secondTextId.bindData(
            data?.prefixMediaTextDataList?.getListItemOrNull(1), View.GONE
        )
        binding.thirdTextId.bindData(
            data?.prefixMediaTextDataList?.getListItemOrNull(2), View.GONE
        )
        // The separator icon is set only when a third item exists; otherwise it keeps the icon
        // data from any earlier bind.
        data?.prefixMediaTextDataList?.getListItemOrNull(2)?.let {
            ViewUtils2.setIconData(binding.separatorIcon, ZIconData.create(data?.separatorIcon), 0, null)
        }
        // This icon always takes the same separatorIcon data, whatever the list length.
        ViewUtils2.setIconData(binding.icon, ZIconData.create(data?.separatorIcon), 0, null)

        // With no data, the fill defaults to sushi_color_white and the corner radius to the femto
        // spacing dimen. The stroke width defaults to 0 and its colour to sushi_white.
        // cornerRadius is read in dp and converted, so 8 becomes dpToPxFloat(8) pixels.
        binding.root.apply {
            /*
             * 1) Loading background color.
             * 2) Loading corner radius.
             */
            ViewBackgroundUtils.setStrokedBackground(
                this,
                fillColor = ColorUtils.resolveAnyColor(
                    context = context,
                    colorString = data?.bgColorHex,
                    colorData = data?.bgColorData,
                    defaultColorRes = R.color.sushi_color_white
                ),
                cornerRadius = data?.cornerRadius?.let { ViewUtils2.dpToPxFloat(it) }
                    ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_femto),

                strokeWidth = data?.border?.width?.let { ViewUtils2.dpToPx(it) } ?: 0,
                strokeColor = ColorUtils.resolveColorOrDefault(
                    context = context,
                    colorData = data?.border?.colors?.getListItemOrNull(0),
                    defaultColor = null
                ) ?: ResourceUtils.getColor(R.color.sushi_white)
            )
            // Padding and margin strings are merged into one config so both are applied from the
            // same parsed values.
            val layoutConfig = CommonUtils.createCombinedLayoutConfig(data?.padding, data?.margin)
            ViewUtils2.applyLayoutConfigPadding(
                this,
                layoutConfig
            )
            ViewUtils2.applyLayoutConfigMargin(
                this,
                layoutConfig
            )
            // Every bind replaces the animator, using BOUNCE when animationType is absent.
            stateListAnimator = data?.animationType?.let {
                it.loadStateListAnimatorLegacy(this@HorizontalTextListSnippet.context)
            } ?: AnimationType.BOUNCE.loadStateListAnimatorLegacy(this@HorizontalTextListSnippet.context)
        }
    }
}

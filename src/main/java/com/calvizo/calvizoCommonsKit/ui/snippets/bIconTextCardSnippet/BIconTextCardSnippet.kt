/*
 * Renders a card with a title and icon, a subtitle and an optional right separator, all filled
 * from BIconTextCardSnippetData. The layout is inflated once in init, and its view binding holds
 * the child views. setData stores the item so that the root's click listener can pass it to the
 * optional listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bIconTextCardSnippet

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.IconWithTextSeparatorBinding
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.parseColor
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * JvmOverloads generates the shorter constructors, so attrs and listener can be left out by Java
 * and XML callers.
 */
class BIconTextCardSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val listener: BIconTextCardSnippetListener? = null
) : LinearLayout(context, attrs), DataBindable<BIconTextCardSnippetData> {

    private lateinit var binding: IconWithTextSeparatorBinding
    private var data: BIconTextCardSnippetData? = null

    init {
        // The view is inflated without attaching to the parent and then added with addView, so
        // that the binding can be built from that inflated view.
        val view = LayoutInflater.from(context).inflate(R.layout.qd_layout_icon_text_card_snippet, this, false)
        addView(view)
        binding = IconWithTextSeparatorBinding.bind(view)
        binding.root.setOnClickListener {
            data?.let { listener?.onBIconTextCardSnippetClicked(it) }
        }
    }

    override fun setData(data: BIconTextCardSnippetData?) {
        // A null item is ignored, so the previous content and the click target stay in place.
        if (data == null) return
        this.data = data

        // The press animator is used only when the item has a clickAction, so cards that can't be
        // clicked show no press feedback.
        if (data.clickAction != null) {
            binding.root.stateListAnimator = AnimatorInflater.loadStateListAnimator(
                    context,
                    R.animator.sushi_text_button_click_animator
            )
        }
        else binding.root.stateListAnimator = null

        // The title is shown in the icon view, and bindIcon is then called on that same view.
        binding.icon.setTextData(ZTextData.create(textData = this.data?.titleData, fontSize = 25,textColor = R.color.sushi_black))

        binding.icon.bindIcon(
                data = this.data?.iconData,
                colorData = ColorData("black", "400"),
                iconSize = (this.data?.iconData?.size ?: 20).dpToPx()
        )

        binding.text.setTextData(ZTextData.create(textData = this.data?.subtitleData, fontSize = 25, textColor = R.color.sushi_black))

        // When there is a separator config, the separator is shown, and its colour falls back to a
        // parsed colour when resolveColor returns null for the config's colour.
        data?.rightSeparator?.let {
            binding.separator.visibility = View.VISIBLE
            binding.separator.setZSeparatorType(6)
            binding.separator.setSeparatorColor(
                    context.resolveColor(it.colorData)
                            ?: parseColor(ResourceUtils.getColor(R.color.color_transparent), ResourceUtils.getString(R.color.sushi_grey_200))
            )
        } ?: run {
            // With no rightSeparator the separator is removed from the layout, so a recycled card
            // can't keep an earlier item's separator.
            binding.separator.visibility = View.GONE
        }
    }

    companion object {
    }
}

/*
 * Shows a tappable header that opens or closes a list of text rows, built from
 * TextCollapsibleSnippetData. setData stores the data, fills the inflated container's header,
 * collapsed and expanded titles and arrow icon, and builds two text views for each expanded item.
 * A tap on the container flips isExpanded, tells the optional listener, and then pushes the new
 * state to the container. isExpanded is kept on the view rather than in the data, so it carries
 * over when setData is called again.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCollapsibleSnippetType1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.databinding.CollapsibleContainersBinding
import com.calvizo.base.core.extensions.setIconData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R

class TextViewCollapsibleSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val listener: CollapsedButtonClickListener? = null
) : LinearLayout(context, attrs), DataBindable<TextCollapsibleSnippetData> {

    /**
     * The last non-null data passed to setData; the click handler reads this field, so it always
     * reports the most recently bound data.
     */
    @JvmField var data: TextCollapsibleSnippetData? = null
    /**
     * Not reset by setData, so a rebound view keeps whatever open or closed state it last had.
     */
    var isExpanded = false

    /** The code of the arrow icon, the same one the collapsible container draws. */
    private val arrowIconCode: String =
        ResourceUtils.getString4(com.calvizo.calvizoCommonsKit.R.string.qd_top_arrow_icon)
    /**
     * Inflated with attachToParent set to true, so the container layout is added as this
     * LinearLayout's child at construction.
     */
    val binding = CollapsibleContainersBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Clipping is turned off so children can draw outside this view's bounds without being cut.
     */
    init {
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
    }

    /**
     * A null argument returns at once, leaving the previous data, listeners and views in place.
     */
    override fun setData(data: TextCollapsibleSnippetData?) {
        if (data == null) return
        this.data = data
        val collapsibleContainer = binding.secondaryContainer
        // Each setData call sets a new listener, which replaces the earlier one. The listener gets
        // the new state before the container is redrawn.
        collapsibleContainer.setOnClickListener(View.OnClickListener {
            isExpanded = !isExpanded
            this.data?.let {
                listener?.onCollapsedButtonClick(it, isExpanded)
            }
            binding.secondaryContainer.setExpandedState(isExpanded)
        })
        with(collapsibleContainer) {
            // The header starts with the collapsed button's text, color and font at size 14.
            setHeaderTitle(ZTextData.create(
                14,
                TextData(
                    this@TextViewCollapsibleSnippet.data?.collapsedButtonData?.text,
                    this@TextViewCollapsibleSnippet.data?.collapsedButtonData?.color,
                    this@TextViewCollapsibleSnippet.data?.collapsedButtonData?.font,
                )
            ))
            collapsedTitle = ZTextData.create(
                14,
                TextData(
                    this@TextViewCollapsibleSnippet.data?.collapsedButtonData?.text,
                    this@TextViewCollapsibleSnippet.data?.collapsedButtonData?.color,
                    this@TextViewCollapsibleSnippet.data?.collapsedButtonData?.font,
                )
            )
            binding.arrowIcon.setIconData(
                IconData(arrowIconCode, color = this@TextViewCollapsibleSnippet.data?.collapsedButtonData?.color)
            )
            expandedTitle = ZTextData.create(
                14,
                TextData(
                    this@TextViewCollapsibleSnippet.data?.expandedButtonData?.text,
                    this@TextViewCollapsibleSnippet.data?.expandedButtonData?.color,
                    this@TextViewCollapsibleSnippet.data?.expandedButtonData?.font,
                )
            )
            binding.arrowIcon.setIconData(
                IconData(arrowIconCode, color = this@TextViewCollapsibleSnippet.data?.expandedButtonData?.color)
            )
            // Applies the retained state, so a rebind does not reset an expanded snippet to
            // collapsed.
            setExpandedState(isExpanded)
            // Each expanded item adds a title view and then a subtitle view, so three items give
            // six views in that order. A null item still adds two views, with null text data.
            val viewList = mutableListOf<View>()
            this@TextViewCollapsibleSnippet.data?.expandedData?.forEach {
                val title = ZTextView(this@TextViewCollapsibleSnippet.context).apply {
                    setTextData(
                        ZTextData.create(
                            55,
                            it?.titleData,
                            colorId = R.color.sushi_black
                        )
                    )
                    // Femto spacing on the sides, micro above and macro below, so each title sits
                    // closer to its own subtitle than to the row above.
                    setPadding(
                        ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_femto),
                        ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_micro),
                        ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_femto),
                        ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_macro)
                    )
                }
                viewList.add(title)
                val subTitle = ZTextView(this@TextViewCollapsibleSnippet.context).apply {
                    setTextData(
                        ZTextData.create(
                            55,
                            it?.subtitleData,
                            colorId = R.color.sushi_black
                        )
                    )
                }
                viewList.add(subTitle)
            }

            // Hands the finished view list to the container in one call, after all items are
            // built.
            setItems(viewList)
        }
    }

    /**
     * Implemented by the host to learn the new state after each tap.
     */
    interface CollapsedButtonClickListener {
        fun onCollapsedButtonClick(data: TextCollapsibleSnippetData?, isExpanded: Boolean)
    }
}

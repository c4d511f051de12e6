/*
 * Renders an ActiveOrder as a tag-stack snippet in a recycler list. createViewHolder inflates the
 * layout. bind fills in the texts, icon and tags, and sends clicks on the content to the
 * interaction callback.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.activeOrder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.data.ActiveOrder
import com.calvizo.calvizoCommonsKit.databinding.TagStackSnippetBinding
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.R

class ActiveOrderRenderer(@JvmField val interaction: ActiveOrderInteraction) :
    BaseRenderer<ActiveOrder, BaseViewHolder>(ActiveOrder::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        // The renderer keeps the binding of the holder created last; bind writes into the views of
        // the holder it is given.
        binding = TagStackSnippetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolder(binding.root)
    }

    override fun bind(item: ActiveOrder, holder: BaseViewHolder?) {
        super.bind(item, holder)
        // Uses the holder's own views when a holder is given. It falls back to the most recently
        // inflated binding only when the holder is null.
        val binding = holder?.let { TagStackSnippetBinding.bind(it.itemView) } ?: binding
        // The item's title goes into subtitleText, subtitle1 goes into titleText, and rightTitle
        // goes into footerText.
        binding.subtitleText.setZTextData(
            ZTextData.Companion.create(24, item.title, color = R.color.sushi_black, spacing = 1)
        )
        binding.titleText.setZTextData(
            ZTextData.Companion.create(22, item.subtitle1, color = R.color.sushi_grey_600, spacing = 1)
        )
        binding.footerText.setZTextData(
            ZTextData.Companion.create(21, item.rightTitle, color = R.color.sushi_grey_400, spacing = 1)
        )
        binding.icon.bindIconData(item.leftIcon)
        binding.tagStack.setData(item.rightItems)
        // Setting the listener replaces the previous one, so a recycled view reports only the
        // order it was last bound to.
        binding.content.setOnClickListener { interaction.onActiveOrderSelected(item) }
    }


    /**
     * Assigned only in createViewHolder; reading it earlier throws.
     */
    lateinit var binding: TagStackSnippetBinding

    /**
     * Called on every click of the content view, with the order bound at that moment.
     */
    interface ActiveOrderInteraction {
        fun onActiveOrderSelected(order: ActiveOrder)
    }
}

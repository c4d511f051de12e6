/*
 * Renders a single tag row from SingleTagSnippetData by inflating item_single_tag_snippet into a
 * SingleTagViewHolder that carries the optional click interaction. On each bind it first sets the
 * container's padding. It then shows one of two views: the image tag when imageTagData has an
 * image, and the plain tag otherwise. Each branch hides the other view and either attaches a
 * SingleTagClickListener or turns clickability off, which resets what a recycled holder may still
 * hold from its previous item.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.rv.data.SingleTagSnippetData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagClickListener
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagViewHolder

/**
 * The interaction is passed to each SingleTagViewHolder as it is created.
 */
class SingleTagSnippetVR(
    val interaction: SingleTagViewHolder.SingleTagClickListener? = null
) : BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>(SingleTagSnippetData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView =
            CalvizoUiHelpers.getLayoutInflater(parent, "parent").inflate(
                R.layout.item_single_tag_snippet,
                parent,
                false)
        return SingleTagViewHolder(itemView, interaction)
    }

    override fun bind(
        data: UniversalRvData,
        holder: RecyclerView.ViewHolder?
    ) {
        // Either cast throws if another data type or holder type is routed here; a null holder
        // stays null, and then only super.bind runs.
        val singleTagSnippetData = data as SingleTagSnippetData
        val viewHolder = holder as SingleTagViewHolder?
        super.bind(singleTagSnippetData, viewHolder)
        viewHolder?.let {
            setupPadding(it, singleTagSnippetData)

            // Determine which view to use based on imageTagData
            if (singleTagSnippetData.imageTagData?.image != null) {
                setupImageTag(it, singleTagSnippetData)
            } else {
                setupZTag(it, singleTagSnippetData)
            }
        }
    }

    private fun setupPadding(viewHolder: SingleTagViewHolder, data: SingleTagSnippetData) {
        // Padding always comes from tagData's layout config, even when the image tag is the one
        // shown.
        val paddingData: LayoutConfigData? = data.tagData.layoutConfigData
        val targetView: View? = viewHolder.container

        // Without a config the padding is reset rather than left alone, because a recycled
        // container may still hold the previous item's padding.
        if (paddingData != null && targetView != null) {
            // Each side is converted with the item view's context; setPadding takes left, top,
            // right, bottom, so paddingStart fills the left side.
            targetView.setPadding(
                ViewUtils.getDimenInPx(paddingData.paddingStart, viewHolder.itemView.context),
                ViewUtils.getDimenInPx(paddingData.paddingTop, viewHolder.itemView.context),
                ViewUtils.getDimenInPx(paddingData.paddingEnd, viewHolder.itemView.context),
                ViewUtils.getDimenInPx(paddingData.paddingBottom, viewHolder.itemView.context)
            )
        } else if (targetView != null) {
            // Reset padding to zero
            targetView.setPadding(
                ViewUtils.getDimenInPx(R.dimen.dimen_0, viewHolder.itemView.context),
                ViewUtils.getDimenInPx(R.dimen.dimen_0, viewHolder.itemView.context),
                ViewUtils.getDimenInPx(R.dimen.dimen_0, viewHolder.itemView.context),
                ViewUtils.getDimenInPx(R.dimen.dimen_0, viewHolder.itemView.context)
            )
        }
    }

    private fun setupImageTag(viewHolder: SingleTagViewHolder, data: SingleTagSnippetData) {
        viewHolder.apply {
            singleTag.visibility = View.GONE
            imageTag.visibility = View.VISIBLE
            imageTag.setData(data.imageTagData)

            // Set click listener if action exists and interaction is available
            val clickAction = data.imageTagData?.clickAction
            if (clickAction != null && viewHolder.listener != null) {
                imageTag.setOnClickListener(
                    SingleTagClickListener(
                        viewHolder,
                        clickAction,
                        0
                    )
                )
            } else {
                // setOnClickListener makes a view clickable, so this explicit reset keeps a
                // recycled image tag from staying clickable after an earlier bind attached a
                // listener.
                imageTag.isClickable = false
            }
        }
    }

    private fun setupZTag(viewHolder: SingleTagViewHolder, data: SingleTagSnippetData) {
        viewHolder.apply {
            imageTag.visibility = View.GONE
            // Unlike setupImageTag, this branch does not set singleTag's visibility itself; that
            // is left to setZTagDataWithVisibility.
            singleTag.setZTagDataWithVisibility(data.tagData)

            // Set click listener if action exists and interaction is available
            val clickAction = data.clickAction
            if (clickAction != null && viewHolder.listener != null) {
                singleTag.setOnClickListener(
                    SingleTagClickListener(
                        viewHolder,
                        clickAction,
                        1
                    )
                )
            } else {
                // This is the same clickability reset as for the image tag, applied to the plain
                // tag.
                singleTag.isClickable = false
            }
        }
    }
}

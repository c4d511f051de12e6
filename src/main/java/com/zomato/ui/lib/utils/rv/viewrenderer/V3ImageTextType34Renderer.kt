/*
 * Renders V3ImageTextSnippetType34Data items in ZV3ImageTextSnippetType34 views and, after the
 * base payload handling, patches the existing view for three payload kinds. A bottom-container
 * payload asks each item view to refresh its border, and a switch-container payload restyles the
 * switch children from the view's current data. A loading payload is handed straight to the view,
 * and all payloads are ignored when the holder's view is not a ZV3ImageTextSnippetType34.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.core.view.forEach
import androidx.core.view.forEachIndexed
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ImageTextType34Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextType34BottomContainerItemView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34

class V3ImageTextType34Renderer(private val interaction: ImageTextType34Interaction) :
    SnippetRenderer<V3ImageTextSnippetType34Data>(
    V3ImageTextSnippetType34Data::class.java) {

    /**
     * Unlike the other renderers here, this one applies no width ratio and passes no column span
     * to the base.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetType34Data> {
        val view = ZV3ImageTextSnippetType34(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }

    override fun bindPayloads(
        item: V3ImageTextSnippetType34Data,
        holder: DataViewHolder<V3ImageTextSnippetType34Data>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        val view = holder?.itemView
        (view as? ZV3ImageTextSnippetType34)?.let { snippetView ->
            for (payload in payloads) {
                when {
                    payload is UpdateBottomContainerItemsPayload -> {
                        // Only children of type V3ImageTextType34BottomContainerItemView are
                        // refreshed; any other child is skipped.
                        snippetView.bottomContainer.forEach {
                            (it as? V3ImageTextType34BottomContainerItemView)?.let { itemView ->
                                itemView.updateBorderStyle()
                            }
                        }
                    }
                    payload is UpdateSwitchContainerItemsPayload -> {
                        // The switch child at index i is matched to switchData.items[i] from the
                        // view's currentData, not from the item argument. Children without a
                        // matching item, or any child when the switch list is missing, keep their
                        // current look.
                        snippetView.switchContainer.forEachIndexed { index, switchView ->
                            snippetView.currentData?.switchData?.items?.let { items ->
                                getListItemOrNull(index, items)?.let { switchItem ->

                                    val isSelected = switchItem.isApplied == true

                                    // These fallback colors apply when the configured color does
                                    // not resolve: grey 900 for a selected switch and transparent
                                    // for an unselected one. An isApplied value of null counts as
                                    // unselected.
                                    val transparentColor = snippetView.resources.getColor(R.color.color_transparent)
                                    val specialItemColor = snippetView.resources.getColor(R.color.sushi_grey_900)
                                    // The same looseSpacing value is passed to
                                    // setRoundedBackground in both branches, so only the color and
                                    // the icon differ between the two states.
                                    val borderSize = snippetView.looseSpacing

                                    if (isSelected) {
                                        val color = ViewUtils.resolveColor(context = snippetView.switchContainer.context,
                                            colorData = switchItem.colorConfig?.selectedBgColor) ?: specialItemColor

                                        // Only icon-font children get the selected prefix icon;
                                        // any other switch child gets just the background.
                                        if (switchView is ZIconFontTextView)
                                            ViewUtils.setIconData(iconView = switchView,
                                                iconData = switchItem.prefixIconConfig?.selectedPrefixIcon)
                                        ViewUtils.setRoundedBackground(color,
                                            borderSize,
                                            switchView)
                                    } else {
                                        val color =
                                            ViewUtils.resolveColor(context = snippetView.switchContainer.context,
                                                colorData = switchItem.colorConfig?.defaultBgColor)
                                                ?: transparentColor

                                        // This mirrors the selected branch, using the default icon
                                        // and the default background color.
                                        if (switchView is ZIconFontTextView)
                                            ViewUtils.setIconData(iconView = switchView,
                                                iconData = switchItem.prefixIconConfig?.defaultPrefixIcon)
                                        ViewUtils.setRoundedBackground(color,
                                            borderSize,
                                            switchView)
                                    }
                                }
                            }
                        }
                    }
                    // The loading state is left entirely to the view's updateLoadingState.
                    payload is LoadingStatePayload -> {
                        snippetView.updateLoadingState(payload)
                    }
                }
            }
        }
    }
}

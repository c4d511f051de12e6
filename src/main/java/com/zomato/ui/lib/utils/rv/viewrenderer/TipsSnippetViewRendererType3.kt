/*
 * Renders tips cards in a RecyclerView and applies partial updates that keep the custom-tip pill
 * in step with the view's selection state. createViewHolder builds each TipsSnippetType3 with the
 * shared interaction listener. After the base handling, bindPayloads reacts to UpdatePayload
 * items: a save commits or clears each pill that has a textfield, a reset restores the stored
 * index, and a non-save rewrites the pill's typed amount and reselects the earlier pill. All
 * selection state lives in the view's tipOptionsView, so the order of refreshTip,
 * clearPreviousSelection and index writes matters.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.isNumeric
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3

class TipsSnippetViewRendererType3(
    val interactionListener: TipsSnippetType3.InteractionListener? = null
) : SnippetRenderer<TipsSnippetDataType3>(TipsSnippetDataType3::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TipsSnippetDataType3> {
        val view = TipsSnippetType3(parent.context, interactionListener = interactionListener)
        return DataViewHolder(view, view)
    }

    override fun bindPayloads(
        item: TipsSnippetDataType3,
        vh: DataViewHolder<TipsSnippetDataType3>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, vh, payloads)

        payloads.forEach {
            when (it) {
                is UpdatePayload -> {
                    (vh?.itemView as? TipsSnippetType3)?.let { tipsSnippetView ->
                        if (it.saveButtonClicked == true) {
                            // Only pills with a textfield are treated as the custom-tip entry; the
                            // return below skips every other pill.
                            tipsSnippetView.snippetData?.pillButtons?.forEachIndexed { idx, pillViewData ->
                                if (pillViewData.textfield == null) return@forEachIndexed

                                // A non-empty numeric entry is committed; an empty, null or
                                // non-numeric one clears the pill's amount and suffix icon
                                // instead.
                                if (pillViewData.customTipAmount.isNullOrEmpty().not() && pillViewData.customTipAmount?.isNumeric == true) {
                                    pillViewData.apply {
                                        // With currency "$" and entry "50", the label becomes "$50
                                        // " with a trailing space, and amount becomes 50.0.
                                        text = "${pillViewData.currency}${customTipAmount} "
                                        TipsSnippetType3.prepareCustomTipData(pillViewData)
                                        amount = customTipAmount?.toDouble()
                                    }
                                    tipsSnippetView.tipOptionsView.apply {
                                        refreshTip(pillViewData)
                                        // Stores this pill's position so the reset and non-save
                                        // branches below can reselect it.
                                        previouslySelectedStateIndex = idx
                                    }
                                } else {
                                    pillViewData.suffixIconData = null
                                    pillViewData.amount = null
                                    tipsSnippetView.tipOptionsView.apply {
                                        refreshTip(pillViewData)
                                        clearPreviousSelection()
                                        // Re-applies the current index through its setter
                                        previouslySelectedStateIndex = previouslySelectedStateIndex
                                    }
                                }

                                // Runs for both committed and cleared entries and passes the
                                // payload's nextClickAction along.
                                tipsSnippetView.interaction?.onTipsSnippetType3CustomCardAmountEntered(
                                    pillViewData,
                                    it.nextClickAction
                                )
                            }
                        } else if (it.resetPreviousData == true) {
                            tipsSnippetView.tipOptionsView.clearPreviousSelection()

                            tipsSnippetView.tipOptionsView.lastSelectedChildIndex =
                                tipsSnippetView.tipOptionsView.previouslySelectedStateIndex
                            // Leaves the let block and moves on to the next payload, so the
                            // non-save branch never runs for a reset.
                            return@forEach
                        }

                        // Runs only when saveButtonClicked is exactly false; a null flag skips
                        // both this branch and the save branch.
                        if (it.saveButtonClicked == false) {
                            tipsSnippetView.snippetData?.pillButtons?.forEach { pillViewData ->
                                if (pillViewData.textfield == null) return@forEach

                                pillViewData.apply {
                                    // Restores the text entry from the committed amount,
                                    // truncated: 25.75 becomes "25", and a null amount gives a
                                    // null entry.
                                    customTipAmount = this.amount?.toInt()?.toString()
                                }

                                val pillButton =
                                    tipsSnippetView.snippetData?.pillButtons?.let { pillButtons ->
                                        getListItemOrNull(
                                            tipsSnippetView.tipOptionsView.previouslySelectedStateIndex,
                                            pillButtons
                                        )
                                    }

                                tipsSnippetView.tipOptionsView.refreshTip(pillViewData)
                                // A null lookup means the stored index points at no pill, so the
                                // selection is cleared and lastSelectedChildIndex is aligned with
                                // that index.
                                if (pillButton != null) {
                                    tipsSnippetView.tipOptionsView.selectTip(pillButton)
                                } else {
                                    tipsSnippetView.tipOptionsView.clearPreviousSelection()
                                    tipsSnippetView.tipOptionsView.lastSelectedChildIndex =
                                        tipsSnippetView.tipOptionsView.previouslySelectedStateIndex
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The flags are nullable and are compared with == true or == false, so null acts as neither
     * state; saveButtonClicked is checked before resetPreviousData.
     */
    data class UpdatePayload(val saveButtonClicked: Boolean? = false, val cancelButtonClicked: Boolean? = false, val resetPreviousData: Boolean? = false, val nextClickAction: ActionItemData? = null)
}

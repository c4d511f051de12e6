/*
 * Connects the type 2 crystal snippet view to a recycler adapter. It builds one full-width,
 * content-height view per holder and passes the renderer's interaction to each view. On partial
 * rebinds it applies ToggleButton payloads in place: it marks the left or middle button as
 * selected by storing that button's id in the bound data. It then restyles both buttons with their
 * selected or unselected types, so the selection changes without a full rebind.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

class CrystalSnippetViewRendererV2Type2(
    val interaction: CrystalSnippetV2Type2Interaction?,
    columnSpan: Int = 1
) : SnippetRenderer<CrystalSnippetDataType2>(CrystalSnippetDataType2::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CrystalSnippetDataType2> {
        val crystalSnippetV2Type2 = CrystalSnippetV2Type2(parent.context, interaction = interaction)
        crystalSnippetV2Type2.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DataViewHolder(crystalSnippetV2Type2, crystalSnippetV2Type2)
    }

    override fun bindPayloads(
        item: CrystalSnippetDataType2,
        viewHolder: DataViewHolder<CrystalSnippetDataType2>?,
        payloads: MutableList<Any>
    ) {
        // The base payload handling runs first, and toggle payloads are then applied on top of it.
        super.bindPayloads(item, viewHolder, payloads)

        for (payload in payloads) {
            // Payloads of any other type are ignored here.
            if (payload is ToggleButton) {
                (viewHolder?.itemView as? CrystalSnippetV2Type2)?.let { crystalSnippetV2Type2 ->
                    val activeButton = payload.button
                    // A RIGHT_BUTTON payload matches neither branch and changes nothing.
                    if (activeButton == CrystalSnippetButtons.LEFT_BUTTON) {
                        // The id is written before restyling, so the data records the new choice.
                        // If data is null, no id is stored, but the buttons are still restyled
                        // with a null type passed to getButtonType.
                        crystalSnippetV2Type2.data?.selectedButtonId = crystalSnippetV2Type2.data?.leftButton?.id
                        crystalSnippetV2Type2.firstButton.setButtonType(
                            ViewUtils2.getButtonType(crystalSnippetV2Type2.data?.leftButton?.selectedState?.type)
                        )
                        crystalSnippetV2Type2.middleButton.setButtonType(
                            ViewUtils2.getButtonType(crystalSnippetV2Type2.data?.middleButton?.unselectedState?.type)
                        )
                    } else if (activeButton == CrystalSnippetButtons.MIDDLE_BUTTON) {
                        // This mirrors the left branch: the middle button takes its selected style
                        // and the left button takes its unselected style.
                        crystalSnippetV2Type2.data?.selectedButtonId = crystalSnippetV2Type2.data?.middleButton?.id
                        crystalSnippetV2Type2.firstButton.setButtonType(
                            ViewUtils2.getButtonType(crystalSnippetV2Type2.data?.leftButton?.unselectedState?.type)
                        )
                        crystalSnippetV2Type2.middleButton.setButtonType(
                            ViewUtils2.getButtonType(crystalSnippetV2Type2.data?.middleButton?.selectedState?.type)
                        )
                    }
                }
            }
        }
    }
}

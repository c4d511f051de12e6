/*
 * Builds ZCheckBoxType3Snippet rows for ImageTextCheckBox3Data items and handles partial rebinds:
 * each new view gets the shared interaction, and a SealedBase.Instance payload toggles the check
 * box in place instead of rebinding the whole row.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet

class CheckBoxType3Renderer
    (val interaction: ZCheckBoxType3Snippet.Interaction?)
    : SnippetRenderer<ImageTextCheckBox3Data>(ImageTextCheckBox3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextCheckBox3Data> {
        val v = ZCheckBoxType3Snippet(parent.context)
        // Set before the holder is returned, so every row built by this renderer reports to the
        // same listener; a null interaction leaves the view with none.
        v.interaction = interaction
        return DataViewHolder(v, v)
    }

    override fun bindPayloads(item: ImageTextCheckBox3Data, holder: DataViewHolder<ImageTextCheckBox3Data>?, payloads: MutableList<Any>) {
        super.bindPayloads(item,holder,payloads)
        // Payloads are handled in order after the base handling, so two Instance payloads toggle
        // twice and cancel out; payloads of other types are ignored here.
        payloads.forEach{
            when(it){
                is ZCheckBoxType3Snippet.SealedBase.Instance->{
                    (holder?.itemView as? ZCheckBoxType3Snippet)?.checkBox?.toggle()

                }
            }

        }
    }
}

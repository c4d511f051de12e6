/*
 * Renders V2RestaurantCardDataType1 grid items as ZV2RestaurantCartType1 views that match the
 * parent's width and wrap their height. Each view is wrapped in a WindowAwareViewHolder along with
 * its windowAwareVHImpl. bind sets the card image's aspect ratio to 2f before the base bind. After
 * the base class, bindPayloads hands each payload to AnimationPauser and then handles toggle and
 * toast payloads on the view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.ToastPayload
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.snippets.ToastActionViewHolder
import com.zomato.ui.atomiclib.snippets.ToastDisplayHelper
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.ZV2RestaurantCartType1
import com.zomato.ui.lib.utils.rv.helper.AnimationPauser

class V2RestaurantCartType1ViewRenderer(val interaction: SnippetInteraction) :
    GridRenderer<V2RestaurantCardDataType1>(V2RestaurantCardDataType1::class.java) {
    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<V2RestaurantCardDataType1> {
        val vr = ZV2RestaurantCartType1(parent.context)
        vr.setInteraction(interaction)
        vr.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return WindowAwareViewHolder(vr, vr, vr.windowAwareVHImpl)
    }

    override fun bindPayloads(
        item: V2RestaurantCardDataType1,
        holder: AbstractDataViewHolder<V2RestaurantCardDataType1>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)

        for (payload in payloads) {
            val vr = holder?.itemView as? ZV2RestaurantCartType1
            if (vr != null) {
                // Every payload reaches AnimationPauser together with the item, whatever its type,
                // before the when chooses toggle or toast handling. Types other than those two
                // pass through the when with no further effect.
                AnimationPauser.handlePayload(vr.animationPauserListener, payload, item)

                when (payload) {
                    is TogglePayload -> vr.helper.updateToggle(payload)

                    is ToastPayload -> if (holder.itemView.findViewById<View?>(R.id.container) != null) {
                        ToastDisplayHelper.showToast(
                            holder.itemView.findViewById(R.id.container),
                            payload.toastType2ActionData,
                            interaction as? ToastActionViewHolder.ActionClickListener
                        )
                    }
                }
            }
        }
    }

    override fun bind(
        item: V2RestaurantCardDataType1,
        holder: AbstractDataViewHolder<V2RestaurantCardDataType1>?
    ) {
        // This runs on every bind, before super.bind applies the data, and requestLayout makes the
        // new ratio take effect. Both lines do nothing when the item view has no view with id
        // image.
        holder?.itemView?.findViewById<ZRoundedImageView>(R.id.image)?.aspectRatio = 2f
        holder?.itemView?.findViewById<ZRoundedImageView>(R.id.image)?.requestLayout()
        super.bind(item, holder)
    }
}

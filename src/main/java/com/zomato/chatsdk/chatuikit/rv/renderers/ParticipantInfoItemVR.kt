/*
 * Binds participant rows and updates their online state in place. bind stores the item on the
 * holder, resets the online indicator with no status text, then fills in the avatar, name and
 * subtitle. bindPayloads only calls updateOnlineStatus, so presence changes do not redraw the rest
 * of the row.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.chatsdk.chatuikit.rv.viewholders.ParticipantViewHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

/**
 * Renders one participant row with avatar, name, subtitle and online indicator. The listener
 * argument is passed to each view holder.
 */
class ParticipantInfoItemVR(
    private val listener: ParticipantViewHolder.ParticipantListener? = null
) : BaseRenderer<ParticipantInfoItemData, ParticipantViewHolder>(ParticipantInfoItemData::class.java) {

    sealed class ParticipantInfoPayload {
        /**
         * statusText may be null; it is passed straight to updateOnlineStatus.
         */
        class OnlineStatusPayload(val isOnline: Boolean, val statusText: TextData?) : ParticipantInfoPayload()
    }

    override fun createViewHolder(parent: ViewGroup): ParticipantViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_participant_info, parent, false)
        return ParticipantViewHolder(itemView, listener)
    }

    override fun bind(data: ParticipantInfoItemData, holder: ParticipantViewHolder?) {
        val item = data
        val viewHolder = holder

        super.bind(item, viewHolder)
        if (viewHolder == null) return

        // This runs after the null check, and the holder keeps this item. A full bind always
        // passes null status text, so status text only arrives through a payload.
        viewHolder.participantInfo = item

        // Update online status
        viewHolder.updateOnlineStatus(item.isOnline, null)

        // Load avatar
        val imageData = item.userData.ownerPicture
        ViewUtils2.setImageData(
            imageView = viewHolder.avatarImage,
            imageData = imageData
        )

        // Set participant name
        val nameTextData = ZTextData.Companion.create(
            textStyle = 14,
            text = item.userData.ownerName?.text
        )
        // Only the text of ownerName is used, restyled as style 14, while the subtitle passes its
        // whole TextData in grey 600.
        ViewUtils2.setTextData(viewHolder.userNameText, nameTextData)

        // Set subtitle
        val readTimeTextData = ZTextData.Companion.create(
            textStyle = 13,
            textData = item.subtitle,
            colorResId = R.color.sushi_grey_600
        )
        ViewUtils2.setTextData(viewHolder.readTimeText, readTimeTextData)
    }

    override fun bindPayloads(
        data: ParticipantInfoItemData,
        viewHolder: ParticipantViewHolder?,
        payloads: MutableList<Any>
    ) {
        val item = data
        val itemViewHolder = viewHolder

        // Base payload handling runs first, then each OnlineStatusPayload in order; other payload
        // types are ignored.
        super.bindPayloads(item, itemViewHolder, payloads)

        payloads.forEach { payload ->
            when (payload) {
                is ParticipantInfoPayload.OnlineStatusPayload -> {
                    itemViewHolder?.updateOnlineStatus(payload.isOnline, payload.statusText)
                }
            }
        }
    }
}

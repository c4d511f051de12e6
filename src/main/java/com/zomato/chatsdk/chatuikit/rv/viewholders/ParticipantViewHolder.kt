/*
 * Shows a chat participant's avatar, name and online state. updateOnlineStatus both records the
 * online flag on participantInfo and restyles the row: online draws a green dot and hides the read
 * time, offline draws a grey dot and shows the read time built from the given text, and an unknown
 * state hides the dot.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils

class ParticipantViewHolder(
    val rootView: View,
    @Suppress("UNUSED_PARAMETER") listener: ParticipantListener? = null,
) : RecyclerView.ViewHolder(rootView) {
    /**
     * Mutated by updateOnlineStatus; while null, the status is only drawn, not stored.
     */
    var participantInfo: ParticipantInfoItemData? = null
    /**
     * Declared non-null, so construction throws if the layout lacks this view, unlike the nullable
     * views below.
     */
    val avatarImage: ZCircularImageView = rootView.findViewById(R.id.image_view)
    val onlineIcon: View? = rootView.findViewById(R.id.online_icon)
    val userNameText: ZTextView? = rootView.findViewById(R.id.user_name)
    /**
     * used for showing the read time of the message,
     * if the user is not online
     */
    val readTimeText: ZTextView? = rootView.findViewById(R.id.read_time)

    fun updateOnlineStatus(
        isOnline: Boolean?,
        data: TextData?,
    ) {
        // Stored before the branch, so a null value also clears any earlier flag.
        participantInfo?.isOnline = isOnline
        if (isOnline != null) {
            when (isOnline) {
                true -> {
                    // The old read time text is kept, only hidden.
                    readTimeText?.visibility = View.GONE
                    onlineIcon?.let {
                        ViewUtils.setBackgroundWithStroke(
                            it,
                            ContextCompat.getColor(rootView.context, R.color.sushi_green_400),
                            rootView.context.resources.getDimension(R.dimen.size_8),
                            ContextCompat.getColor(rootView.context, R.color.sushi_white),
                            rootView.context.resources.getDimensionPixelOffset(
                                R.dimen.sushi_spacing_nano,
                            ),
                        )
                    }
                }
                false -> {
                    readTimeText?.visibility = View.VISIBLE
                    // The data argument is only used in this branch; online and unknown states
                    // ignore it.
                    val zTextData =
                        ZTextData.create(
                            13,
                            data,
                            colorRes = R.color.sushi_grey_600,
                        )
                    ViewUtils.setTextData(readTimeText, zTextData)
                    onlineIcon?.let {
                        ViewUtils.setBackgroundWithStroke(
                            it,
                            ContextCompat.getColor(rootView.context, R.color.sushi_grey_500),
                            rootView.context.resources.getDimension(R.dimen.size_8),
                            ContextCompat.getColor(rootView.context, R.color.sushi_white),
                            rootView.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                        )
                    }
                }
            }
            // Both known states show the dot; only its colors differ.
            onlineIcon?.visibility = View.VISIBLE
        } else {
            // readTimeText keeps whatever visibility the last known state gave it.
            onlineIcon?.visibility = View.GONE
        }
    }

    interface ParticipantListener
}

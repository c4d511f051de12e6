package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils

class ChatMessageViewHolder(
    itemView: View,
    @Suppress("UNUSED_PARAMETER") listener: ChatMessageListener? = null,
) : RecyclerView.ViewHolder(itemView) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Non-nullable properties initialized with findViewById - crash if view not found
    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    val deliveryIconView: ZIconFontTextView = itemView.findViewById(R.id.delivery_icon)
    val userImageView: ZCircularImageView = itemView.findViewById(R.id.user_image)
    val unreadView: ZTextView = itemView.findViewById(R.id.unread)
    val prefixSubtitleView: ZTextView = itemView.findViewById(R.id.prefixSubtitle)
    val subtitleIconView: ZIconFontTextView = itemView.findViewById(R.id.subtitleIcon)

    // ---- Public binding methods ----

    fun bindSubtitle(data: TextData?) {
        val zTextData =
            ZTextData.create(
                13,
                data,
                colorRes = R.color.sushi_grey_600,
            )
        ViewUtils.setTextOrHide(subtitleView, zTextData)
    }

    fun bindTitle(data: TextData?) {
        val zTextData =
            ZTextData.create(
                24,
                data,
                colorAttr = R.attr.color_text_default,
            )
        ViewUtils.setTextOrHide(titleView, zTextData)
    }

    fun bindUserImage(data: ImageData?) {
        if (data != null) {
            ViewUtils.setImage(userImageView, data)
        } else {
            userImageView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.sushi_grey_500))
        }
    }

    fun bindPrefixSubtitle(data: TextData?) {
        val zTextData =
            ZTextData.create(
                13,
                data,
                colorRes = R.color.sushi_grey_600,
            )
        ViewUtils.setTextOrHide(prefixSubtitleView, zTextData)
    }

    fun bindSubtitleIcon(data: IconData?) {
        if (data != null) {
            ViewUtils.setIconOrHide(subtitleIconView, data)
        } else {
            ViewUtils.setIconData(subtitleIconView, ZIconData.create(textStyle = null))
            subtitleIconView.visibility = View.GONE
        }
    }

    fun setUnreadCount(count: Int) {
        unreadView.text = "$count"
        unreadView.visibility = if (count == DEFAULT_VALUE) View.GONE else View.VISIBLE
        ViewUtils.applyCircularBorder(
            ContextCompat.getColor(itemView.context, R.color.sushi_red_500),
            unreadView,
            null,
            null,
        )
    }

    fun setDeliveryStatus(status: DeliveryStatus?) {
        if (status != null) {
            val statusIcon =
                ZIconData.create(
                    textStyle = AtomicLibInit.getString(status.deliveryIcon),
                    colorStartKeyRes =
                        when (status) {
                            DeliveryStatus.READ -> R.color.sushi_blue_500
                            else -> R.color.sushi_grey_700
                        },
                )
            ViewUtils.setIconData(deliveryIconView, statusIcon)
        } else {
            ViewUtils.setIconData(deliveryIconView, ZIconData.create(textStyle = null))
            deliveryIconView.visibility = View.GONE
        }
    }

    interface ChatMessageListener
}

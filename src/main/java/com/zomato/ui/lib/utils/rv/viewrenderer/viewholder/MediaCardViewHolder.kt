/*
 * Caches every view of a media card row so binding code can fill them without repeated lookups.
 * All lookups happen once, at construction. Each property has a non-null Kotlin type, so an id
 * missing from the inflated layout makes construction throw instead of yielding null. Besides
 * views, the holder carries a mutable timer slot and two pixel sizes resolved once from the item's
 * context.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.snippets.ZMenuRating
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.ZImageTagView

class MediaCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ZRoundedImageView = itemView.findViewById(R.id.image)
    val imageContainer: FrameLayout = itemView.findViewById(R.id.imageContainer)
    val bigImage: ZRoundedImageView = itemView.findViewById(R.id.image_big)
    val leftImage: ZRoundedImageView = itemView.findViewById(R.id.leftImage)
    val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle2: ZTextView = itemView.findViewById(R.id.subtitle2)
    val subtitle3: ZTextView = itemView.findViewById(R.id.subtitle3)
    val actionButton1: ZButton = itemView.findViewById(R.id.action_button_1)
    val actionButton2: ZButton = itemView.findViewById(R.id.action_button_2)
    val voteToggleButton: ZButton = itemView.findViewById(R.id.voteToggleButton)
    val rating: ZMenuRating = itemView.findViewById(R.id.rating)
    val separator: ZSeparator = itemView.findViewById(R.id.separator)
    val tagView: ZImageTagView = itemView.findViewById(R.id.tag_view)
    val bottomButton: ZButton = itemView.findViewById(R.id.bottom_button)
    val progressBar: ZProgressBar = itemView.findViewById(R.id.pb_circle)
    /**
     * Nothing in this class creates, starts or cancels the timer. Whoever assigns it must also
     * stop it before the holder is rebound or recycled.
     */
    var countDownTimer: CountDownTimer? = null
    val titleTag: ZTag = itemView.findViewById(R.id.title_tag)
    /**
     * Both sizes are pixel offsets read once per holder, so binding code can use them without
     * resolving dimensions again.
     */
    val size54: Int = ViewUtils2.resolveDimenPixelOffset(R.dimen.size_54, itemView.context)
    val size20: Int = ViewUtils2.resolveDimenPixelOffset(R.dimen.size_20, itemView.context)
}

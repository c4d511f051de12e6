/*
 * Holds the views of the popup layout so the popup-building code can bind data to typed fields.
 * Every view is looked up once, when the holder is built. The holder also carries the tag and an
 * optional dismiss hook.
 */
package com.zomato.android.zcommons.popups

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.android.zcommons.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The fields call findViewById while the holder is being built, so itemView must already contain
 * every id. A missing id hands null to a non-null Kotlin field, and the constructor throws.
 */
class PopupViewHolder(val commonsKitTag: String, val itemView: View, val dismissListener: DismissListener?) {
    val header: ZTextView = itemView.findViewById(R.id.header)
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    val subtitle2: ZTextView = itemView.findViewById(R.id.subtitle2)
    val actionButton: ZButton = itemView.findViewById(R.id.actionButton)
    val image: ZRoundedImageView = itemView.findViewById(R.id.image)
    val topImage: ZRoundedImageView = itemView.findViewById(R.id.topImage)
    val successImage: ZLottieAnimationView = itemView.findViewById(R.id.success_image)
    val tagView: ZTag = itemView.findViewById(R.id.tag)
    val dataContainer: ConstraintLayout = itemView.findViewById(R.id.dataContainer)
    val crossButton: ZIconFontTextView = itemView.findViewById(R.id.crossButton)
    val bgImage: ZRoundedImageView = itemView.findViewById(R.id.bgImage)
    val llContainer: LinearLayout = itemView.findViewById(R.id.ll_container)

    /**
     * DialogDismissCallback implements this, so onDismiss is the single hook that closes the
     * popup's dialog.
     */
    interface DismissListener {
        fun onDismiss()
    }
}

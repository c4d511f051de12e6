package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.snippets.RatingStarView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.ZImageTagView

/**
 * The child views of one image-text type 37 snippet, looked up once from [itemView], plus the
 * countdown that drives its timer ring. [timer] is null while no countdown runs; a finished
 * [SnippetType37Timer] clears it.
 */
class SnippetType37ViewHolder(val itemView: View) {

    val titleTextView: ZTextView = itemView.findViewById(R.id.title)
    val subtitleTextView: ZTextView = itemView.findViewById(R.id.subtitle)
    val subtitle2TextView: ZTextView = itemView.findViewById(R.id.subtitle2)
    val secondarySubtitleTextView: ZTextView = itemView.findViewById(R.id.subtitle3)
    val separatorView: View = itemView.findViewById(R.id.separator)

    val imageTagView: ZImageTagView = itemView.findViewById(R.id.image_tag)
    val rightTagView: ZTag = itemView.findViewById(R.id.right_tag)
    val ratingView: RatingStarView = itemView.findViewById(R.id.rating)

    val voteToggleButton: ZButton = itemView.findViewById(R.id.voteToggleButton)
    val bottomButton: ZButton = itemView.findViewById(R.id.bottom_button)
    val rightActionButton: ZButton = itemView.findViewById(R.id.right_action_button)
    val rightActionButton2: ZButton = itemView.findViewById(R.id.right_button2)

    val imageBigView: ZRoundedImageView = itemView.findViewById(R.id.image_big)
    val containerSnippetType37: FrameLayout = itemView.findViewById(R.id.image_container)
    val imageTypesnippet37: ZRoundedImageView? = itemView.findViewById(R.id.image)
    val circularIconImage: ZRoundedImageView = itemView.findViewById(R.id.left_image)

    /** The ring around the image that shows the time left of the left timer. */
    val zProgressBar: ZProgressBar = itemView.findViewById(R.id.progress_bar)

    /** The running countdown, if any; cancelled and cleared when the timer ends or is rebound. */
    var timer: CountDownTimer? = null
}

/*
 * Renders ZRatingSnippetType1Data items as RatingSnippetType1 views in a recycler list and applies
 * partial-update payloads without a full rebind. createViewHolder builds each view with the shared
 * interaction listener. bindPayloads then branches on each payload's type: a RatingIdHolder shows
 * the bottom button, and a SimpleIdHolder switches the card into its overlay-animation state.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ImageTextViewHolder

/**
 * The optional interactionListener is passed to every view this renderer creates.
 */
class RatingSnippetType1VR(
    private val interactionListener: RatingSnippetType1.InteractionListener? = null,
    viewType: Int = 1
) : SnippetRenderer<ZRatingSnippetType1Data>(
    ZRatingSnippetType1Data::class.java,
    viewType
) {

    override fun bindPayloads(
        item: ZRatingSnippetType1Data,
        holder: DataViewHolder<ZRatingSnippetType1Data>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // Payloads of any other type fall through the when and change nothing.
        payloads.forEach { payload ->
            when (payload) {
                is RatingIdHolder -> {
                    // If the holder is null or its view is not a RatingSnippetType1, the cast
                    // yields null and the payload is ignored.
                    val snippet = (holder?.itemView as? RatingSnippetType1)
                    snippet?.bottomButton?.visibility = View.VISIBLE
                }
                is SimpleIdHolder -> {
                    (holder?.itemView as? RatingSnippetType1)?.let { snippet ->
                        snippet.layoutParams.height = snippet.measuredHeight

                        snippet.overlayAnimation?.visibility = View.VISIBLE
                        snippet.apply {
                            // Clearing the background and hiding the rating, button, icon and
                            // shine leaves only the overlay and the title area. The height fixed
                            // just above keeps the row from shrinking while these views disappear.
                            background = null

                            ratingView?.visibility = View.GONE
                            bottomButton?.visibility = View.GONE
                            topRightIcon?.visibility = View.GONE
                            shine?.visibility = View.GONE
                        }
                        snippet.overlayAnimation?.playAnimation()
                        // The shimmer is stopped so it does not run alongside the overlay
                        // animation.
                        snippet.shimmerAnimator?.cancel()
                        snippet.title?.apply {
                            setMargins(top = R.dimen.size_7, bottom = R.dimen.sushi_spacing_femto)
                            // The title gets new margins and is hidden. RatingSnippetUpdater is
                            // then posted on the title's queue to run after 50 ms.
                            visibility = View.GONE
                            postDelayed(RatingSnippetUpdater(snippet, 1), 50)
                        }
                        snippet.overlayAnimation?.setAnimatorListener(RatingSnippetAnimatorListener(snippet))
                    }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup) =
        RatingSnippetType1(parent.context, interaction = interactionListener).apply {
            // Width matches the parent and height wraps the content, until the SimpleIdHolder
            // branch pins the height to the measured value. The same snippet is passed as both
            // arguments of ImageTextViewHolder.
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }.let { snippet -> ImageTextViewHolder(snippet, snippet) }

}

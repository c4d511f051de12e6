/*
 * Looks up the aerobar card's child views from rootView by id and keeps them as fields for binding
 * code. The lookups run in declaration order during construction, and each field is non-null. A
 * rootView missing any listed id therefore fails at construction. The init block runs after all
 * fields above it, so it can use imageContainer and ratingBar. It rounds the image container and
 * sets up the rating bar once.
 */
package com.zomato.android.zcommons.aerobar

import android.animation.ObjectAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.legacyViews.ZTextButton
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.IconFont
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBarData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.utils.ViewModelBindings

open class AeroBarViewHolder(
    protected val rootView: View,
    isV2: Boolean
) {
    companion object {
        /**
         * Each legacy name is resolved through ResourceUtils on every call, and branches are
         * checked in order. The first match returns its replacement, and an unmatched name comes
         * back unchanged. Both the first and the last branch map to the same new cross glyph.
         */
        fun mapIconFontName(name: String): String {
            return when (name) {
                ResourceUtils.getString(R.string.icon_font_cross) ->
                    ResourceUtils.getString(R.string.iconfont_new_cross)

                ResourceUtils.getString(R.string.icon_font_back) ->
                    ResourceUtils.getString(R.string.iconfont_new_trash)

                ResourceUtils.getString(R.string.icon_font_plus) ->
                    ResourceUtils.getString(R.string.iconfont_new_tick)

                ResourceUtils.getString(R.string.icon_font_youtube_fill) ->
                    ResourceUtils.getString(R.string.iconfont_new_cross)

                else -> name
            }
        }

        // Helper function to bind TextData to ZTextView
        fun bindText(textView: ZTextView?, item: TextData?, fontResId: Int?) {
            // A null fontResId throws here because of the !!.
            ViewUtils2.setTextData(textView, ZTextData.create(fontResId!!, item), 8, false)
        }
    }

    /**
     * Each lookup below is checked against its non-null type, so an id absent from rootView throws
     * at construction.
     */
    val progressBar: ProgressBar = rootView.findViewById(R.id.pb_aerobar)
    val titleView: TextView = rootView.findViewById(R.id.tv_title_aerobar)
    val subtextView: TextView = rootView.findViewById(R.id.tv_subtext_aerobar)
    val actionContainer: View = rootView.findViewById(R.id.container_action_aerobar)
    val imageView: ZCircularImageView = rootView.findViewById(R.id.iv_aerobar)
    val leftIcon: IconFont = rootView.findViewById(R.id.icon_left_action_aerobar)
    val rightIcon: IconFont = rootView.findViewById(R.id.icon_right_action_aerobar)
    val leftActionButton: ZTextButton = rootView.findViewById(R.id.tv_left_action_aerobar)
    val leftSolidButton: ZButton = rootView.findViewById(R.id.tv_left_action_aerobar_solid)
    val leftActionContainer: View = rootView.findViewById(R.id.tv_left_action_aerobar_container)
    val rightActionButton: ZTextButton = rootView.findViewById(R.id.tv_right_action_aerobar)
    val textContainer: View = rootView.findViewById(R.id.container_tv_aerobar)
    val animatedImage: ZLottieAnimationView = rootView.findViewById(R.id.animatedImage)
    val ratingBar: FeedbackRatingBar = rootView.findViewById(R.id.ratingBar)
    // Compound action views
    val compoundActionContainer: LinearLayout = rootView.findViewById(R.id.compound_action_container)
    val compoundActionTitle: ZTextView = rootView.findViewById(R.id.compound_action_title)
    val compoundActionSubtitle: ZTextView = rootView.findViewById(R.id.compound_action_subtitle)


    // Animation helpers
    protected var animator: ObjectAnimator? = null
    protected var lastAnimationTime: Long = 0

    // Shine view
    val shineView: View = rootView.findViewById(R.id.aeroShine)

    // Title suffix icon
    val titleSuffixIcon: ZIconFontTextView = rootView.findViewById(R.id.title_suffix_icon)

    // Image container clipped to rounded corners
    val imageContainer: FrameLayout = rootView.findViewById(R.id.imageRadiusContainer)

    // Initialize corner radius for circular image using ViewModelBindings
    init {
        // Half the dimension, using integer division: 45 px gives a radius of 22.
        val radius = ResourceUtils.getDimensionPixelOffset(R.dimen.aerobar_imageview_radius_dimentation) / 2
        ViewModelBindings.clipToRoundedOutline(radius.toFloat(), imageContainer)
        // Sets the rating bar once, with a size dimen, a spacing dimen and a grey colour resource,
        // so binding code needn't repeat it.
        ratingBar.setData(FeedbackRatingBarData(
            0,
            R.dimen.size_21,
            R.dimen.sushi_spacing_base,
            R.color.sushi_grey_600))
    }
}

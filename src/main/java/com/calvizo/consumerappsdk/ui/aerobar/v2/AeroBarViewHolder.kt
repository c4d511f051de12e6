/*
 * Looks up the views of one aerobar item from its root view and keeps per-item state that the
 * listeners read and write. AeroBarClickListener and AeroBarRatingListener call trackClick, which
 * logs an aerobar click event built from the currently bound aeroBarData. The click listener's
 * glowing-choice branch reads pulseAnimator and reads and resets lastCartOpenedAt. The rating bar
 * gets its look once, in init.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2

import android.animation.ObjectAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.aerobar.v2.models.AeroBarData
import com.daldelia.quickdelivery.base.tracking.AnalyticsDefaultValue
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.IconFont
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBarData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class AeroBarViewHolder(root: View) {
    val rootView: View
    /**
     * Each lookup runs during construction against the given root. The layout must contain all
     * these ids with views of the declared types, or construction throws.
     */
    val titleView: ZTextView = root.findViewById(R.id.tv_title_aerobar)
    val subtextView: ZTextView = root.findViewById(R.id.tv_subtext_aerobar)
    val imageView: ZRoundedImageView = root.findViewById(R.id.iv_aerobar)
    val leftButton: ZButton = root.findViewById(R.id.tv_left_action_aerobar)
    val rightButton: ZButton = root.findViewById(R.id.tv_right_action_aerobar)
    val leftSolidButton: ZButton = root.findViewById(R.id.tv_left_action_aerobar_solid)
    val leftActionContainer: View = root.findViewById(R.id.tv_left_action_aerobar_container)
    val aeroShine: View = root.findViewById(R.id.aeroShine)
    val leftIcon: IconFont = root.findViewById(R.id.icon_left_action_aerobar)
    val ratingBar: FeedbackRatingBar = root.findViewById(R.id.ratingBar)
    val progressBar: ZProgressView = root.findViewById(R.id.pb_aerobar)
    val rightIcon: ZIconFontTextView = root.findViewById(R.id.icon_right_action_aerobar)
    val compoundContainer: LinearLayout = root.findViewById(R.id.compound_action_container)
    val compoundTitle: ZTextView = root.findViewById(R.id.compound_action_title)
    val compoundSubtitle: ZTextView = root.findViewById(R.id.compound_action_subtitle)
    val animatedImage: ZLottieAnimationView = root.findViewById(R.id.animated_image)
    val actionContainer: View = root.findViewById(R.id.container_action_aerobar)
    val titleSuffixIcon: ZIconFontTextView = root.findViewById(R.id.title_suffix_icon)
    /**
     * Should be set before a click, since trackClick reads its id and title; while it is null both
     * fall back to the default string value.
     */
    var aeroBarData: AeroBarData? = null
    val imageContainer: FrameLayout = root.findViewById(R.id.imageRadiusContainer)
    var pulseAnimator: ObjectAnimator? = null

    /**
     * Epoch milliseconds of the last cart open, or 0 when unset.
     */
    var lastCartOpenedAt: Long = 0

    //Dimensions
    val spacingFemto = R.dimen.sushi_spacing_femto
    /**
     * These are resource ids, not pixel values; only spacingBase is used within this class.
     */
    val spacingNano = R.dimen.sushi_spacing_nano
    val spacingBase = R.dimen.sushi_spacing_base
    val spacingMicro = R.dimen.sushi_spacing_micro
    val spacingMini = R.dimen.sushi_spacing_mini
    val suffixIconSpacing = R.dimen.sushi_spacing_micro

    companion object {
        /**
         * Wraps the text in ZTextData with the given color; the Int.MIN_VALUE, null and
         * empty-string arguments fill the remaining parameters.
         */
        fun bindTextData(label: ZTextView, data: TextData?, color: Int) {
            ViewUtils2.setTextData(label, ZTextData.Companion.create(color, data, null, null, null, null, null, Int.MIN_VALUE, Int.MIN_VALUE, "", Int.MIN_VALUE, Int.MIN_VALUE, null, "", Int.MIN_VALUE, Int.MIN_VALUE, Int.MIN_VALUE, 1,
                Int.MIN_VALUE, null, null), 8, false)
        }
    }

    /**
     * Runs after all the property initializers above, so ratingBar has already been found here.
     */
    init {
        rootView = root
        ratingBar.setData(FeedbackRatingBarData(0, R.dimen.size_21, spacingBase, R.color.sushi_grey_600))
    }

    fun trackClick(source: String?) {
        val values = HashMap<String, Any?>()
        values["event_name"] = AnalyticsEvent.AerobarClicked.event
        values["aerobar_id"] = aeroBarData?.id ?: AnalyticsDefaultValue.STRING.value
        values["click_source"] = source
        // The order_state field is filled from the item title, not from any state field.
        values["order_state"] = aeroBarData?.title ?: AnalyticsDefaultValue.STRING.value
        SafeAnalytics.logEventLegacy(values)
    }
}

package com.calvizo.consumerappsdk.ui.aerobar.v3

import android.view.View
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.utils.extensions.loadStateListAnimator
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.FeedbackBinding
import com.calvizo.consumerappsdk.ui.aerobar.v2.models.AeroBarData
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.tracking.AnalyticsDefaultValue
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setSushiBackground

class AeroBarViewHolder(rootView: View) {
  /**
   * Bound lazily, but init touches it at once, so binding happens during construction.
   */
  val binding: FeedbackBinding by lazy {
    FeedbackBinding.bind(rootView)
  }

  init {
    with(binding) {
      rootView.context.run {
        rootLayout.stateListAnimator =
          AnimationType.ALPHA_EFFECT.loadStateListAnimator(
            this,
          )
      }

      icon.setData(
        IconData(
          ResourceUtils.getString(R.string.qd_icon_cross),
        ),
      )

      icon.setSushiBackground(
        ResourceUtils.getColor(
          R.color.sushi_white,
        ),
        ResourceUtils.getDimension(R.dimen.sushi_spacing_loose),
        ResourceUtils.getColor(
          R.color.sushi_grey_200,
        ),
        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
      )

      with(title) {
        context.run {
          stateListAnimator =
            AnimationType.ALPHA_EFFECT.loadStateListAnimator(
              this,
            )
        }
        setTextViewType(
          21,
        )
      }

      title.setSushiBackground(
        ResourceUtils.getColor(R.color.sushi_white),
        ResourceUtils.getDimension(R.dimen.sushi_spacing_mini),
        ResourceUtils.getColor(R.color.sushi_grey_200),
        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
      )

      // Each click logs analytics before notifying the listener, and still logs when aeroBarData
      // is null.
      rootLayout.setOnClickListener {
        trackAerobarClicked(aeroBarData, Constants.OUTSIDE_OF_TEXT)
        aeroBarData?.aeroBarClickListener?.onClicked(aeroBarData)
      }

      title.setOnClickListener {
        trackAerobarClicked(aeroBarData, Constants.TEXT)
        aeroBarData?.aeroBarClickListener?.onTextClicked(aeroBarData)
      }

      icon.setOnClickListener {
        trackAerobarClicked(aeroBarData, Constants.CROSS)
        aeroBarData?.aeroBarClickListener?.onCloseClicked(aeroBarData)
      }

      // The rating listener holds this holder and reads aeroBarData on each change, so later data
      // updates reach it without re-registering.
      ratingBar.setOnRatingChangeListener(
        AeroBarRatingListener(this@AeroBarViewHolder),
      )
    }
  }

  companion object {
    /**
     * A missing id or title is logged as the analytics default string, while source is passed
     * through even when null.
     */
    fun trackAerobarClicked(data: AeroBarData?, source: String?) {
      SafeAnalytics
        .logEventLegacy(
          hashMapOf(
            "event_name" to AnalyticsEvent.AerobarClicked.event,
            "aerobar_id" to (
              data?.id
                ?: AnalyticsDefaultValue.STRING.value
              ),
            "click_source" to source,
            "order_state" to (
              data?.title
                ?: AnalyticsDefaultValue.STRING.value
              ),
          ),
        )
    }
  }

  /**
   * Set after construction; until then every click and rating only logs analytics with default
   * values.
   */
  var aeroBarData: AeroBarData? = null
}

/*
 * Sets up one feedback aerobar view. The binding comes from the root view, and the root, the cross
 * icon and the title each get a pressed alpha effect. The icon and title also get rounded white
 * backgrounds with grey borders. Taps on the root, title and icon go to click handlers, and rating
 * changes go to a rating listener; each of them holds this holder. The rating listener reads
 * aeroBarData only when an event fires, so it sees whatever data is set at that moment. While that
 * data is null, the rating callback is skipped and tracking logs default values.
 */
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
import com.zomato.ui.atomiclib.utils.ViewUtils2

class AeroBarViewHolder(rootView: View) {
  /**
   * Built lazily, but init reads it at once, so it is created when the holder is constructed.
   */
  val binding: FeedbackBinding by lazy {
    DispatchingSupplier(rootView, 0).invoke() as FeedbackBinding
  }

  init {
    with(binding) {
      rootView.context.run {
        root.stateListAnimator =
          AnimationType.ALPHA_EFFECT.loadStateListAnimator(
            this,
          )
      }

      ViewUtils2.setIconData(
        icon,
        IconData(
          ResourceUtils.getString(R.string.qd_icon_cross),
        ),
      )

      ViewUtils2.setRoundedBackground(
        icon,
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

      // Uses the same colours and border size as the icon, but a mini spacing radius dimension
      // instead of a loose one.
      ViewUtils2.setRoundedBackground(
        title,
        ResourceUtils.getColor(R.color.sushi_white),
        ResourceUtils.getDimension(R.dimen.sushi_spacing_mini),
        ResourceUtils.getColor(R.color.sushi_grey_200),
        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
      )

      // The body, the action button and the cross, each through AeroBarClickHandler's kind.
      root.setOnClickListener(AeroBarClickHandler(this@AeroBarViewHolder, 0))
      title.setOnClickListener(AeroBarClickHandler(this@AeroBarViewHolder, 1))
      icon.setOnClickListener(AeroBarClickHandler(this@AeroBarViewHolder, 2))

      ratingBar.onRatingChangeListener = AeroBarRatingListener(this@AeroBarViewHolder)
    }
  }

  companion object {
    @JvmStatic
    fun trackAerobarClicked(data: AeroBarData?, source: String?) {
      // When the data, its id or its title is null, the default string value is logged in its
      // place. The title is sent under "order_state", and the source may be null.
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
   * The listeners read this field each time an event fires, so new data can be set here without
   * rewiring them.
   */
  @JvmField
  var aeroBarData: AeroBarData? = null
}

/*
 * Styles a CalvizoTextView as the custom call-to-action button. It builds text data from the
 * optional CTA model, binds that text, then draws a rounded background using the fill and border
 * colors it was given. An instance is what PricingView passes to its custom button's setData.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views

import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.CustomCtaData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class CustomCtaTextBinder(
  private val customCtaData: CustomCtaData?,
  private val backgroundColor: Int,
  private val borderColor: Int,
  private val pricingView: PricingView
) : (CalvizoTextView) -> Unit {
  override fun invoke(textView: CalvizoTextView) {
    // If any step in customCtaData is null, the text, color and font are all null, and the color
    // then falls back to sushi_corn_900.
    val textData = ZTextData.Companion.create(
      30,
      TextData(
        customCtaData?.data?.text,
        customCtaData?.data?.color,
        customCtaData?.data?.font
      ),
      defaultColorRes = R.color.sushi_corn_900
    )
    textView.bindTextDataWithDefaults(
      zTextData = textData
    )
    // Corners use a default radius of 6 dp, and the border width comes from dimen_point_five,
    // resolved through the pricing view's context.
    ViewUtils2.applyCustomBackground(
      textView,
      backgroundColor,
      ViewUtils2.getCornerRadii(
        cornerData = CornerRadiusData(isRounded = true),
        defaultRadius = ViewUtils2.dpToPx(6).toFloat()
      ),
      borderColor,
      ViewUtils2.getDimensionPixelSize(R.dimen.dimen_point_five, pricingView.context),
      null,
      null
    )
  }
}

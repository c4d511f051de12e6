/*
 * Styles one of two overlay buttons on the login screen, chosen by kind, and wires each one to a
 * LoginV2ClickHandler. Both branches first apply the same translationY and a near-transparent
 * background. Kind 0 makes the skip-login text button with rounded corners. Any other kind makes a
 * round back-arrow icon button. The target must match the branch (CalvizoTextView or
 * CalvizoIconView), or the cast throws ClassCastException.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

import android.graphics.drawable.GradientDrawable
import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindIconView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.consumerappsdk.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

class LoginV2ButtonStyler(
  private val translationY: Float,
  private val loginFragment: FragmentLoginV2,
  private val kind: Int,
) : (Any?) -> Unit {

  override fun invoke(target: Any?) {
    when (kind) {
      0 -> {
        val button = target as CalvizoTextView
        button.translationY = translationY
        val nearTransparent = ResourceUtils.getColor2(R.color.black_near_transparent)
        val cornerRadius = ResourceUtils.getDimension3(R.dimen.size_50)
        // The background is a rectangle whose corner radius comes from size_50, so the button
        // draws as a rounded pill.
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(nearTransparent)
        drawable.cornerRadius = cornerRadius
        button.background = drawable
        val titleText = TextData(ResourceUtils.getString4(R.string.skip_login))
        // Only the title and the white colour resource are set explicitly here. The other
        // positional arguments are passed as the literal nulls, zeros and final integer shown.
        val textData = ZTextData.Companion.create(
          22, titleText, null, null, null, null,
          null, 0, R.color.sushi_white, null, 0, 0, null, null, 0,
          0, 0, 0, 0, null, null, null, null, null,
          134217468,
        )
        button.bindTextDataWithDefaults(textData)
        // Handler kind 2 turns off onboarding, logs the skip and finishes the activity.
        button.setOnClickListener(LoginV2ClickHandler(loginFragment, 2))
        return
      }
      else -> {
        // Any kind other than 0 lands here, so it must be given an icon view.
        val button = target as CalvizoIconView
        button.translationY = translationY
        val circleDrawable = GradientDrawable()
        // An OVAL shape gives a circle behind the icon when the view is square.
        circleDrawable.shape = GradientDrawable.OVAL
        circleDrawable.setColor(ResourceUtils.getColor2(R.color.black_near_transparent))
        button.background = circleDrawable
        val iconData = IconData(ResourceUtils.getString4(R.string.qd_icon_font_back_arrow))
        button.bindIconView(iconData, ResourceUtils.getColor2(R.color.sushi_white))
        // Handler kind 5 only finishes the host activity.
        button.setOnClickListener(LoginV2ClickHandler(loginFragment, 5))
        return
      }
    }
  }
}

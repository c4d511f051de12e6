/*
 * Marks the cart share-icon lottie as played by adding a one-time identifier when its animation
 * ends.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.calvizo.calvizoCommonsKit.store.volatileData.state.utils.OneTimeIdentifierUtils

class ShareIconAnimatorListener : AnimatorListenerAdapter() {
  override fun onAnimationEnd(animation: Animator) {
    OneTimeIdentifierUtils.addOneTimeIdentifier(
      "cart_share_icon_lottie_played"
    )
  }

  /**
   * A cancelled animation is also marked as played, so cancelling it does not let it play again
   * later.
   */
  override fun onAnimationCancel(animation: Animator) {
    OneTimeIdentifierUtils.addOneTimeIdentifier(
      "cart_share_icon_lottie_played"
    )
  }
}

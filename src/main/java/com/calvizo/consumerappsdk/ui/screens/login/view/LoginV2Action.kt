/*
 * Answers one of five requests from the login screen, chosen by kind when the object is built, and
 * returns the result as Any?. Kind 0 returns the activity-scoped LoginViewModel. Kind 1 reports
 * whether the fragment is started with the keyboard hidden. Kind 2 runs a one-time layout change
 * when the keyboard opens. Kind 3 reads the launch source argument, and any other kind runs phone
 * validation.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

import android.animation.ValueAnimator
import android.graphics.Rect
import androidx.core.util.Supplier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.ViewModelSupplier
import com.calvizo.calvizoCommonsKit.ui.animation.common.collapseAndStart
import com.calvizo.calvizoCommonsKit.utils.extensions.isFragmentAtLeast
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.screens.login.viewmodel.LoginViewModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

class LoginV2Action(
  private val loginFragment: FragmentLoginV2,
  private val kind: Int,
) : () -> Any? {

  override fun invoke(): Any? {
    return when (kind) {
      // The provider is scoped to the host activity, so every fragment in that activity that asks
      // here gets the same LoginViewModel instance.
      0 -> {
        ViewModelProvider(
          loginFragment.requireActivity(),
          ViewModelFactory(
            LoginViewModel::class.java,
            ViewModelSupplier(26) as Supplier<LoginViewModel>,
          ),
        ).get(LoginViewModel::class.java)
      }
      1 -> loginFragment.isInStartedState() && !loginFragment.keyboardVisible
      2 -> {
        val state = Lifecycle.State.CREATED
        // Binding is only read once the fragment is at least CREATED, so calls made earlier do
        // nothing and return Unit.
        if (loginFragment.isFragmentAtLeast(state)) {
          val binding = loginFragment.binding
          val heightPixels: Int = binding.root.context.resources.displayMetrics.heightPixels
          val rect = Rect()
          // Fills rect with the window's visible area, and the gap to the full screen height is
          // read as the keyboard height. For example, a 2000 px screen with a 1600 px visible
          // frame gives a gap of 400, which is above 300, so the branch runs.
          binding.root.getWindowVisibleDisplayFrame(rect)
          // The keyboard counts as open once it covers more than 15% of the screen height
          if (heightPixels - rect.height() > heightPixels * 0.15 &&
            !loginFragment.locationRequested
          ) {
            // The animator goes from 0 to the negative dimension over 80 ms, and the listener is
            // given the fragment so each update is applied there.
            var animator: ValueAnimator? = null
            val newAnimator: ValueAnimator? = ValueAnimator.ofInt(
              0,
              ResourceUtils.getDimensionPixelSize2(R.dimen.qd_negative_90),
            )
            if (newAnimator != null) {
              newAnimator.duration = 80L
              newAnimator.addUpdateListener(androidx.camera.view.MergedAnimatorUpdateListener(loginFragment, 13))
              animator = newAnimator
            }
            // The fragment keeps the animator even when it is null, so it holds the running one.
            loginFragment.animator = animator
            if (animator != null) {
              animator.start()
            }
            // Setting the flag before the margin change means later keyboard checks skip this
            // whole block, so the collapse happens at most once.
            loginFragment.locationRequested = true
            ViewUtils2.setMarginsFromDimens(
              loginFragment.binding.phoneCard.root,
              null,
              null,
              null,
              R.dimen.dimen_20,
            )
            // The lifecycle is checked again before the media view is collapsed and started.
            if (loginFragment.isFragmentAtLeast(state)) {
              loginFragment.binding.media.collapseAndStart()
            }
          }
        }
        Unit
      }
      3 -> loginFragment.arguments?.getString("source")
      else -> {
        loginFragment.validatePhone(null)
        Unit
      }
    }
  }
}

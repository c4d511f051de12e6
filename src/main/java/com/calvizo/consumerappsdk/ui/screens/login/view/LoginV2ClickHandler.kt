/*
 * Handles taps on the login screen, and the kind chosen at construction decides the action. It can
 * clear and refocus the phone input, open the phone sheet, skip login, start partner login, close
 * the activity, or show the fragment with its child fragment manager. Each branch works directly
 * on the fragment's binding, fields and host activity.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.calvizo.consumerappsdk.ui.screens.login.interfaces.LoginSheetHost
import com.calvizo.preferences.PreferencesManager
import com.daldelia.blinkitanalytics.SafeAnalytics

class LoginV2ClickHandler(
  private val loginFragment: FragmentLoginV2,
  private val kind: Int,
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (kind) {
      0 -> {
        // The phone field is cleared every time, but it is handed to runAfterDelay only while the
        // phone card is visible.
        loginFragment.binding.phoneCard.inputPhone.text.clear()
        if (loginFragment.binding.phoneCard.root.getVisibility() == View.VISIBLE) {
          val inputPhone: EditText = loginFragment.binding.phoneCard.inputPhone
          loginFragment.runAfterDelay(inputPhone)
        }
      }
      1 -> loginFragment.showPhoneLoginSheet()
      2 -> {
        // Skipping login stores show_onboarding as false, so the flag stays saved after this
        // screen closes.
        PreferencesManager.getPreferences(PreferencesManager.instance)
          .putBoolean("show_onboarding", false)
        val map = HashMap<String, String>()
        map.put("event_name", "Skip Login Clicked")
        SafeAnalytics.logEventLegacy(map)
        // RESULT_OK is set unless the launch source is "PROFILE". The activity is finished in both
        // cases.
        if (loginFragment.launchSource != "PROFILE") {
          val activity: Activity? = loginFragment.getActivity()
          if (activity != null) {
            activity.setResult(Activity.RESULT_OK)
          }
        }
        val activity: Activity? = loginFragment.getActivity()
        if (activity != null) {
          activity.finish()
        }
      }
      // Kinds 3 and 4 do the same thing.
      3 -> loginFragment.startPartnerLogin()
      4 -> loginFragment.startPartnerLogin()
      5 -> {
        val activity: Activity? = loginFragment.getActivity()
        if (activity != null) {
          activity.finish()
        }
      }
      else -> if (!loginFragment.keyboardVisible) {
        val frag: FragmentLoginV2 = loginFragment
        frag.show(frag.getChildFragmentManager(), null)
      }
    }
  }
}

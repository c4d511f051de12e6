/*
 * Abstract activity that takes a launch intent, styles its window, stops three launch performance
 * traces and then hands the intent on to the SDK's home activity. onCreate runs these steps in
 * order and ends with onSplashCompleted. That method records the intent as the session deeplink.
 * It then builds a new intent with the same action, data and extras, aimed at the home activity
 * class from ConsumerAppSdkInit.callback. It starts that intent and finishes this activity.
 */
package com.calvizo.consumerappsdk.ui.screens.intent

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.utils.extensions.applyWindowStyle
import com.calvizo.calvizoCommonsKit.utils.extensions.prepareStatusBar
import com.calvizo.calvizoCommonsKit.utils.extensions.prepareWindowLayout
import com.calvizo.consumerappsdk.deeplink.analytics.DeeplinkAnalytics
import com.calvizo.consumerappsdk.deeplink.analytics.models.DeeplinkEvent
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.performance.PerformanceManagers
import com.zomato.commons.helpers.ResourceUtils

abstract class BaseIntentReceiverActivity : AppCompatActivity() {
    private fun onSplashCompleted() {
        // Captures the received intent as the session deeplink before forwarding, tagged with the
        // INIT_FROM_RECEIVED_INTENT origin.
        val deeplinkEvent = DeeplinkEvent().apply { captureActivityIntent(this@BaseIntentReceiverActivity) }
        DeeplinkAnalytics.setSessionDeeplink(deeplinkEvent, "INIT_FROM_RECEIVED_INTENT")
        val intent = intent
        val nextActivityIntent = Intent(
            intent.action,
            intent.data,
            this,
            ConsumerAppSdkInit.callback.homeActivityClass
        ).apply {
            // CLEAR_TASK together with NEW_TASK starts the home activity as the root of a fresh
            // task, so Back cannot return to this receiver.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            // Copies all incoming extras; the source and referrer extras set afterwards overwrite
            // any incoming extras with the same keys.
            putExtras(intent)
            putExtra("source", "INTENT_RECEIVER_SOURCE")
            // referrer is this activity's getReferrer result, which can be null.
            putExtra(Intent.EXTRA_REFERRER, referrer)
        }
        startActivity(nextActivityIntent)
        // Finishing right after starting the home activity keeps this receiver out of the back
        // stack.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepareWindowLayout(this)
        prepareStatusBar(this)
        window.statusBarColor = ResourceUtils.getColor2(R.color.color_transparent)
        applyWindowStyle(this)
        PerformanceManagers.firebaseManager.stopTrace("app_launch_to_splash_complete")
        PerformanceManagers.firebaseManager.stopTrace("app_launch_to_feed_render")
        PerformanceManagers.firebaseManager.stopTrace("app_launch_to_config_response")
        onSplashCompleted()
    }
}

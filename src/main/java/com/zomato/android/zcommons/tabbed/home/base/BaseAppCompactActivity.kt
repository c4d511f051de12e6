/*
 * Provides a base activity that localizes its context and caps its font scale before attachment,
 * reports each lifecycle stage to CommonsEventSender under the activity's pageName, and notifies
 * the chat SDK state when a page is created. attachBaseContext runs first: below API 33 it
 * rebuilds the context with the saved language, then records the font scale for a delayed debug
 * event and clamps it. In onCreate, activities that are ViewModelHolders read the tag that
 * setCurrentTag wrote into the intent, keep it in COMMONS_KIT_TAG for currentTag, and pass it to
 * their view model.
 */
package com.zomato.android.zcommons.tabbed.home.base

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewTreeObserver
import com.google.android.play.core.install.model.ActivityResult
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.android.zcommons.baseinterface.BaseCommonsActivity
import com.zomato.android.zcommons.baseinterface.UserActionMarker
import com.zomato.android.zcommons.baseinterface.ViewModelHolder
import com.zomato.android.zcommons.init.CommonsEventSender
import com.calvizo.calvizoCommonsKit.utils.CornerOutlineProvider
import com.zomato.android.zcommons.utils.ZCommonsDebugEventsEventName
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.util.HashMap
import java.util.Locale
import kotlin.random.Random

open class BaseAppCompactActivity : BaseCommonsActivity() {
    /**
     * Filled in onCreate from the intent's "KeyCommonsTag" extra, and only for ViewModelHolder
     * activities; otherwise it stays null, and it is what currentTag returns.
     */
    protected var COMMONS_KIT_TAG: String? = null
    private var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var userLoggedInFlag = false
    private var userLoggedInCallBack: UserActionMarker? = null
    var iCommonsGlobalStateHandler: CornerOutlineProvider? = null
    override var notShownYet: Boolean = true

    init {
        CommonsEventSender.getCommunicator()
    }

    /**
     * Places the aero bar in the window's content root view.
     */
    override val containerIdForAeroBar: Int?
        get() = android.R.id.content

    /**
     * Any Exception in the localization path falls back to attaching the untouched newBase, while
     * font-scale logging failures are caught on their own so they do not stop the localized
     * context from being attached.
     */
    override fun attachBaseContext(newBase: Context) {
        try {
            try {
                CommonsEventSender.getCommunicator()
            } catch (t: Throwable) {
                // A missing communicator is ignored at this point
            }
            // Below API 33 the saved language preference is applied by hand; with no stored value
            // the default locale's language is reused, and only the language survives, so a
            // default of en-IN becomes plain en.
            val context: Context = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                CommonsEventSender.getCommunicator()
                var currentLang = BasePreferencesManager.getString(SELECTED_LANGUAGE, Locale.getDefault().language)
                val locale = Locale(currentLang)
                // This changes the process-wide default locale, not just this context, so later
                // Locale.getDefault() calls anywhere in the app see it.
                Locale.setDefault(locale)
                val config = newBase.resources.configuration
                config.setLocale(Locale.getDefault())
                newBase.createConfigurationContext(config)
            } else {
                newBase
            }
            try {
                checkAndLogFontScale(context)
            } catch (t: Throwable) {
                AtomicLibInit.logException(t)
            }
            super.attachBaseContext(context)
        } catch (e: Exception) {
            AtomicLibInit.logException(e)
            super.attachBaseContext(newBase)
        }
    }

    /**
     * The scale is recorded before it is clamped, so a device at 1.5 reports "1.5" while its
     * configuration is lowered to 1.3; values at or below 1.3 are left alone, and a null context
     * does nothing.
     */
    private fun checkAndLogFontScale(context: Context?) {
        if (context != null) {
            val hashMap = HashMap<String, String>()
            hashMap["scale_factor"] = context.resources.configuration.fontScale.toString()
            setTimeout(hashMap)
            context.resources.configuration.let {
                if (it.fontScale > 1.3f)
                    it.fontScale = 1.3f
            }
        }
    }

    /**
     * The upper bound k is drawn first from 1..599 and the delay then from 1..k, so short delays
     * are more likely than long ones; for example, k = 4 allows only 1 to 4 seconds, which is 1000
     * to 4000 ms.
     */
    private fun setTimeout(meta: HashMap<String, String>) {
        // Random delay of 1 to 599 seconds
        val values: LongRange = 1L..Random.nextLong(1L, 600L)
        val randomnumber = Random.nextLong(
            values.first,
            (values.last + 1)
        )
        val delayedExecution = Runnable {
            trackFontScaleFactor(meta)
        }
        // The runnable captures the meta map by reference and runs on Jumbo.handler after the
        // chosen number of milliseconds.
        Jumbo.handler.postDelayed(delayedExecution, (1000 * randomnumber))
    }

    companion object {
        /**
         * Request code that onActivityResult matches to pick out flexible in-app update results.
         */
        private const val REQUEST_CODE_FLEXIBLE_UPDATE = 17363

        private const val IN_APP_UPDATE_RESULT_OK = "RESULT_OK"
        private const val IN_APP_UPDATE_RESULT_CANCELED = "RESULT_CANCELED"
        private const val RESULT_IN_APP_UPDATE_FAILED = "RESULT_IN_APP_UPDATE_FAILED"
        /**
         * Preference key that attachBaseContext reads to get the stored language code.
         */
        const val SELECTED_LANGUAGE = "selected_language"
        const val IS_BOTTOM_SHEET_MODE = "IS_BOTTOM_SHEET_MODE"
        const val EXTRA_BUNDLE = "EXTRA_BUNDLE"

        @JvmStatic
        fun trackFontScaleFactor(meta: HashMap<String, String>) {
            // Builds the font-scale debug event, using the scale_factor metadata collected in
            // checkAndLogFontScale.
            AppDebugEventsTracking.createBuilder().apply {
                eventName = ZCommonsDebugEventsEventName.FONT_SCALE_FACTOR
                metaData = meta
            }.build()
        }

        /**
         * Writes the tag under the same "KeyCommonsTag" key that onCreate reads; a ViewModelHolder
         * activity started without it finishes itself.
         */
        @JvmStatic
        fun setCurrentTag(tag: String, intent: Intent) {
            intent.putExtra("KeyCommonsTag", tag)
        }
    }

    open val currentTag : String?
        get() {
            return COMMONS_KIT_TAG
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are left to super; for this one, RESULT_OK, RESULT_CANCELED and the
        // Play in-app update failure code each reach the communicator, and any other result code
        // is ignored.
        if (requestCode == REQUEST_CODE_FLEXIBLE_UPDATE) {
            when (resultCode) {
                RESULT_OK -> {
                    CommonsEventSender.getCommunicator()
                }
                RESULT_CANCELED -> {
                    CommonsEventSender.getCommunicator()
                }
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    CommonsEventSender.getCommunicator()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Page creation hooks for the chat SDK
        CommonsEventSender.getCommunicator()
        ChatSdkState.onPageCreated()
        ChatSdkManager.onPageCreated()
        CommonsEventSender.sendEvent(pageName, UI_TYPE.ACTIVITY, UI_EVENT_TYPE.CREATED)
        // The tag is required for view-model activities: without it finish() is requested, but the
        // method does not return, so the view model is still handed an empty string.
        if (this is ViewModelHolder) {
            COMMONS_KIT_TAG = intent.extras?.getString("KeyCommonsTag")
            if (COMMONS_KIT_TAG == null) {
                finish()
            }
            getViewModel()?.setCommonsKitTag(COMMONS_KIT_TAG ?: "")
        }
    }

    /**
     * Override this to return false to disable showing in-app snack bars from this activity; true by default
     */
    open fun shouldShowInAppSnackBar(): Boolean {
        return true
    }

    /**
     * Override this to return false where the activity takes its pages' refreshes through its own
     * refresh callbacks rather than through the listener flow; true by default
     */
    open fun shouldEnableListenerFlow(): Boolean {
        return true
    }

    /**
     * Destroy and stop events are sent before super, while create, start, resume and pause events
     * are sent after it.
     */
    override fun onDestroy() {
        CommonsEventSender.sendEvent(pageName, UI_TYPE.ACTIVITY, UI_EVENT_TYPE.DESTROYED)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        CommonsEventSender.sendEvent(pageName, UI_TYPE.ACTIVITY, UI_EVENT_TYPE.PAUSED)
    }

    override fun onResume() {
        super.onResume()
        CommonsEventSender.sendEvent(pageName, UI_TYPE.ACTIVITY, UI_EVENT_TYPE.RESUMED)
    }

    public override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        CommonsEventSender.sendEvent(pageName, UI_TYPE.ACTIVITY, UI_EVENT_TYPE.STARTED)
    }

    override fun onStop() {
        CommonsEventSender.sendEvent(pageName, UI_TYPE.ACTIVITY, UI_EVENT_TYPE.STOPPED)
        super.onStop()
    }

}

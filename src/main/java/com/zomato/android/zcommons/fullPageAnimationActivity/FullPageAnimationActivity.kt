/*
 * Shows a full-screen Lottie animation over a transparent window and closes itself when the
 * animation ends or is cancelled, fails to start, times out, or a dismiss event with a matching
 * page id arrives. onCreate reads a FullPageAnimationData extra, subscribes to the event bus and
 * calls setLottieAnimation, which loads the animation from a URL or a named resource and attaches
 * listeners. The end, cancel, error and timeout paths all go through animateAndDismiss, which
 * fades the view out over 100 ms and then finishes. The model's dismissActionList goes through
 * handleAction on animation start (when shouldFireRestartEvent is set), on load errors and on
 * timeout. lottieTimeoutHandler holds the pending timeout and is cleared before dismissal and in
 * onDestroy.
 */
package com.zomato.android.zcommons.fullPageAnimationActivity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.ActionEventKey
import com.zomato.android.zcommons.utils.OrderEventKey
import com.zomato.android.zcommons.utils.SearchEventKey
import com.zomato.android.zcommons.utils.setDarkTheme
import com.zomato.android.zcommons.utils.setLightTheme
import com.zomato.android.zcommons.utils.setStatusBarColor2
import com.zomato.chatsdk.init.ChatSdkInteractionConfig
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.ValueObserver
import com.zomato.ui.atomiclib.AppThemeType
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ToggleAppAppearanceData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AppThemeManager
import com.zomato.ui.atomiclib.utils.finishActivitySafely
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.lib.data.action.DismissActionItemData
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FullPageAnimationActivity : BaseAppCompactActivity() {
    private var lottieView: ZLottieAnimationView? = null
    private var lottieFallbackImage: ZRoundedImageView? = null

    /**
     * Set to true for this screen; the base class decides what the flag changes.
     */
    override var disableThemeSwitcher = true

    /**
     * Runs on the main looper, so the timeout callback runs on the UI thread.
     * removeCallbacksAndMessages(null) clears everything it holds.
     */
    private var lottieTimeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Milliseconds between the start of loading and the forced dismissal in dismissIfTimedOut.
     */
    private val TIMEOUT_DURATION = 8000L
    /**
     * Reset to true on each setLottieAnimation call and set false only in onAnimationEnd. It only
     * decides whether the timeout debug event is logged.
     */
    var shouldTimeout = true
    /**
     * Resolved on first use in onAnimationStart, when the window background is cleared.
     */
    private val colorTransparent by lazy { ResourceUtils.getColorFromContext(this, R.color.color_transparent) }

    /**
     * Filled by unpackInitModel from the intent and read by all later steps. A null or
     * animation-less model makes the activity finish.
     */
    var initModel: FullPageAnimationData? = null
    /**
     * Given to the coroutine in onDismissEvent so that exceptions thrown there are logged rather
     * than propagated.
     */
    val exceptionHandler: CoroutineExceptionHandler = LoggingExceptionHandler()

    /**
     * Passes this activity to onDismissEvent, which filters the events by page id.
     */
    private val dismissObserver = ValueObserver<Event> {
        onDismissEvent(this, it)
    }

    private fun addObservers() {
        // Subscribed in onCreate and removed in onDestroy, so the observer stays active for the
        // activity's whole life.
        EventBus.subscribe(SearchEventKey, dismissObserver)
    }

    private fun removeObservers() {
        EventBus.unsubscribe(SearchEventKey, dismissObserver)
    }

    private fun dismissOnTimeOut() {
        // Posted only when a URL or image name is about to be loaded. If the animation ends, is
        // cancelled or fails first, animateAndRestartWithDelay removes it.
        lottieTimeoutHandler.postDelayed(
            {
                dismissIfTimedOut(this)
            },
            TIMEOUT_DURATION
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val builder = AppDebugEventsTracking.createBuilder()
        builder.setEventName(FullPageAnimationDebugEventNames.FULL_PAGE_ANIMATION_ACTIVITY_STARTED)
        builder.build()

        // The status bar is only recoloured while the activity is still alive.
        if (isFinishing.not() and isDestroyed.not()) {
            setStatusBarColor2(this, R.color.color_transparent)
        }

        // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen decorations, so the
        // animation can cover the status bar area.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        setContentView(R.layout.layout_full_page_animation_activity)
        // The views must be found before setLottieAnimation, which returns early if lottieView is
        // null.
        lottieView = findViewById(R.id.lottie_view)
        lottieFallbackImage = findViewById(R.id.lottie_view_fallback_image)

        // finish() only marks the activity as finishing, so the two calls below still run. With no
        // animation, setLottieAnimation goes straight to animateAndDismiss.
        unpackInitModel(intent)
        addObservers()
        setLottieAnimation()
    }

    override fun onDestroy() {
        val builder = AppDebugEventsTracking.createBuilder()
        builder.setEventName(FullPageAnimationDebugEventNames.FULL_PAGE_ANIMATION_ACTIVITY_DESTROYED)
        builder.build()
        // Unsubscribing and clearing the handler stop a late dismiss event or timeout from acting
        // on a destroyed activity.
        removeObservers()
        lottieTimeoutHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back closes the activity at once, without the fade or the dismiss actions.
        finishIfAlive()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only replaces initModel, or finishes if it is missing; the animation already playing is
        // not restarted here.
        unpackInitModel(intent)
    }

    private fun setLottieAnimation() {
        shouldTimeout = true
        if (lottieView == null) {
            return
        }
        if (initModel?.animation == null) {
            lottieView?.visibility = View.GONE
            animateAndDismiss()
            return
        }
        // Old listeners are removed so that a second call does not stack duplicate callbacks.
        // Playback starts only once a composition has loaded.
        lottieView?.apply {
            repeatCount = initModel?.animation?.repeatCount ?: 0
            visibility = View.VISIBLE
            removeAllAnimatorListeners()
            removeAllUpdateListeners()
            addLottieOnCompositionLoadedListener {
                playLottieAnimation(it)
            }
        }

        // Any throwable while setting up or starting the load goes to the catch block below, which
        // runs the dismiss actions and closes the screen.
        try {
            lottieView?.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    shouldTimeout = false
                    // Normal completion clears shouldTimeout before dismissal.
                    animateAndRestartWithDelay()
                }

                override fun onAnimationCancel(animation: Animator) {
                    animateAndRestartWithDelay()
                }

                // Clearing the window background once frames start leaves only the animation
                // visible over what lies beneath.
                override fun onAnimationStart(animation: Animator) {
                    window.decorView.setBackgroundColor(colorTransparent)
                    if (initModel?.shouldFireRestartEvent == true) {
                        initModel?.dismissActionList?.forEach {
                            handleAction(it)
                        }
                    }
                }

                // With repeat not true, the first repeat cancels playback, which fires
                // onAnimationCancel and dismisses. For example, repeatCount 3 with repeat false
                // plays once, then fades out over 100 ms and finishes.
                override fun onAnimationRepeat(animation: Animator) {
                    if (initModel?.animation?.repeat != true) {
                        lottieView?.cancelAnimation()
                    }
                }
            })
            // The URL takes priority. The elvis branch for imageName runs only when the URL is
            // null or blank, because the URL branch returns the non-null task from
            // addFailureListener.
            initModel?.animation?.url?.takeIf {
                it.isNullOrBlank().not()
            }?.run {
                dismissOnTimeOut()
                LottieCompositionFactory.fromUrl(
                    this@FullPageAnimationActivity,
                    this
                ).addListener {
                    // Setting the composition fires the composition-loaded listener added above,
                    // which starts playback.
                    setLottieComposition(it)
                }.addFailureListener {
                    // On failure nothing is played. The fallback image is shown, and the pending
                    // timeout closes the screen later.
                    showLottieFallback(it)
                }
            } ?: initModel?.animation?.imageName?.takeIf {
                it.isNullOrBlank().not()
            }?.run {
                dismissOnTimeOut()
                // If neither a URL nor an image name is set, no timeout is posted and nothing is
                // loaded here.
                lottieView?.setAnimation(initModel?.animation?.imageName)
            }
        } catch (e: Throwable) {
            AtomicLibInit.log(e.message ?: "Unable to start lottie")
            val builder = AppDebugEventsTracking.createBuilder()
            builder.setEventName(FullPageAnimationDebugEventNames.FULL_PAGE_ANIMATION_ACTIVITY_ERROR_WHILE_LOADING_LOTTIE)
            builder.build()
            initModel?.dismissActionList?.forEach {
                handleAction(it)
            }
            animateAndRestartWithDelay()
        }
    }

    fun setLottieComposition(it: LottieComposition?) {
        // A null composition is ignored, so playback never starts for it.
        it ?: return
        lottieView?.setComposition(it)
    }

    fun playLottieAnimation(it: LottieComposition?) {
        lottieView?.playAnimation()
    }

    fun showLottieFallback(e: Throwable) {
        val builder = AppDebugEventsTracking.createBuilder()
        builder.setEventName(FullPageAnimationDebugEventNames.FULL_PAGE_ANIMATION_ACTIVITY_LOTTIE_LOAD_FAILED)
        builder.build()

        // Without a fallback image, only the debug event is logged.
        if (initModel?.animation?.fallbackImage != null) {
            lottieFallbackImage?.setImageData(
                initModel?.animation?.fallbackImage!!,
                null
            )
        }
    }

    private fun unpackInitModel(intent: Intent?) {
        // A missing extra, or one that is not a FullPageAnimationData, yields null.
        initModel = intent?.getSerializableExtra(INIT_MODEL) as? FullPageAnimationData
        if (initModel != null) {
            if (initModel?.animation == null) {
                AtomicLibInit.log(
                    "Full page animation data is null"
                )
                finishIfAlive()
            }
        } else {
            AtomicLibInit.log(
                "Full page animation data is null"
            )
            finishIfAlive()
        }
    }

    private fun animateAndRestartWithDelay() {
        // Cancels the pending timeout so that dismissIfTimedOut cannot run the dismiss actions
        // again after this dismissal.
        lottieTimeoutHandler.removeCallbacksAndMessages(null)
        animateAndDismiss()
    }

    private fun animateAndDismiss() {
        // With a view, it fades out over 100 ms and then finishes; without one, it finishes at
        // once.
        lottieView?.let {
            fadeOut(it, 100L) {
                finishIfAlive()
            }.start()
        } ?: finishIfAlive()
    }

    fun finishIfAlive() {
        // Guards every finish path so that an activity already finishing or destroyed is left
        // alone.
        if (isFinishing.not() and isDestroyed.not()) {
            finish()
        }
    }

    /**
     * Called from the timeout callback with this activity. The dismiss actions run whether or not
     * the animation has already ended.
     */
    fun dismissIfTimedOut(activity: FullPageAnimationActivity) {
        activity.run {
            if (isFinishing.not() and isDestroyed.not()) {
                initModel?.dismissActionList?.forEach {
                    handleAction(it)
                }
                if (shouldTimeout) {
                    val builder = AppDebugEventsTracking.createBuilder()
                    builder.setEventName(FullPageAnimationDebugEventNames.FULL_PAGE_ANIMATION_ACTIVITY_DISMISSED_ON_TIMEOUT)
                    builder.build()
                }
                animateAndDismiss()
            }
        }
    }

    private fun handleAction(actionItemData: ActionItemData?) {
        // Dispatches on actionType. Any type not matched below, including a null action, goes to
        // the click handler registered for currentTag.
        when (actionItemData?.actionType) {
            "update_app_theme" -> {
                EventBus.publish(
                    Event(ActionEventKey.THEME_SWITCH_EVENT, initModel?.pageCustomData)
                )
            }

            "dismiss" -> {
                // Publishes on OrderEventKey with no data.
                EventBus.publish(
                    Event(OrderEventKey, null)
                )
            }

            "toggle_app_appearance" -> {
                // Drops the follow-system preference, then switches to the opposite of the current
                // theme.
                BasePreferencesManager.remove("is_follow_system")
                if (AppThemeManager.isDarkTheme()) {
                    setLightTheme(true)
                } else {
                    setDarkTheme(true)
                }
                Jumbo.mainHandler.postDelayed({
                    Jumbo.trackEvent("aerobar_refresh_api_called", "theme_switch")
                }, Random.Default.nextLong(1, Random.Default.nextLong(1, 600) + 1) * 1000)
                Jumbo.mainHandler.postDelayed({
                    Jumbo.trackEvent("aerobar_api_not_called", "aeroBarCommunicator is null")
                }, Random.Default.nextLong(1, Random.Default.nextLong(1, 600) + 1) * 1000)
            }

            "update_app_appearance" -> {
                val data = actionItemData?.actionData as? ToggleAppAppearanceData
                // The String? equals extension treats a null type as unequal to a non-null theme
                // type. An unmatched type changes no theme, but the tracking events below are
                // still posted.
                if (data?.type.equals(AppThemeType.DARK.types)) {
                    BasePreferencesManager.putBoolean("is_follow_system", false)
                    setDarkTheme(true)
                } else if (data?.type.equals(AppThemeType.LIGHT.types)) {
                    BasePreferencesManager.putBoolean("is_follow_system", false)
                    setLightTheme(true)
                } else if (data?.type.equals(AppThemeType.FOLLOW_SYSTEM.types)) {
                    // Set Follow System to true
                    BasePreferencesManager.putBoolean("is_follow_system", true)
                    // Following the system records the default theme as the current appearance,
                    // and then hands night mode to the system setting.
                    if (AppThemeManager.defaultTheme.type == AppThemeType.LIGHT.types) {
                        BasePreferencesManager.putString("app_appearance", "LIGHT")
                        AppThemeManager.currentTheme = AppThemeType.LIGHT
                    } else if (AppThemeManager.defaultTheme.type == AppThemeType.DARK.types) {
                        BasePreferencesManager.putString("app_appearance", "DARK")
                        AppThemeManager.currentTheme = AppThemeType.DARK
                    }
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }
                Jumbo.mainHandler.postDelayed({
                    Jumbo.trackEvent("aerobar_refresh_api_called", "theme_switch")
                }, Random.Default.nextLong(1, Random.Default.nextLong(1, 600) + 1) * 1000)
                Jumbo.mainHandler.postDelayed({
                    Jumbo.trackEvent("aerobar_api_not_called", "aeroBarCommunicator is null")
                }, Random.Default.nextLong(1, Random.Default.nextLong(1, 600) + 1) * 1000)
            }
            else -> {
                val currentTag = this@FullPageAnimationActivity.currentTag
                val commonClickActionHandler = TagRegistry.getClickActionHandler(currentTag)
                // If no handler is registered for the tag, the action is dropped.
                commonClickActionHandler?.handleClickAction(actionItemData, this)
            }
        }
    }

    private fun fadeOut(
        view: View,
        duration: Long = 300L,
        runnable: Runnable? = null
    ): Animator {
        val animObjectAlpha: ObjectAnimator =
            ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
        // FadeOutListener hides the view at the end and runs the runnable only while the activity
        // is alive.
        animObjectAlpha.addListener(FadeOutListener(view, this, runnable))
        animObjectAlpha.duration = duration
        return animObjectAlpha
    }

    fun onDismissEvent(activity: FullPageAnimationActivity, event: Event) {
        activity.run {
            if (this.isDestroyed.not() && this.isFinishing.not()) {
                // Waits 200 ms off the main thread, then checks that the event's data is a
                // DismissActionItemData whose pageId equals initModel.pageID. Only a non-null
                // match finishes the activity, and that happens on the main thread.
                lifecycleScope.launch(Dispatchers.Default + exceptionHandler) {
                    delay(200)
                    val data = (event.data as? DismissActionItemData)
                    val myPageId = initModel?.pageID
                    if (data?.pageId != null && myPageId != null && myPageId == data.pageId) {
                        withContext(Dispatchers.Main) {
                            val builder = AppDebugEventsTracking.createBuilder()
                            builder.setEventName(FullPageAnimationDebugEventNames.FULL_PAGE_ANIMATION_ACTIVITY_DISMISSED_USING_PAGEID)
                            builder.build()
                            activity.finishActivitySafely()
                        }
                    }
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        // Every finish uses the fade transitions, including the ones from back presses and page-id
        // dismissals.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Static nested class, so it holds the activity only through its constructor argument.
     */
    class FadeOutListener(
        private val view: View?,
        private val activity: FullPageAnimationActivity?,
        private val runnable: Runnable?
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view?.visibility = View.GONE
            activity?.run {
                if (this.isFinishing.not() and this.isDestroyed.not()) {
                    runnable?.run()
                }
            }
        }
    }

    class LoggingExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is normal coroutine shutdown and is not logged.
            if (exception is CancellationException) return
            val commonsInteractionConfig = CommonsEventSender.getCommunicator()
            val config = commonsInteractionConfig as ChatSdkInteractionConfig
            config.logError(exception)
        }

    }


    companion object {
        const val TAG = "FullPageAnimationActivity"
        /**
         * Key of the serializable FullPageAnimationData extra read in unpackInitModel.
         */
        const val INIT_MODEL = "init_model"
        const val ANIMATION_ACTIVITY_REQUEST_CODE = 6969
    }
}

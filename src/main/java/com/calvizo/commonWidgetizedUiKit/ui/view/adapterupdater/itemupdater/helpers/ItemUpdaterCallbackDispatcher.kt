/*
 * Packs many small callbacks into one Function1. The callbackType fixed at construction selects a
 * branch in invoke, and that branch casts value to the type it expects. Most branches perform a
 * side effect and return Unit. Others return a computed value such as store state, a file length
 * or a formatted string. A value of the wrong type makes the cast throw ClassCastException.
 * Several branches write shared state: preferences, SplashUtils.fallbackBitmap and the remote
 * config activation.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers

import android.app.Activity
import android.database.Cursor
import android.graphics.Bitmap
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.calvizoCommonsKit.base.globalStore.formData.selectors.FormDataSelectors
import com.calvizo.calvizoCommonsKit.base.globalStore.notifyme.NotifyMeState
import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.selectors.VariantStateSelectors
import com.calvizo.calvizoCommonsKit.utils.extensions.ConstraintType
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.ui.screens.home.helpers.HelperSupplier
import com.calvizo.consumerappsdk.ui.screens.home.view.BaseHomeActivity
import com.calvizo.consumerappsdk.ui.screens.login.utils.thirdparty.CalvizoLoginUtil
import com.calvizo.consumerappsdk.utils.RemoteConfigCallback
import com.calvizo.consumerappsdk.utils.RemoteConfigUtils
import com.calvizo.consumerappsdk.utils.SplashUtils
import com.calvizo.consumerappsdk.utils.TaskFailureListener
import com.calvizo.droiddex.constants.PerformanceClass
import com.calvizo.monitoring.anr.watcher.interfaces.AnrWatcherListener
import com.calvizo.monitoring.crash.watcher.interfaces.CrashWatcherCallback
import com.calvizo.monitoring.memory.activitykill.interfaces.ActivityKillListener
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.service.store.deferreddeeplink.state.DeferredDeeplinkState
import com.daldelia.quickdelivery.service.store.informationStripRuleset.selectors.InformationStripRulesSelectors
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import timber.log.Timber
import java.io.File

/**
 * A single [Function1] whose behaviour is selected by [callbackType].
 */
class ItemUpdaterCallbackDispatcher (
    val callbackType: Int
) : Function1<Any?, Any?> {

    /**
     * Both arguments are ignored. Type 29 matches no case, so invoke takes the else branch and
     * calls onKillRequested on value.
     */
    constructor(activity: Activity, flags: Int) : this(29)

    /**
     * Both arguments are ignored, and invoke takes the crash branch for type 28.
     */
    constructor(thread: Thread, throwable: Throwable) : this(28)

    override fun invoke(value: Any?): Any? {
        when (callbackType) {
            // Types 0 to 2 only check that value is a List and return Unit.
            0 -> {
                value as List<*>
                return Unit
            }

            1 -> {
                value as List<*>
                return Unit
            }

            2 -> {
                value as List<*>
                return Unit
            }

            3 -> {
                // Type 3 sets bottomToBottomOf to -1, while types 21 and 23 set it to 0.
                val type = value as ConstraintType
                type.bottomToBottomOf = -1
                return Unit
            }

            4 -> return VariantStateSelectors.selectVariantState(value as Map<String, Any?>)
                .variantMap

            5 -> {
                val map = value as Map<String, Any?>
                // If the key is missing or holds another type, a default NotifyMeState is used, so
                // the result is its default notifyMeUpdatedData rather than an error.
                val state: NotifyMeState =
                    map["NOTIFY_ME_STATE"] as? NotifyMeState ?: NotifyMeState()
                return state.notifyMeUpdatedData
            }

            6 -> return FormDataSelectors.selectFormStoreData(value as Map<String, Any?>)
            7 -> {
                val view = value as ProgressBar
                view.visibility = View.GONE
                return Unit
            }

            8 -> {
                val path = value as String
                // For example, "bottom-sheet" becomes "bottom_sheet", while "bottom_sheet" or any
                // other path is returned unchanged.
                return if (path == "bottom-sheet") "bottom_sheet" else path
            }

            9 -> {
                val instanceId = value as String
                // Each call overwrites the stored id under this key.
                PreferencesManager.getPreferences().putString("firebase_app_instance_id", instanceId)
                return Unit
            }

            // The nullable cast lets a null map through to the selector.
            10 -> return InformationStripRulesSelectors.selectInformationStripRulesState(
                value as Map<String, Any?>?
            )

            11 -> {
                val view = value as ZLottieAnimationView
                view.visibility = View.VISIBLE
                // The view is made visible before the loader animation is set and played.
                view.setAnimation(
                    ConsumerAppSdkInit.getCallbacks().getLoaderAnimation()
                )
                view.playAnimation()
                return Unit
            }

            12 -> return Unit
            // Types 13 and 14 accept a null fragment and return whatever BaseHomeActivity returns.
            13 -> return BaseHomeActivity.notifyDialogDetach(value as Fragment?)

            14 -> return BaseHomeActivity.onDialogAttachFragment(value as Fragment?)

            15 -> {
                val cursor = value as Cursor
                var userData: CalvizoLoginUtil.CalvizoUserData? = null
                // On an empty cursor moveToFirst returns false, and the result stays null.
                if (cursor.moveToFirst()) {
                    val phoneNumber = cursor.getColumnIndex("phone_number")
                        .takeIf { it > -1 }
                        ?.let { cursor.getString(it) }
                    val accessToken = cursor.getColumnIndex("access_token")
                        .takeIf { it > -1 }
                        ?.let { cursor.getString(it) }
                    // Both columns must exist and be non-null. If access_token is absent,
                    // getColumnIndex gives -1, takeIf turns that into null, and no user data is
                    // built.
                    if (phoneNumber != null && accessToken != null) {
                        userData = CalvizoLoginUtil.CalvizoUserData(phoneNumber, accessToken)
                    }
                }
                return userData
            }

            16 -> {
                val cursor = value as Cursor
                var result: Boolean? = null
                if (cursor.moveToFirst()) {
                    // toBooleanStrictOrNull accepts only "true" or "false" exactly, so "TRUE", "1"
                    // or an empty cursor all end as false.
                    result = cursor.getString(0).toBooleanStrictOrNull()
                }
                return result ?: false
            }

            17 -> {
                val map = value as Map<String, Any?>
                val state: DeferredDeeplinkState =
                    map["DEFERRED_DEEPLINK_STATE"] as? DeferredDeeplinkState ?: DeferredDeeplinkState()
                return state.deeplink
            }

            18 -> {
                val view = value as CalvizoTextView
                view.setTextViewType(14)
                view.textColor = ResourceUtils.getColor(R.color.sushi_white)
                return Unit
            }

            19 -> {
                Timber.d("Remote Config Defaults set")
                return Unit
            }

            20 -> {
                Timber.d("Remote Config Fetch success")
                // Type 20 runs after a fetch succeeds and then activates the fetched values. The
                // activate task's success goes to the wrapped RemoteConfigCallback, and its
                // failure goes to TaskFailureListener.
                val onActivated = HelperSupplier(15)
                val task = RemoteConfigUtils.remoteConfig.activate()
                val callback = RemoteConfigCallback(onActivated, 0)
                task.addOnSuccessListener(androidx.media3.extractor.text.DelegatingCallback(callback, 20))
                    .addOnFailureListener(TaskFailureListener(0))
                return Unit
            }

            21 -> {
                val type = value as ConstraintType
                type.bottomToBottomOf = 0
                return Unit
            }

            22 -> {
                // The bitmap replaces whatever SplashUtils.fallbackBitmap held before.
                SplashUtils.fallbackBitmap = value as Bitmap
                return Unit
            }

            23 -> {
                val type = value as ConstraintType
                type.bottomToBottomOf = 0
                return Unit
            }

            // File.length returns 0 for a missing file rather than throwing.
            24 -> return (value as File).length()
            25 -> {
                // A null exception is accepted and passed on to trackError.
                SplashUtils.trackError("AD_DOWNLOAD_FAILED", value as Exception?)
                return Unit
            }

            26 -> {
                val pair = value as Pair<Number, Number>
                val performanceClass = PerformanceClass.fromValue(pair.first.toInt())
                // Only a weight of exactly 1.0 is left out. For example, Pair(2, 1) yields just
                // the class text, while Pair(2, 0.5) appends "(WEIGHT: 0.5)" with no space before
                // it.
                val weight = if (pair.second.toFloat() == 1.0f) "" else "(WEIGHT: ${pair.second})"
                return "$performanceClass$weight"
            }

            // Types 27, 28 and the else branch hand off to the listener given as value and return
            // Unit.
            27 -> {
                (value as AnrWatcherListener).onAnrDetected()
                return Unit
            }

            28 -> {
                (value as CrashWatcherCallback).onCrash()
                return Unit
            }

            else -> {
                (value as ActivityKillListener).onKillRequested()
                return Unit
            }
        }
    }
}

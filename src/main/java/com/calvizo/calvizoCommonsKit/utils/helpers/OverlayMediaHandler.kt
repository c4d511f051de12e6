/*
 * Shows a full-screen Lottie animation in an overlay dialog over the current activity, and limits
 * how often each overlay id appears using counts and timestamps stored in preferences.
 * setOverlayMediaData first checks the stored show count and cooldown. It then registers the
 * handler as a lifecycle observer, clears any previous overlay, builds the animation view, sizes
 * and positions the dialog from the dimension and pivot data, shows it, records the showing and
 * prunes old entries. hideOverlay is the single teardown path: dismiss, onPause and onDestroy all
 * route through it. While a minimum display time is running, a non-forced hide only sets
 * dismissDeferred.
 */
package com.calvizo.calvizoCommonsKit.utils.helpers

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.calvizo.base.utility.extensions.JsonUtils
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowOverlayMediaActionData
import com.calvizo.calvizoCommonsKit.base.action.interfaces.OverlayMediaController
import com.calvizo.calvizoCommonsKit.base.ui.dialog.OverlayMediaDialog
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.SwitchRunnable
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.ActionHandler2
import com.calvizo.calvizoCommonsKit.utils.ExpiryUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero
import com.calvizo.calvizoCommonsKit.utils.extensions.longOrZero
import com.calvizo.calvizoCommonsKit.utils.extensions.setAnimationData
import com.calvizo.preferences.PreferencesManager
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable
import timber.log.Timber

class OverlayMediaHandler : OverlayMediaController, DefaultLifecycleObserver {

    companion object {
        private const val OVERLAY_MEDIA_ID_AND_PREF_DATA_MAP = "overlay_media_id_and_pref_data_map"

        /**
         * Returns a new mutable copy of the stored id-to-data map, or an empty linked map when
         * nothing is stored, so callers can edit it before writing it back as JSON.
         */
        fun loadPrefDataMap(): MutableMap<String, OverlayMediaPrefData> {
            return PreferencesManager.getInstance()
                .getObject(
                    OVERLAY_MEDIA_ID_AND_PREF_DATA_MAP,
                    object : TypeToken<Map<String, OverlayMediaPrefData>>() {},
                    linkedMapOf()
                )?.toMutableMap() ?: linkedMapOf()
        }
    }

    /**
     * Per-id record of how many times the overlay was shown and when it was last shown, in epoch
     * milliseconds.
     */
    data class OverlayMediaPrefData(
        val showCount: Int = 0,
        val lastShownTimeStamp: Long = 0L
    ) : Serializable

    /**
     * The one dialog this handler owns; it is replaced only after hideOverlay has reset it.
     */
    @JvmField
    var dialog: OverlayMediaDialog? = null
    @JvmField
    var shownAtMillis: Long? = null
    /**
     * Stays null when the config gives no minimum, and in that case any dismiss takes effect at
     * once.
     */
    @JvmField
    var minDurationMillis: Long? = null
    @JvmField
    var dismissOnBackground: Boolean? = null
    @JvmField
    var dismissDeferred: Boolean = false

    fun hideOverlay(ignoreMinDuration: Boolean) {
        // While the minimum display duration has not passed, only remember that a dismiss was requested
        if (!ignoreMinDuration) {
            val shownAt = shownAtMillis
            val minDur = minDurationMillis
            // Example: shown at 1000, minimum 3000, dismiss at 2500 gives 1500 <= 3000, so it is
            // deferred; the comparison is inclusive, so at exactly 4000 it is still deferred.
            if (shownAt != null && minDur != null &&
                System.currentTimeMillis() - shownAt <= minDur
            ) {
                dismissDeferred = true
                return
            }
        }

        // Resetting every field here keeps the next overlay from inheriting the old timing or
        // deferral.
        dialog?.dismiss()
        dialog = null
        shownAtMillis = null
        minDurationMillis = null
        dismissDeferred = false
    }

    override fun dismiss() {
        hideOverlay(ignoreMinDuration = false)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        hideOverlay(ignoreMinDuration = true)
        owner.lifecycle.removeObserver(this)
    }

    override  fun onPause(owner: LifecycleOwner){
        // Only an explicit false keeps the overlay on pause; null counts as true, and the minimum
        // display time is still honoured.
        if (dismissOnBackground != false) {
            hideOverlay(false)
        }
        super.onPause(owner)
    }

    override fun updateVerticalPosition(delta: Int) {
        dialog?.let { dialog ->
            if (dialog.usesPivotLayout()) {
                // The window attributes must be assigned back for the y change to reach the
                // window; only pivot-layout dialogs move.
                val window = dialog.window ?: return
                val attributes = dialog.window?.attributes
                attributes?.let {
                    it.y -= delta
                }
                window.attributes = attributes
            }
        }
    }

    override fun setOverlayMediaData(
        context: Context,
        overlayData: ShowOverlayMediaActionData?
    ) {

        if (overlayData == null) return

        val id       = overlayData.id
        val confNull = overlayData.config
        // With no config, the overlay may be shown once per id.
        val config   = if (confNull != null) confNull else {
            ShowOverlayMediaActionData.Config(maxShowCount = 1)
        }

        if (id != null) {

            val prefData = loadPrefDataMap()[id]

            // An id with no record always passes. Example with the default config: a stored
            // showCount of 1 is not below 1, so the call returns; below the cap, it still returns
            // while lastShownTimeStamp plus cooldownTime is not earlier than now.
            if (prefData != null ) {
                if (prefData.showCount < config.maxShowCount.intOrZero()) {
                    if (prefData.lastShownTimeStamp + config.cooldownTime.longOrZero() >= System.currentTimeMillis()) return else {}
                } else return
            }
        }

        val currentActivity = ViewUtils2.getActivity(context)
        (currentActivity as? LifecycleOwner)?.lifecycle?.addObserver(this)

        // This runs before the new view sets shownAtMillis, so the forced reset cannot wipe the
        // new overlay's timing.
        hideOverlay(ignoreMinDuration = true)

        // If the activity is not at least STARTED, nothing is shown or counted, but the observer
        // is already registered and pruning still runs.
        val activity = ViewUtils2.getActivity(context)?.takeIf { activity ->
            (activity as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) ?: false
        }

        if (activity != null) {
            val overlayMedia  = overlayData.media
            val overlayConfig = overlayData.config

            val mediaData = overlayMedia?.mediaData
            // Media that is not AnimationData yields no view and therefore no dialog.
            val animationData = mediaData as? AnimationData

            val animationView = animationData?.let { data ->
                ZLottieAnimationView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setAnimationData(type = data, actionData = ActionHandler2(13, overlayConfig, this@OverlayMediaHandler))
                }.apply {

                    shownAtMillis = System.currentTimeMillis()
                    val minDuration = overlayConfig?.minDurationBeforeDismiss
                    if (minDuration != null) {
                        minDurationMillis = minDuration.toLong()
                        // The runnable is posted only when a minimum duration is configured, and
                        // it fires once that time has passed.
                        Handler(Looper.getMainLooper()).postDelayed(
                            SwitchRunnable(17, this@OverlayMediaHandler, context),
                            minDurationMillis!!
                        )
                    }

                }
            }

            val decorView = activity.window.decorView
            val isLightStatusBar = (decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0
            val heightRatio = (overlayData.media?.mediaData as? AnimationData)?.heightRatio

            // Example: with the default 80 and a dimension width of 200, the overlay width becomes
            // 280.
            val additionalExtraWidth: Int = overlayData.config?.additionalWrapContentWidth ?: 80

            val dimensionData = overlayData.dimension
            val densityAwareOverlaySize = dimensionData?.let {
                OverlaySize().apply {
                    val extendedWidth = it.width?.let { width ->  width + additionalExtraWidth }
                    width = extendedWidth
                    val validHeightRatio = heightRatio.takeIf { heightRatio -> heightRatio != 0f }
                    // Continuing the example, a heightRatio of 1.4 gives 280 / 1.4 = 200; a null
                    // or zero ratio leaves the height null.
                    val heightProxy  = if (extendedWidth != null && validHeightRatio != null) (extendedWidth / validHeightRatio).toInt() else null
                    height = heightProxy
                }
            }

            val pivotData = overlayData.pivot
            val densityAwareOverlayPivot = pivotData?.let {
                OverlayPivot().apply {
                    // The pivot shifts by half of each size increase so the enlarged overlay stays
                    // centred. Example: pivotX moves left by 40, and with a dimension height of
                    // 150 and a new height of 200, pivotY moves by 25.
                    pivotX = it.pivotX - (additionalExtraWidth / 2)
                    pivotY = it.pivotY - ((densityAwareOverlaySize?.height.intOrZero() - ( dimensionData?.height.intOrZero()))/2)
                }
            }

            val dialogProperties = OverlayMediaDialog.DialogProperties(
                isLightStatusBar,
                shouldWrapContent = overlayData.config?.shouldWrapContent,
                pivot = densityAwareOverlayPivot,
                size = densityAwareOverlaySize,
                dismissDuration = overlayData.config?.dismissDuration,
                shouldDismissOnTouch = overlayData.config?.shouldDismissOnTouch
            )

            dialog = animationView?.let {
                OverlayMediaDialog(view = animationView, dialogProperties = dialogProperties).apply {
                    // The dialog can be cancelled unless the config sets canCancel to false.
                    setCancelable(overlayData.config?.canCancel ?: true)
                }
            }

            dismissOnBackground = overlayData.config?.shouldDismissOnBackground
            dialog?.let {
                it.create()
                it.show()
            }
        }

        // The count and timestamp are written only when a dialog was shown, not for example when
        // the activity was not started or the media was not an animation.
        if (dialog != null) id?.let {
            // The map is reloaded just before the write, so the count builds on the latest stored
            // value; a stored showCount of 2 becomes 3.
            val prefDataMap = loadPrefDataMap()

            val prefData = prefDataMap[id]

            prefDataMap[id] = OverlayMediaPrefData(
                showCount = prefData?.showCount.intOrZero() + 1,
                lastShownTimeStamp = System.currentTimeMillis()
            )

            PreferencesManager.getInstance().edit()
                .putString(
                    OVERLAY_MEDIA_ID_AND_PREF_DATA_MAP,
                    JsonUtils.toJson(
                        prefDataMap,
                        JsonUtils.gson,
                        object : TypeToken<Map<String, OverlayMediaPrefData>>() {}.type,
                        doOnError = { e: Throwable ->
                            Timber.d(
                                e
                            )
                        })
                )
                .apply()
        }

        // Drops stale entries from the stored map
        val updatedPrefDataMap = loadPrefDataMap().filterValues {
            !ExpiryUtils.isExpired(15, it.lastShownTimeStamp)
        }

        val preferencesManager = PreferencesManager.getInstance()
        val json = JsonUtils.toJson(
            updatedPrefDataMap,
            JsonUtils.gson,
            object : TypeToken<Map<String, OverlayMediaPrefData>>() {}.type,
            doOnError = { e: Throwable -> Timber.d(e)})
        // The pruned map is written back even when no dialog was shown, as long as the earlier
        // count and cooldown checks passed.
        preferencesManager.edit().putString(OVERLAY_MEDIA_ID_AND_PREF_DATA_MAP, json).apply()

    }
}

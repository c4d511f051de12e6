/*
 * Runs one of several tasks chosen by the fixed kind value: notifying AeroBar observers,
 * refreshing the V2 display, flushing queued analytics events, notifying identity listeners, or
 * flipping the app theme. Each task reads and changes state held by those manager objects, so a
 * run call acts on whatever they hold at that moment.
 */
package androidx.camera.camera2.internal

import com.calvizo.consumerappsdk.ui.aerobar.AeroBarManager
import com.calvizo.consumerappsdk.ui.aerobar.v2.AeroBarManagerV2
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.identification.AnalyticsIdentity
import androidx.appcompat.app.AppCompatDelegate
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.AppThemeType
import com.zomato.ui.atomiclib.utils.AppThemeManager
import timber.log.Timber

/**
 * One Runnable that switches on [kind]; each value runs a different task. Value 2 does nothing; the
 * camera, datatransport, Amazon Pay and AppsFlyer tasks are the libraries' own and are built from
 * their jars.
 */
class AeroBarAnalyticsThemeRunnable(
    @JvmField val kind: Int
) : Runnable {

    private fun a() {}

    /**
     * Dispatches once per call on kind; any value other than 2, 5, 6, 7, 9 or 10 reaches the theme
     * flip, so kind 0 or 8, for example, toggles dark mode.
     */
    override fun run() {
        when (kind) {
            2 -> {}
            5 -> {
                try {
                    val observers = AeroBarManager.observers
                    // A null observers list throws here and, like an exception from any observer,
                    // ends the loop and is dropped by the empty catch without logging.
                    val iterator = observers!!.iterator()
                    while (iterator.hasNext()) {
                        val observer = iterator.next()
                        observer.notifyObservable()
                    }
                } catch (exception: Exception) {
                }
            }
            6 -> {
                try {
                    val iterator = AeroBarManagerV2.listeners.iterator()
                    while (iterator.hasNext()) {
                        val listener = iterator.next()
                        // Null entries are skipped instead of failing the whole pass.
                        if (listener != null) {
                            listener.notifyObservable(true)
                        }
                    }
                } catch (exception: Exception) {
                    // Unlike kind 5, a failure here is logged at debug level before being dropped.
                    Timber.d(exception)
                }
            }
            7 -> AeroBarManagerV2.refreshDisplay()
            9 -> {
                val events = AnalyticsManager.pendingEvents
                for (event in events) {
                    AnalyticsManager.trackEvent(event!!)
                }
                // Clearing only after the loop means each queued event is tracked first; a null
                // entry or a throwing trackEvent leaves the list uncleared, and the exception
                // escapes run.
                events.clear()
            }
            10 -> {
                // There is no try here, so an exception from a listener escapes run and skips the
                // listeners after it.
                for (listener in AnalyticsIdentity.listeners) {
                    listener.onEvent()
                }
            }
            // ThemeSwitchActivity's theme flip: the stored appearance goes from light to dark or
            // back, and the night mode follows it.
            else -> if (!AppThemeManager.isDarkTheme()) {
                AppThemeManager.currentTheme = AppThemeType.DARK
                BasePreferencesManager.putString("app_appearance", "DARK")
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppThemeManager.currentTheme = AppThemeType.DEFAULT
                BasePreferencesManager.putString("app_appearance", "LIGHT")
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
    }
}

/*
 * Decides whether a "glowing" call-to-action may be shown for a key, and records taps and
 * analytics events for it. The settings are read from BasePreferencesManager into static finals
 * once, when the class is first loaded, so a later change to those preferences only takes effect
 * in a new process. Each key's preference holds the time it was last shown, in epoch milliseconds,
 * and shouldShowForKey compares that time with the cool-down or the show-once rule. shownKeys and
 * tapCount are static state for the whole process, which recordCta and removeShownKey update.
 */
package com.zomato.android.zcommons.utils;

import com.library.zomato.jumbo2.Jumbo;
import com.library.zomato.jumbo2.tables.AnalyticsEvent2;
import com.daldelia.quickdelivery.base.init.QuickDeliveryUiKitBridge;
import com.zomato.commons.helpers.BasePreferencesManager;
import com.zomato.ui.lib.init.UiLibBridge;
import com.zomato.ui.lib.utils.ViewStateListener;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class GlowingChoices {
    /**
     * A process-wide list of keys. removeShownKey drops a key from it, and recordCta drops the key
     * when its CTA is tapped.
     */
    public static final ArrayList shownKeys = new ArrayList();
    /**
     * Each setting is read once, when the class loads; the default applies when the preference is
     * missing.
     */
    public static final boolean glowingChoicesEnabled = BasePreferencesManager.getBoolean("glowingChoicesEnabled", false);
    public static final boolean glowingChoicesShowOnlyOnce = BasePreferencesManager.getBoolean("glowingChoicesShowOnlyOnce", false);
    public static final long glowingChoicesCoolDown = BasePreferencesManager.getLong("glowingChoicesCoolDown", 0L);
    public static final int glowingChoicesRepeatCount = BasePreferencesManager.getInt("glowingChoicesRepeatCount", 3);
    public static final long glowingChoicesInactiveDelay = BasePreferencesManager.getLong("glowingChoicesInactiveDelay", 5L);
    public static int displayCount = 0;
    /** Taps on a glowing CTA since the process started; reported with each glow tap event. */
    public static int tapCount = 0;

    public GlowingChoices(ViewStateListener viewStateListener) {
    }

    public static boolean shouldShowForKey(String key) {
        try {
            // The preference under the key holds the last-shown time in epoch milliseconds. A
            // value of 0 means the key has never been shown.
            long lastShownAt = BasePreferencesManager.getLong(key, 0L);
            // Example: with show-only-once off and a cool-down of 30, a key last shown 45 minutes
            // ago gives 45 >= 30, so it shows. With the default cool-down of 0, any key whose
            // stored time is not in the future shows.
            if (glowingChoicesEnabled) {
                // Either never shown before, or the cool-down (in minutes) since the last showing has passed.
                return glowingChoicesShowOnlyOnce ? lastShownAt == 0 : TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - lastShownAt) >= glowingChoicesCoolDown;
            } else {
                return false;
            }
        } catch (Exception e) {
            // Any failure is logged through the UI-lib bridge when one is set, and the CTA is then
            // not shown.
            QuickDeliveryUiKitBridge bridge = UiLibBridge.bridge;
            if (bridge != null) {
                bridge.logException(e);
            }
            return false;
        }
    }

    public static boolean hasInactiveDelayElapsed(long timestamp) {
        // Whole seconds are counted, rounded down. With the default delay of 5, a timestamp 4,999
        // ms ago gives 4 seconds, which is false; one 5,000 ms ago gives true.
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - timestamp) >= glowingChoicesInactiveDelay;
    }

    /**
     * Records a tap on the CTA of the key: the tap is counted, and the key's pending glow impression
     * is dropped, as the user has already acted on it.
     */
    public static void recordCta(String key) {
        tapCount++;
        removeShownKey(key);
    }

    public static void removeShownKey(String key) {
        try {
            // The contains check makes removing a key that is absent a no-op. remove(Object) drops
            // only the first matching entry, so if a key was added twice, one copy stays.
            if (shownKeys.contains(key)) {
                shownKeys.remove(key);
            }
        } catch (Exception e) {
            QuickDeliveryUiKitBridge bridge = UiLibBridge.bridge;
            if (bridge != null) {
                bridge.logException(e);
            }
        }
    }

    /**
     * Builds one AnalyticsEvent2 with the event name and the four values in var1 to var4, then
     * hands it to Jumbo.trackRecord.
     */
    public static void trackGlowingChoiceEvent(String eventName, String firstValue, String secondValue, String thirdValue, String fourthValue) {
        AnalyticsEvent2.Builder builder = AnalyticsEvent2.builder();
        builder.eventName = eventName;
        builder.var1 = firstValue;
        builder.var2 = secondValue;
        builder.var3 = thirdValue;
        builder.var4 = fourthValue;
        Jumbo.trackRecord(builder.build());
    }
}

/*
 * Sets a stored flag on the first run and only then adds a lifecycle listener built from the
 * application to the activity stack, so runs that find the flag set add nothing.
 */
package com.calvizo.consumerappsdk

import com.calvizo.base.utility.stack.activity.ActivityStack
import com.calvizo.consumerappsdk.libraries.blinkitlink.CalvizoLinkLifecycleCallbacks
import com.calvizo.preferences.PreferencesManager

internal fun BaseConsumerApplication.handleInstallReferrer() {
    // Both reads and writes use the "calvizo_link_prefs" store; a missing flag counts as
    // unhandled.
    val isReferrerHandled = PreferencesManager.getPreferences("calvizo_link_prefs")
        .getBoolean("is_install_referrer_handled", false)

    if (!isReferrerHandled) {
        // The flag is written before the listener is added, so it stays marked handled even if
        // adding the listener throws.
        PreferencesManager.getPreferences("calvizo_link_prefs")
            .putBoolean("is_install_referrer_handled", true)

        ActivityStack.addListener(CalvizoLinkLifecycleCallbacks(this))
    }
}

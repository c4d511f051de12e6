/*
 * Acts on activity-stack events, but only the first activity launch does any work: it passes the
 * application to CalvizoLink.handleInstallReferrerOnFirstAppLaunch.
 */
package com.calvizo.consumerappsdk.libraries.blinkitlink

import android.app.Activity
import android.app.Application
import com.calvizo.base.utility.stack.activity.callbacks.ActivityStackCallback

class CalvizoLinkLifecycleCallbacks(val application: Application) : ActivityStackCallback {
    override fun onFirstActivityLaunched(activity: Activity) {
        super.onFirstActivityLaunched(activity)
        CalvizoLink.handleInstallReferrerOnFirstAppLaunch(application)
    }

    /**
     * An emptied stack and destroyed activities need no handling here.
     */
    override fun onStackEmpty() {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}

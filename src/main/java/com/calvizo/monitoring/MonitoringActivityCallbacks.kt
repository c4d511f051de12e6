package com.calvizo.monitoring

import android.app.Activity
import android.app.Application
import com.calvizo.base.utility.stack.activity.ActivityStack
import com.calvizo.base.utility.stack.activity.callbacks.ActivityStackCallback
import com.calvizo.consumerappsdk.monitoring.DroidLibsMonitoringCallback

internal class MonitoringActivityCallbacks(
    val application: Application,
    val callback: DroidLibsMonitoringCallback
): ActivityStackCallback {

    override fun onAllActivitiesDestroyed() {
        // As it is a library, so we will not assume and track Activity count for termination check.
    }

    override fun onFirstActivityCreated(activity: Activity) {
        // Keeps the default behaviour of the callback interface before setting up monitoring.
        super.onFirstActivityCreated(activity)

        // Monitoring starts on the first Activity created, with the application and callback given
        // at construction.
        MonitoringRegistry.monitoringProvider.init(application, callback)

        // Monitoring only needs to be set up once
        ActivityStack.removeCallback(this)
    }


}

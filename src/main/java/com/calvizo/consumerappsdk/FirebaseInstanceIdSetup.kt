/*
 * Requests the Firebase app instance id asynchronously and, on success, forwards it through an
 * ActionLambdaDispatcher bound to the shared Firebase analytics instance; failures are only
 * logged.
 */
package com.calvizo.consumerappsdk

import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.firebase.ActionLambdaDispatcher
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterCallbackDispatcher
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

suspend fun BaseConsumerApplication.setupFirebaseInstanceId() {
    val analytics = CalvizoAnalytics.firebase
    // The function returns without waiting; these listeners run later, when the task completes.
    FirebaseAnalytics.getInstance(this).appInstanceId.addOnSuccessListener(
        ActionLambdaDispatcher(
            analytics,
            ItemUpdaterCallbackDispatcher(9)
        ).let { dispatcher -> OnSuccessListener<String> { dispatcher.invoke(it) } }
    ).addOnFailureListener {
        Timber.d(it)
    }
}

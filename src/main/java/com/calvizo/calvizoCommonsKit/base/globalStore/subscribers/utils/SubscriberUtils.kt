/*
 * Subscribes a view to one subscriber type in the shared store and runs a callback when data for
 * that type arrives. The callback waits until the view lifecycle reaches a state chosen from the
 * type's name. Each new emission cancels the delivery still pending for the same type, which is
 * tracked in a weak map keyed by type. Most types are removed from the store before the callback
 * runs; a fixed list of types keeps its entry.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

import com.calvizo.calvizoCommonsKit.base.data.StateSelectorFunction
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.actions.SubscriberAction
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.state.SubscriberState
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import java.util.WeakHashMap

class SubscriberUtils {
    /**
     * Created on first use; holds the last pending delivery job for each type so that a newer
     * emission can cancel it.
     */
    private val lazyJobs = lazy {
        WeakHashMap<String, Job>()
    }

    private fun notifySubscriber(
        subscriberType: String,
        subscriberData: SubscriberState.SubscriberData,
        callback: (SubscriberState.SubscriberData) -> Unit
    ) {
        // Types listed here stay in the store after delivery; every other type is dispatched for
        // removal before the callback runs.
        when (subscriberType) {
            "FAVOURITES",
            "ITEM_COUNT_MODIFY",
            "FETCH_CONTACT",
            "ETA",
            "REMOVE_CBF",
            "EASY_RETURN_REQUEST_SUBMITTED",
            "EMI_PLAN_REMOVED",
            "EMI_CARD_SELECTED",
            "PDP_DISMISS" -> {
                //Do nothing
            }

            else -> {
                getDefaultPreferencesManager().dispatch(SubscriberAction.Remove(subscriberType))
            }
        }

        callback(subscriberData)
    }

    // Lifecycle state at which the callback of a subscriber type may run
    private fun String.getLifecycleState(): Lifecycle.State = when {
        // Checks are substring matches taken in order, so a type containing both SCRATCH_CARD and
        // REMOVE_CBF resolves to STARTED.
        contains("SCRATCH_CARD") -> Lifecycle.State.STARTED
        contains("IMPORT_Z_ADDRESS") ||
            contains("REMOVE_CBF") ||
            contains("UPDATE_INTERACTIVE_GRID") ||
            contains("EMI_OPERATION_COMPLETED") -> Lifecycle.State.CREATED
        else -> Lifecycle.State.RESUMED
    }

    /**
     * Returns the collecting job; delivery jobs are launched on the same lifecycle scope, not as
     * its children.
     */
    fun handleSubscriberScopeType(
        type: String,
        viewModelStoreOwner: ViewModelStoreOwner,
        viewLifecycleOwner: LifecycleOwner,
        callback: (SubscriberState.SubscriberData) -> Unit
    ): Job =
        viewLifecycleOwner.lifecycleScope.launch {
            getDefaultPreferencesManager().subscribe<SubscriberState.SubscriberStoreData>(
                viewModelStoreOwner,
                StateSelectorFunction(type, 1) as (Map<String, Any?>) -> SubscriberState.SubscriberStoreData
            ).second.collectLatest { subscriberData ->
                lazyJobs.value[type]?.cancel()
                // A null emission still cancels the previous pending delivery but schedules
                // nothing.
                subscriberData ?: return@collectLatest
                // For example, a type containing REMOVE_CBF maps to CREATED, so its callback can
                // run while the view is stopped.
                val scope: Job = when (type.getLifecycleState()) {
                    Lifecycle.State.CREATED -> viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                        notifySubscriber(type, subscriberData.subscriberData, callback)
                    }

                    Lifecycle.State.STARTED -> viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        notifySubscriber(type, subscriberData.subscriberData, callback)
                    }

                    else -> viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                        notifySubscriber(type, subscriberData.subscriberData, callback)
                    }
                }

                // Stored so the next emission for this type cancels this job if it has not run
                // yet.
                lazyJobs.value[type] = scope
            }
        }
}

/*
 * Executes server-driven operations on keyed saved-snippet lists held in a shared preferences
 * store. Gson builds each instance through SavedSnippetOperationDeserializer, which picks the
 * payload subtype from the operation name. Callers then use performOperation for store changes,
 * evaluation and observation, or updateSnippetList for render payloads. Each of the two returns
 * false when it does not handle the payload. Mutating payloads become store actions dispatched on
 * snippetListStore, evaluation reads the store's current state, and observation goes through one
 * SnippetListObserverHandler shared by every instance.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions.savedSnippets

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.calvizo.calvizoCommonsKit.utils.defaultPreferencesManager as snippetListStore
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.base.ISnippetListUpdater
import com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.actions.AddToSavedList
import com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.actions.RemoveFromSavedList
import com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.actions.ResetSnippetList
import com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.actions.SetSnippetList
import com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.observer.SnippetListObserverHandler
import com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.selectors.GlobalSnippetListSelectors
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData

import java.io.Serializable

/**
 * The deserializer fills payload itself, which is why payload carries no serialization
 * annotations.
 */
@JsonAdapter(SavedSnippetOperationDeserializer::class)
data class PerformOperationOnSavedSnippets(
    @SerializedName(value = "operation") @Expose val operation: String? = null,
    val payload: BaseSavedSnippetsPayload? = null
) : Serializable {
    /**
     * Returns true if the payload holds one of the supported operations
     */
    fun performOperation(onCompleteCallback: (List<ActionItemData>) -> Unit): Boolean {
        // Only the else branch clears this, so a handled payload missing its key or data still
        // returns true while dispatching nothing.
        var operationPerformed = true
        when (payload) {
            is AddSavedSnippetsPayload -> {
                val key = payload.key
                val snippetsToAdd = payload.snippets
                if (key != null && snippetsToAdd != null) {
                    // positionToAdd is passed through unchanged, so a null index is left for
                    // AddToSavedList to interpret.
                    snippetListStore.dispatch(
                        AddToSavedList(
                            key = key,
                            snippets = snippetsToAdd,
                            insertIndex = payload.positionToAdd
                        )
                    )
                }
            }
            is RemoveSavedSnippetsPayload -> {
                val key = payload.key
                val snippetIds = payload.snippetIds
                if (key != null && snippetIds != null) {
                    snippetListStore.dispatch(
                        RemoveFromSavedList(
                            key = key,
                            snippetIds = snippetIds
                        )
                    )
                }
            }
            is SetSavedSnippetsPayload -> {
                val key = payload.key
                val snippetsToSet = payload.snippets
                if (key != null && snippetsToSet != null) {
                    snippetListStore.dispatch(
                        SetSnippetList(
                            key = key,
                            snippets = snippetsToSet
                        )
                    )
                }
            }
            is ResetSavedSnippetsPayload -> {
                val key = payload.key
                if (key != null) {
                    snippetListStore.dispatch(
                        ResetSnippetList(
                            key = key
                        )
                    )
                }
            }
            is EvaluateSavedSnippetsPayload -> {
                val key = payload.key
                if (key != null) {
                    // The state is read once at call time, so later store changes do not alter
                    // this evaluation.
                    val state = snippetListStore.state
                    val snippetsForKey = GlobalSnippetListSelectors.getSnippetList(key, state)
                    if (snippetsForKey != null) {
                        // Snippets whose data is not an IdentificationDataHolder, or whose id is
                        // null, drop out of the id set.
                        val ids = snippetsForKey.mapNotNull {
                            ((it.data as? IdentificationDataHolder)
                                ?.identificationData)?.id
                        }
                        // Sorting also removes duplicates, so ids [b, a, b] become {a, b} before
                        // the rules see them.
                        val evaluationParam = ids.toSortedSet()
                        val orderedValidationData = payload.orderedValidationData
                        // The first rule satisfied by the saved snippet ids decides the actions
                        val actionsToPerform = if (orderedValidationData != null) {
                            // For rules [R1, R2] where only R2 accepts the set, R2's actions win;
                            // if neither accepts it, defaultActions are used.
                            orderedValidationData.firstOrNull {
                                it.rule?.data?.getValidity(evaluationParam) == true
                            }?.actions ?: payload.defaultActions
                        } else {
                            payload.defaultActions
                        }

                        // Nothing is delivered when the chosen actions are null or the key has no
                        // saved list.
                        actionsToPerform?.let(onCompleteCallback)
                    }
                }
            }
            is ObserveSavedSnippetsPayload -> {
                payload.key?.let {
                    // Only the key is registered here; the payload's actions are read again each
                    // time the handler invokes the lambda.
                    snippetObserver.observeChanges(it) { payload.actions?.let(onCompleteCallback) }
                }
            }
            else -> {
                operationPerformed = false
            }
        }

        return operationPerformed
    }

    /**
     * Render payloads are handed over as an ISnippetListUpdater for the caller to apply; every
     * other payload type, and a null payload, returns false without calling back.
     */
    fun updateSnippetList(onCompleteCallback: (ISnippetListUpdater) -> Unit): Boolean {
        var result = true
        when (payload) {
            is RenderSavedSnippetsPayload -> {
                onCompleteCallback(payload)
            }

            else -> {
                result = false
            }
        }

        return result
    }

    /**
     * snippetObserver is bound to the process-wide lifecycle scope, and one handler is shared by
     * all instances, so registrations from different operations go to the same handler.
     */
    companion object {
        @JvmField
        val snippetObserver: SnippetListObserverHandler =
            SnippetListObserverHandler(ProcessLifecycleOwner.get().lifecycleScope)

        /**
         * Hands an observe payload's actions to [callback] when the observed list changes; other
         * payloads, or one without actions, deliver nothing.
         */
        @JvmStatic
        fun deliverActions(
            operation: PerformOperationOnSavedSnippets,
            callback: (List<ActionItemData>) -> Unit
        ) {
            (operation.payload as? ObserveSavedSnippetsPayload)?.actions?.let(callback)
        }
    }

}

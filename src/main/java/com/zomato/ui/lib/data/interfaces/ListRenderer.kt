/*
 * Defines how items are rendered into a RecyclerView through a UniversalAdapter, as a suspend call
 * that may wait. Implementers also report a view fraction. renderWithDefaults forwards to
 * renderItems with three preset callbacks, a null view and no optional callback.
 */
package com.zomato.ui.lib.data.interfaces

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.squareup.wire.internal.ActionDispatchFunction
import com.zomato.chatsdk.activities.helpers.ActivityHelperFunction
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

interface ListRenderer : ViewFractionProvider {
    /**
     * Method that renders items of the list
     */
    suspend fun renderItems(
        list: RecyclerView,
        adapter: UniversalAdapter,
        view: View?,
        snippetInteractionProvider: (Any?) -> Any?,
        impressionDetectorCallbacks: (Any?) -> Any?,
        bindingDataUpdaterCallbacks: (Any?) -> Any?,
        optionalCallback: ((Any?) -> Any?)?,
    )

    /** Renders the items with the default callbacks and no view. */
    suspend fun renderWithDefaults(
        list: RecyclerView,
        adapter: UniversalAdapter,
    ) {
        // Only the impression callback is built with this renderer passed in; the other two preset
        // callbacks are built from a number alone.
        this.renderItems(
            list = list,
            adapter = adapter,
            view = null,
            snippetInteractionProvider = ActivityHelperFunction(18),
            impressionDetectorCallbacks = ActionDispatchFunction(this, 21),
            bindingDataUpdaterCallbacks = ActivityHelperFunction(19),
            optionalCallback = null
        )
    }
}

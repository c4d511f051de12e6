/*
 * Holds snippet lists keyed by string and is stored in the store map under TYPE. The map starts
 * empty, and the class is Serializable.
 */
package com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.state

import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList

data class GlobalSnippetListState(
    val snippetListMap : HashMap<String,CopyOnWriteArrayList<CwBaseSnippetModel>> = HashMap()
) : Serializable {
    companion object {
        const val TYPE = "GLOBAL_SNIPPET_LIST_STATE"
    }
}

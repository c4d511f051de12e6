package com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.utils

import com.calvizo.calvizoCommonsKit.base.data.StateSelectorFunction
import com.calvizo.commonWidgetizedUiKit.models.actions.savedSnippets.ConditionalSnippets
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.models.SnippetRangeChangePayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.util.TreeSet

/**
 * Range helpers of the snippet list updater: the items between two marker snippets, and the
 * conditional snippets whose rule holds.
 */
object SnippetRangeUtils {

// Returns the items lying strictly between the start and end markers, with the index of the first one
fun findRangeChangePayload(
    startId: String,
    endId: String,
    items: ArrayList<UniversalRvData>
): SnippetRangeChangePayload? {
    return with(items) {
    // An empty list cannot hold either marker, so there is nothing to slice.
    if (isEmpty())
        return null
    // Each marker's index, or null when no item carries its id.
    val startIndex = indexOfFirst { StateSelectorFunction(startId, 5)(it) == true }.takeIf { it >= 0 }
    val endIndex = indexOfFirst { StateSelectorFunction(endId, 6)(it) == true }.takeIf { it >= 0 }
    // Requires start before end; when adjacent (e.g. 3 and 4) the slice 4..3 is empty, giving an
    // empty payload at index 4.
    return if (startIndex != null && endIndex != null && startIndex <= endIndex - 1) {
        SnippetRangeChangePayload(
            slice(startIndex + 1..endIndex - 1),
            startIndex + 1
        )
    } else null
    }
}

fun filterConditionalSnippets(
    list: List<ConditionalSnippets>?,
    set: TreeSet<Any>
): List<CwBaseSnippetModel>? {

    // A null rule list yields null rather than an empty list.
    list ?: return null

    // The first entry whose rule is valid against the set wins; a null rule or data counts as
    // invalid.
    val conditionalSnippet = list.find { it.ruleModel?.data?.getValidity(set) == true }
    // Returns null when no rule matches, distinct from a match with no curated snippets.
    val snippets = conditionalSnippet?.let { NetworkDataCurator.curateSnippetModels(it.snippets) }?.toList()
    return snippets

}
}

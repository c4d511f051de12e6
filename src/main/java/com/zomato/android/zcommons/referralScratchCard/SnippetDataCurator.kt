package com.zomato.android.zcommons.referralScratchCard

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Turns the snippet responses of a page into the items its list shows.
 */
interface SnippetDataCurator {
    fun curate(list: List<SnippetResponseData?>?): List<UniversalRvData>
}

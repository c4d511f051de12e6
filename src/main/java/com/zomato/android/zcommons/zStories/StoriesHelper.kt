/*
 * Sets the image state of a story snippet once its fetch returns, using the first string of the
 * response pair as the key.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

/**
 * A snippet in LOADING_CLICKED moves to CLICKED, and any other state, including null data or a
 * null image, moves to UNCLICKED. The key is null when the resource carries no data.
 */
suspend fun handleStoryResponse(
    adapter: UniversalAdapter?,
    it: Resource<Pair<String, String?>>,
    data: V2ImageTextSnippetDataType17?
) {
    if (data?.progressiveImageData?.loadingState == ProgressiveImageView.Status.LOADING_CLICKED)
        ZStoryImageHelper.updateProgressiveImageState(
            adapter,
            ProgressiveImageView.Status.CLICKED,
            it.data?.first
        )
    else
        ZStoryImageHelper.updateProgressiveImageState(
            adapter,
            ProgressiveImageView.Status.UNCLICKED,
            it.data?.first
        )
}

/*
 * Renderer for ImageTextRatingSnippetDataV2 items that builds ImageTextRatingSnippetV2 views. An
 * UpdateRating payload only sets the rating on the existing view. Any other payload falls through
 * to BaseSnippetRenderer's handling.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateRating
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ImageTextRatingV2ViewRenderer(
    val interaction: ImageTextRatingInteraction,
    viewType: Int = 1
) : BaseSnippetRenderer<UniversalRvData, View>(ImageTextRatingSnippetDataV2::class.java, viewType) {

    override fun createView(parent: ViewGroup): View =
        ImageTextRatingSnippetV2(parent.context, interaction = interaction)

    override fun bindPayload(view: View, item: UniversalRvData, payload: Any) {
        // These casts assume the view came from createView and the item is
        // ImageTextRatingSnippetDataV2. Any other type throws ClassCastException.
        val snippet = view as ImageTextRatingSnippetV2
        val data = item as ImageTextRatingSnippetDataV2
        when (payload) {
            is UpdateRating -> {
                snippet.setRating(payload.rating)
            }

            else -> {
                super.bindPayload(snippet, data, payload)
            }
        }
    }
}

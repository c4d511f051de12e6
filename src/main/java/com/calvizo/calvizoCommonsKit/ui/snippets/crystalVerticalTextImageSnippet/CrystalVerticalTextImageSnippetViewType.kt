/*
 * Renders the crystal vertical text-image snippet by creating its view holder as the list view and
 * applying payload updates to it. A button payload replaces the bound data's button and refreshes
 * that button's visibility. A visibility payload changes only the secondary media view, and only
 * for the CENTER_MEDIA view type. When an item is bound to a context, a network video background
 * gets its thumbnail URL resolved.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateButtonData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateViewVisibilityData
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.NetworkVideoData

class CrystalVerticalTextImageSnippetViewType(
    val interactions: CrystalVerticalTextImageSnippetVH.ClickListener?,
    type: Int = 1,
) : BaseSnippetRenderer<CrystalVerticalTextImageSnippetData, View>(CrystalVerticalTextImageSnippetData::class.java, type) {

    /**
     * Each call builds a new view holder and wires interactions in as its click listener.
     */
    override fun createView(parent: ViewGroup): View {
        val context = parent.context
        return CrystalVerticalTextImageSnippetVH(context, clickListener = interactions)
    }

    override fun bindPayload(view: View, item: CrystalVerticalTextImageSnippetData, payload: Any) {
        view as CrystalVerticalTextImageSnippetVH

        super.bindPayload(view, item, payload)

        if (payload is UpdateButtonData) {
            val button = payload.button
            // The data is updated in place before the button view is refreshed, so the holder's
            // data matches what the button shows.
            view.data?.button = button
            view.binding?.button?.updateVisibility(view.data?.button, R.dimen.dimen_0)
        } else if (payload is UpdateViewVisibilityData) {
            with(payload) {
                when (viewType) {
                    "CENTER_MEDIA" -> {
                        // Example: "visible" with neither centerMedia nor centerMediaV2.media set
                        // leaves the view as it was. Any string other than visible, invisible or
                        // gone also leaves it unchanged.
                        view.binding.secondaryMediaView.visibility =
                            if ((visibility == "visible") && (view.data?.centerMedia != null || view.data?.centerMediaV2?.media != null)) View.VISIBLE
                            else if (visibility == "invisible") View.INVISIBLE
                            else if (visibility == "gone") View.GONE
                            else view.binding.secondaryMediaView.visibility
                    }
                }
            }
        }

    }

    override fun onContextBound(context: Context, item: CrystalVerticalTextImageSnippetData) {
        super.onContextBound(context, item)
        // The safe cast skips a null bgMedia and any media that is not a NetworkVideoData.
        val videoData = item.bgMedia?.mediaData as? NetworkVideoData
        if (videoData != null) {
            ViewStyleUtils.resolveThumbnailUrl(videoData)
        }
    }
}

/*
 * Renders CrystalSnippetDataType6 items as full-width, wrap-height CrystalSnippetType6 views wired
 * to the given interaction. The span count comes from columnSpan, which defaults to 1. Partial
 * updates go through bindPayload.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateViewVisibilityData
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CrystalSnippetType6Snippet(val interaction: CrystalSnippetType6Interaction, columnSpan : Int = 1) :
    BaseSnippetRenderer<UniversalRvData, View>(
        CrystalSnippetDataType6::class.java, spanCount = columnSpan
    ) {
    override fun createView(parent: ViewGroup) =
        CrystalSnippetType6(parent.context, clickInteraction = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    override fun bindPayload(view: View, data: UniversalRvData, payload: Any) {
        // Both casts are unchecked, and super runs before any payload handling.
        super.bindPayload(view as CrystalSnippetType6, data as CrystalSnippetDataType6, payload)
        // Only UpdateViewVisibilityData with viewType "LEFT_IMAGE_TAG" changes anything here. Any
        // other payload only reaches super.
        if (payload is UpdateViewVisibilityData) {
            when (payload.viewType) {
                "LEFT_IMAGE_TAG" -> {
                    // An unknown string keeps the current visibility. For example, "hidden" leaves
                    // the tag unchanged.
                    view.binding.tvLeftImageTag.visibility = when(payload.visibility){
                        "visible" ->View.VISIBLE
                        "gone"-> View.GONE
                        "invisible" -> View.INVISIBLE
                        else -> view.binding.tvLeftImageTag.visibility
                    }
                }
                else -> {}
            }
        }

    }
}

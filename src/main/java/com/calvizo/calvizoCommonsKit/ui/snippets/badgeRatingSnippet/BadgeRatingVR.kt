/*
 * Connects BadgeRatingSnippetData items to BadgeRatingSnippet views for the list's base renderer.
 * Partial updates that carry UpdateSnippetPropertiesData animate the gradient view's alpha before
 * the base class handles the payload.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.badgeRatingSnippet

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateSnippetPropertiesData
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BadgeRatingVR : BaseSnippetRenderer<UniversalRvData, View>(BadgeRatingSnippetData::class.java) {

    override fun createView(parent: ViewGroup): View {
        return BadgeRatingSnippet(parent.context)
    }

    override fun bindPayload(
        view: View,
        item: UniversalRvData,
        payload: Any
    ) {
        // Both casts throw ClassCastException if the view or item is of another type.
        val snippetView = view as BadgeRatingSnippet
        val typedData = item as BadgeRatingSnippetData
        if (payload is UpdateSnippetPropertiesData) {
            payload.alpha?.let {
                // A missing duration falls back to 0, so the alpha change applies with no visible
                // animation.
                snippetView.binding.gradientView.animate().alpha(it.toFloat()).setDuration(payload.propertyUpdateAnimationDuration ?: 0L)
            }
        }
        super.bindPayload(snippetView, typedData, payload)
    }
}

/*
 * Holds two serializable payload types, one carrying an optional shimmer flag and the other an
 * optional animation duration.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import java.io.Serializable

class PlanWidgetSnippetType4VR {

    data class CartGoldPayload(
        val shouldShowShimmer: Boolean? = null
    ) : Serializable

    data class CartGoldAlphaAnimationPayload(
        val animationDuration: Long? = null
    ) : Serializable

}

/*
 * Keeps an InteractionListener only weakly, so this holder does not keep it alive and
 * interactionRef.get() may return null.
 */
package com.daldelia.quickdelivery.ui.screens.webView

import java.lang.ref.WeakReference

class WeakInteractionHolder(interaction: InteractionListener) {
    val interactionRef = WeakReference(interaction)

    interface InteractionListener {
        fun fireDeeplink(deeplink: String?)
        fun onNavigate(deeplink: String?, eventKey: String?)
    }
}

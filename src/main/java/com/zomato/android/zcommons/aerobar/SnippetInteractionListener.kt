/*
 * A swipe touch listener with no behaviour of its own; it passes the view and interaction straight
 * to AeroBarSwipeTouchListener.
 */
package com.zomato.android.zcommons.aerobar

import android.view.View

class SnippetInteractionListener(mView: View, interaction: AeroBarInteraction) : AeroBarSwipeTouchListener(mView, interaction) {
}

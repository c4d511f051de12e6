/*
 * Holds the offer strip's derived state between updates: counts of shown, unlocked and newly
 * unlocked offers, the unlock flag for each offer id, and the snippet ids used to choose where a
 * nudge scrolls.
 */
package com.daldelia.quickdelivery.common.helpers

data class OfferStripLogicalData(
    val visibleOfferCount: Int = 0,
    val unlockedOffersCount: Int = 0,
    val offerUnlockedMap: HashMap<String, Boolean> = hashMapOf(),
    val newlyUnlockedOffers: Int = 0,
    val isVisibleOfferUnlocked: Boolean = false,
    val isVisibleOfferUnlockedJustNow: Boolean = false,
    val offerIndexToJumpFromNudge: Int? = null,
    val firstLockedSnippetId: String? = null,
    val firstUnlockedSnippetId: String? = null,
    val nextLockedSnippetId: String? = null,
    val nextUnlockedSnippetId: String? = null
)

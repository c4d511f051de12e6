package com.zomato.ui.lib.organisms.snippets.crystal.type1

/**
 * Payload that sets the rating bar of a bound type 1 crystal snippet back to the given rating
 * (0 clears it) without rebinding the whole snippet.
 */
data class ResetRatingPayload(val rating: Int)

/*
 * Pairs offer UI-state strings with offer unlock flags, both keyed by string.
 */
package com.daldelia.quickdelivery.common.helpers

data class OffersRelatedMaps(val offerUiStateMap: HashMap<String, String>, val offerUnlockMap: HashMap<String, Boolean>)

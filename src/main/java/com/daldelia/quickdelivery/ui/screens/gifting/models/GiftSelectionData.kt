/*
 * Serializable holder for one modified flag, with no Gson name mapping.
 */
package com.daldelia.quickdelivery.ui.screens.gifting.models

import java.io.Serializable

data class GiftSelectionData(
    val isModified: Boolean
): Serializable

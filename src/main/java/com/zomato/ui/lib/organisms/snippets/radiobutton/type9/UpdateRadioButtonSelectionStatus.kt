/*
 * Reports that childId, inside group parentId, became selected or not.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type9

import java.io.Serializable

data class UpdateRadioButtonSelectionStatus(
    val childId: String? = null,
    val parentId: String? = null,
    val isSelected: Boolean = false
) : Serializable

/*
 * Pairs an optional title with an optional click action for one bottom-section entry.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.models

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

data class ProfileBottomSectionItem(val title: TextData?, val clickAction: ActionItemData?)

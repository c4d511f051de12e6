/*
 * Holds one profile row's display and action data plus BaseTrackingData tracking. It mirrors
 * SideBarItem's fields but has no Gson annotations or Serializable marker, and only rightIcon has
 * a default.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.models

import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class ProfileListingItem(
    val icon: IconData?,
    val title: TextData?,
    val tag: TagData?,
    val deeplink: String?,
    val clickAction: ActionItemData?,
    val rightIcon: IconDataV2? = null,
) : BaseTrackingData()

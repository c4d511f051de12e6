package com.zomato.android.zcommons.tabbed.data

import java.io.Serializable

/**
 * Payload of one of the side menu's "action_bar_items" (an item of the menu's action bar). The app
 * reads none of its fields, so none are declared.
 */
class ActionBarItemData : Serializable

package com.zomato.ui.lib.data.action

import com.google.gson.reflect.TypeToken

/**
 * Gives Gson the type of the payload of a "menu_item" auto-scroll section: the menu item to scroll
 * to, by its id, with the tracking source of the scroll.
 */
class MenuItemTypeToken : TypeToken<OrderItemData>()

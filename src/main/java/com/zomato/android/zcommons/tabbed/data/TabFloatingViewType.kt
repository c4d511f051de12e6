/*
 * Floating view kinds, whose constant names are the JSON type strings matched.
 */
package com.zomato.android.zcommons.tabbed.data

enum class TabFloatingViewType { toggle, pip, button, image, floating_view_type_1 }

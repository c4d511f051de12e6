/*
 * Wraps an enum that names the two bottom-tab UI versions.
 */
package com.zomato.android.zcommons.tabbed.bottomnavigationbar

class BottomNavigationBar {

    enum class BottomTabsUIType {
        VERSION_1,
        VERSION_2;
    }
}

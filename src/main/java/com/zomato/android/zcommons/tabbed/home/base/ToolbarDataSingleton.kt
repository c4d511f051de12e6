/*
 * Empty singleton object that declares no members.
 */
package com.zomato.android.zcommons.tabbed.home.base

object ToolbarDataSingleton {

}

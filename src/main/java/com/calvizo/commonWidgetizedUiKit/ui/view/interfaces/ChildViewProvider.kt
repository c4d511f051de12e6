/*
 * Lets a caller fetch a child view by index, or null.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.interfaces

import android.view.View

interface ChildViewProvider {
    fun getViewAt(index: Int): View?
}

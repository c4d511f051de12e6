/*
 * Supplies an optional view that InteractiveActionUtils uses as a shared transition element.
 */
package com.calvizo.calvizoCommonsKit.ui

import android.view.View

interface SharedViewProvider {
    fun getSharedView(): View?
}

/*
 * Lets an implementer return a Float fraction computed for a given view.
 */
package com.zomato.ui.lib.data.interfaces

import android.view.View

interface ViewFractionProvider {
    fun getViewFraction(view: View): Float
}

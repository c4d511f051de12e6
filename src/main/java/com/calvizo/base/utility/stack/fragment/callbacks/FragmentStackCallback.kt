/*
 * Callbacks that FragmentStackChangeManager fires when a fragment becomes shown or hidden.
 */
package com.calvizo.base.utility.stack.fragment.callbacks

import androidx.fragment.app.Fragment

interface FragmentStackCallback {
    fun onFragmentShown(fragment: Fragment)
    fun onFragmentHidden(fragment: Fragment)
}

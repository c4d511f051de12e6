/*
 * Contract with two hooks, one for when a fragment is shown and one for when it is hidden.
 */
package com.zomato.android.zcommons.fragment.helper

interface FragmentCallback {
    fun onFragmentShown()
    fun onFragmentHidden()
}

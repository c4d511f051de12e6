/*
 * Provides one callable object used as either a fragment filter or a per-fragment action; callers
 * cast it to the function type they need, and the mode fixed at construction chooses which branch
 * invoke runs.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import android.view.View
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.ui.DialogPersistenceConfig
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment

/**
 * Mode 0 filters added fragments, skipping persistent dialogs unless [show] is set;
 * any other mode shows or hides the chat window's drop-down icon.
 */
class FragmentVisibilityFunction(val show: Boolean,
    val mode: Int,) : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? {
        if (mode != 0) {
            // In the non-zero mode target must be a ChatMainWindowFragment, or the cast throws.
            // The icon's visibility is written only when it differs, and a null layout is skipped.
            val chatMainWindowFragment = target as ChatMainWindowFragment
            if (show) {
                if (chatMainWindowFragment.dropDownIconLayout?.visibility != View.VISIBLE) {
                    chatMainWindowFragment.dropDownIconLayout?.visibility = View.VISIBLE
                }
            } else {
                if (chatMainWindowFragment.dropDownIconLayout?.visibility != View.GONE) {
                    chatMainWindowFragment.dropDownIconLayout?.visibility = View.GONE
                }
            }
            return Unit
        }
        val fragment = target as Fragment
        // A fragment that is not added never passes. An added DialogPersistenceConfig with
        // shouldPersistOnActionTrigger true passes only when show is set.
        return fragment.isAdded && (show || fragment !is DialogPersistenceConfig || !fragment.shouldPersistOnActionTrigger)
    }
}

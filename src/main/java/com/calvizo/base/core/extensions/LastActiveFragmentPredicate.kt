package com.calvizo.base.core.extensions

import androidx.fragment.app.Fragment

// Default predicate for doOnLastActive: every fragment is accepted.
class LastActiveFragmentPredicate : (Fragment) -> Boolean {
    /**
     * Always true, so no fragment is ever filtered out.
     */
    override fun invoke(fragment: Fragment): Boolean {
        return true
    }
}

/*
 * Base for tab fragments: whenever a tab becomes visible, it looks up a StatusBarController and,
 * if found, applies the default status bar.
 */
package com.zomato.android.zcommons.tabbed.home.base

import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.ui.atomiclib.data.StatusBarController

abstract class TabFragment : LazyStubFragment() {

    final override fun onVisible() {
        findComponent(StatusBarController::class.java)
            ?.applyDefaultStatusBar(activity)
    }

}

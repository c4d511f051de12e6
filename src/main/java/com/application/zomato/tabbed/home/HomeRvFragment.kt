package com.application.zomato.tabbed.home

import androidx.fragment.app.Fragment

/**
 * The list fragment of a home tab page. The home pager ([HomeFragmentPagerAdapter]) keeps one
 * [Companion.FragmentData] per page position in the SparseArray that LazyValueFactory's selector 0
 * builds.
 */
open class HomeRvFragment : Fragment() {

    companion object {
        /**
         * One page's entry in the home pager's per-position store. No caller reads or writes a
         * field of it, so it carries none.
         */
        class FragmentData
    }
}

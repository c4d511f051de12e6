/*
 * Feeds a ViewPager with story pages. The page count and each page's arguments both come from the
 * ZStoriesDataProvider passed in, so its count and its per-position piggyback data must agree.
 */
package com.zomato.android.zcommons.zStories

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * On each position we plug a new instance of [ZStoriesParentFragment].
 */

class ZStoriesFragmentPagerAdapter(fm: FragmentManager, val pagerAdapterCommunicator: ZStoriesDataProvider) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int = pagerAdapterCommunicator.totalStoriesCount()

    override fun getItem(position: Int): Fragment {
        return ZStoriesParentFragment().apply {
        arguments = Bundle().apply {
            // The data is stored as a Serializable under this key, so the fragment has to read it
            // back with the same key.
            putSerializable(
                "lockdown_piggy_back_data",
                pagerAdapterCommunicator.getLockdownStoryPiggyBackData(position)
            )
        }
        }
    }


}

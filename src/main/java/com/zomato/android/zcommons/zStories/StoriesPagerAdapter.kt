/*
 * Pages through groups of stories with ViewPager2, one ZStoriesParentFragment per group, with the
 * item count and the content coming from the ZStoriesDataProvider.
 */
package com.zomato.android.zcommons.zStories

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data

public class StoriesPagerAdapter(
    fm: FragmentActivity,
    val pagerAdapterCommunicator: ZStoriesDataProvider
) : FragmentStateAdapter(fm) {

    override fun createFragment(position: Int): Fragment {
        val storyFragment = ZStoriesParentFragment()
        storyFragment.arguments = Bundle().apply {
            // The fragment reads its stories from this key, so it must match what
            // ZStoriesParentFragment reads.
            putSerializable(
                "vibes_list",
                pagerAdapterCommunicator.getSingleVibeList(position)
            )
        }
        return storyFragment
    }

    override fun getItemCount(): Int {
        return pagerAdapterCommunicator.totalVibesCount()
    }

    // Uses the first story's id as a stable item id, falling back to the position.
    override fun getItemId(position: Int): Long {
        val storyId = (pagerAdapterCommunicator.getSingleVibeList(position).vibesList?.getOrNull(0)
            ?.storyPageData as? ZStoryType4Data)
            ?.id
        return storyId?.hashCode()?.toLong() ?: position.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        // This must agree with getItemId, or FragmentStateAdapter drops or restores the wrong
        // fragments; it does a linear scan over every position.
        return (0 until itemCount).any { getItemId(it) == itemId }
    }
}

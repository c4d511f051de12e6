/*
 * Adapts a StoryFragmentFactory to ViewPager2 by forwarding both the item count and fragment
 * creation for each position to the factory, so page content and order are decided there.
 */
package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ZStoriesPagerStateAdapter(fm:FragmentManager, lifeCycle:Lifecycle, val zStoriesPagerAdapterCommunicator: StoryFragmentFactory) :  FragmentStateAdapter(fm,lifeCycle){
    override fun createFragment(position: Int): Fragment {
        return zStoriesPagerAdapterCommunicator.createFragment(position)
    }

    override fun getItemCount(): Int {
        return zStoriesPagerAdapterCommunicator.getCount()
    }

}

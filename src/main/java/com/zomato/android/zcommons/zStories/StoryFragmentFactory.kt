/*
 * Builds story fragments by index and reports how many exist.
 */
package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment

interface StoryFragmentFactory {
    fun createFragment(currentIndex: Int): Fragment
    fun getCount(): Int
}

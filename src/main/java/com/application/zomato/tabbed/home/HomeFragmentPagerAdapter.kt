/*
 * Supplies a FragmentPagerAdapter that reports no pages, throws on any getItem call, saves no
 * state and uses each position as its item id. Detaches from destroyItem are collected in one
 * shared transaction. finishUpdate then commits that transaction at once and clears it.
 */
package com.application.zomato.tabbed.home

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.PagerAdapter
import com.zomato.android.zcommons.fragment.LazyStubFragment

class HomeFragmentPagerAdapter(fm: androidx.fragment.app.FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * Holds the detaches gathered across destroyItem calls. It is created on first need and reset
     * to null after each commit in finishUpdate.
     */
    var currentTransaction: FragmentTransaction? = null
    val fragmentManager: FragmentManager

    init {
        this.fragmentManager = fm
        lazy(LazyValueFactory(0))
    }

    /**
     * FragmentPagerAdapter builds fragment tags from this id, so a fragment's tag follows its slot
     * and not its content.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItem(position: Int): Fragment {
        throw IllegalArgumentException()
    }

    override fun getCount(): Int {
        return 0
    }

    override fun getItemPosition(obj: Any): Int {
        // Every page, stub or not, is recreated when the data set changes
        return if (obj is LazyStubFragment) PagerAdapter.POSITION_NONE else PagerAdapter.POSITION_NONE
    }


    @SuppressLint("CommitTransaction")
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)

        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction()
        }
        // The cast throws ClassCastException if obj is not a Fragment.
        currentTransaction!!.detach(obj as androidx.fragment.app.Fragment)
    }

    override fun finishUpdate(container: ViewGroup) {
        super.finishUpdate(container)
        // Commits synchronously and tolerates state loss, so it still runs after the host has
        // saved state. The null reset makes the next batch start a fresh transaction.
        currentTransaction?.commitNowAllowingStateLoss()
        currentTransaction = null
    }

    override fun saveState(): Parcelable? {
        return null
    }

    /**
     * For example, position 3 with message "x" gives "pos: 3, count = 0,  x".
     */
    inner class TabListNullException(position: Int, message: String) : java.lang.IllegalStateException("pos: " + position + ", count = 0,  " + message)
}

/*
 * ViewPager2 adapter that builds one page per bottom tab. createFragment picks the tab's deeplink,
 * or the adapter default when the tab's own is empty. It then tries to turn that deeplink into a
 * QDActivityModel page, and falls back to a CwFragment built from the deeplink's API params. Each
 * created fragment is recorded weakly by tab id so getCachedFragment can hand back the live page,
 * and updateTabs swaps the tab list and rebinds every page.
 */
package com.calvizo.consumerappsdk.ui.bottomnavbar.adapters

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.models.base.QDActivityModel
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.commonWidgetizedUiKit.utils.CwWidgetUtils
import com.calvizo.consumerappsdk.deeplink.DeeplinkModelResolver
import com.daldelia.quickdelivery.config.response.BottomTabData
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class BottomNavPagerAdapter(
    activity: FragmentActivity,
    private val defaultDeeplink: String? = null,
) : FragmentStateAdapter(activity) {
    /**
     * Page positions index straight into this list, so changes should go through updateTabs, which
     * also notifies the adapter.
     */
    val tabs = ArrayList<BottomTabData>()
    private val fragmentCache = ConcurrentHashMap<String, WeakReference<Fragment>>()
    override fun createFragment(position: Int): Fragment {
        val tabId = tabs.getOrNull(position)?.id
        // Example with defaultDeeplink "d": a tab deeplink of "" or null gives "d", and "x" gives
        // "x". With no default, an empty tab deeplink stays empty and ends in the CwFragment
        // fallback.
        val tabDeeplink =
            if (defaultDeeplink != null) {
                // The tab's own deeplink is used unless it is missing or empty, in which case the
                // adapter-wide default replaces it.
                defaultDeeplink.takeIf { tabs[position].deeplink.isNullOrEmpty() }
                    ?: tabs[position].deeplink
            } else {
                tabs[position].deeplink
            }
        // The loader is shown unless the tab config sets showLoader explicitly, since a missing
        // config or value counts as true.
        val showLoader = tabs[position].config?.showLoader ?: true
        // The local resolver is tried first, and the library communicator only when it returns
        // null. Any result that is not a QDActivityModel yields no fragment here.
        var fragment: ViewBindingFragment<*>? =
            tabDeeplink
                ?.takeIf { it.isNotEmpty() }
                ?.let { deeplink ->
                    val deeplinkModelResolver =
                        DeeplinkModelResolver.resolveUriToModel(deeplink, null)
                            ?: QuickDeliveryLib
                                .getInstance()
                                .quickDeliveryLibCommunicator
                                .resolveDeeplink(deeplink)
                    (deeplinkModelResolver as? QDActivityModel)?.createFragmentInstance(
                        true,
                        showLoader,
                    )
                }
        // Reached when the deeplink is null or empty, cannot be resolved, or does not resolve to a
        // QDActivityModel. tabDeeplink may be null at this point.
        if (fragment == null) {
            fragment =
                CwFragment.newInstance(
                    CwFragment.CwFragmentModel(CwWidgetUtils.getApiParamsFromDeeplink(tabDeeplink), emptyMap()),
                    true,
                    null,
                )
        }
        // Weak references let a destroyed page be collected despite the cache. Recreating a page
        // for the same tab id overwrites the earlier entry.
        fragmentCache[tabId!!] = WeakReference(fragment)
        return fragment
    }

    override fun getItemCount(): Int = tabs.size

    /** Replaces the pages with one per tab of [newTabs]. */
    @SuppressLint("NotifyDataSetChanged")
    fun updateTabs(newTabs: List<BottomTabData>) {
        tabs.clear()
        tabs.addAll(newTabs)
        notifyDataSetChanged()
    }

    /**
     * Returns null for a null id, a tab whose page was never created, or a page already collected.
     */
    fun getCachedFragment(tabId: String?): Fragment? = tabId?.let { fragmentCache[it]?.get() }
}

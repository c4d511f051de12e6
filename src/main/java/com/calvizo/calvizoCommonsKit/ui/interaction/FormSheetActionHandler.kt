package com.calvizo.calvizoCommonsKit.ui.interaction

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Shows the generic form sheet that a click action carries over [activity].
 */
class FormSheetActionHandler(private val activity: FragmentActivity) {

    /**
     * Shows the sheet when the action's data is a [GenericFormBottomSheetData]. A sheet already added is
     * not stacked again unless the data forces it open; the sheet needs the host's commons tag.
     */
    fun displayFormSheet(action: ActionItemData?) {
        val data = action?.actionData as? GenericFormBottomSheetData ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val commonsTag = (activity as? BaseAppCompactActivity)?.currentTag ?: return
        val fragmentManager = activity.supportFragmentManager
        val existingFragment = fragmentManager.findFragmentByTag(TAG)
        if (existingFragment != null && existingFragment.isAdded && data.shouldForceOpen != true) return
        GenericFormBottomSheet.newInstance(data, commonsTag).show(fragmentManager, TAG)
    }

    companion object {
        private const val TAG = "GenericFormBottomSheet"
    }
}

/*
 * Forwards taps on side panel items to the fragment's selectSection after a key-tap haptic. A null
 * item is passed through unchanged.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import android.view.HapticFeedbackConstants
import android.view.View
import com.zomato.android.zcommons.v2_filters.data.V3FiltersSidePanelData
import com.zomato.android.zcommons.v2_filters.view.V3FiltersSidePanelView

class SidePanelClickListener(private val fragment: V3FiltersBottomSheetFragment) : V3FiltersSidePanelView.SidePanelInteraction {
        override fun onItemClick(view: View, data: V3FiltersSidePanelData?) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the haptic play even when the system haptic
            // feedback setting is off.
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
            V3FiltersBottomSheetFragment.INITIAL_INDEX
            fragment.selectSection(data)
        }
    }

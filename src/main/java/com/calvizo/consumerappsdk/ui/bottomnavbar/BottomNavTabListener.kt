/*
 * Events BottomNavBar sends: a selection with its view index and animate flag, a reselection, a
 * restricted tab, a sticker.
 */
package com.calvizo.consumerappsdk.ui.bottomnavbar

import android.content.Context
import com.daldelia.quickdelivery.config.response.BottomTabData
import com.daldelia.quickdelivery.config.response.StickerData

interface BottomNavTabListener {
  fun onTabSelected(index: Int, tab: BottomTabData, animate: Boolean)
  fun onTabReselected(index: Int, tab: BottomTabData)
  fun onTabRestricted(context: Context, tab: BottomTabData)
  fun onStickerReceived(sticker: StickerData)
}

/*
 * Contract for the intro page's view model. It exposes LiveData streams for list items, the bottom
 * button, the toolbar title, overlay state and header actions, plus a call to show or hide a
 * refresh state.
 */
package com.zomato.walletkit.money.intro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.data.NavigationHeaderData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.GenericRefreshData

interface ZomatoMoneyIntroView {
    val rvItemsLD: LiveData<List<UniversalRvData>>
    /**
     * IntroClickListener reads this value's clickAction when the button is tapped.
     */
    val buttonLD: MutableLiveData<ButtonData?>
    val toolbarLD: MutableLiveData<String>
    val overlayLD: LiveData<NitroOverlayData>
    val actionLD: MutableLiveData<NavigationHeaderData>
    fun showRefresh(shouldShow: Boolean, data: GenericRefreshData?)
}

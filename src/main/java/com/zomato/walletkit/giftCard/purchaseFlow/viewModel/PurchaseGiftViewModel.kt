/*
 * Contract for the gift purchase page's view model. The page reads its list items, billboard,
 * header, button, background colour and title from MediatorLiveData, and its snackbar, CTA click,
 * refresh and deeplink events from MutableLiveData. Setters change the CTA, error, title,
 * subtitle, progress and loading state, and the text getters supply the labels.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartRequestData
import java.util.ArrayList

interface PurchaseGiftViewModel {
    fun getRvItemsLD(): MediatorLiveData<ArrayList<UniversalRvData>>
    fun getBillBoardLD(): MediatorLiveData<SearchData.BillBoardInfo>
    fun getSnackbarLD(): MutableLiveData<*>
    fun getCtaClickLD(): MutableLiveData<*>
    fun getRefreshLD(): MutableLiveData<*>
    fun getDeeplinkLD(): MutableLiveData<*>
    fun getHeaderLD(): MediatorLiveData<HeaderData>
    fun getButtonLD(): MediatorLiveData<ButtonData>
    fun getPageBgColorLD(): MediatorLiveData<ColorData>
    fun getTitleLD(): MediatorLiveData<String>
    /**
     * Every setter accepts null, so implementations must handle a missing value.
     */
    fun setCtaText(text: String?)
    fun setErrorText(text: String?)
    fun setPageTitle(title: String?)
    fun setSubtitle(subtitle: String?)
    fun setProgress(progress: Float?)
    fun setLoading(loading: Boolean?)
    /**
     * The refresh data is nullable, so a refresh request without details must also be accepted.
     */
    fun refreshPage(refreshData: GenericRefreshData?)
    /**
     * Builds the horizontal snap list for one tab of a section from its selection state and
     * optional chip items; the result may be null, so callers must handle that.
     */
    fun buildSnippetRvData(
        sectionPos: Int,
        tabItem: BaseTabSnippetItem,
        isSelected: Boolean,
        chipRvData: ArrayList<UniversalRvData>?
    ): HorizontalSnapRvData?
    fun getRequest(): GiftCartRequestData?
    fun getPrimaryText(): String?
    fun getSecondaryText(): String?
    fun getButtonText(): String?

    /**
     * The video recorded for the card, if any; it is copied onto the request when the cart opens.
     */
    var videoData: String?
}

/*
 * Defines what a scratch card screen's view model offers: getters for the bound
 * DetailedScratchCardData and values taken from it, and LiveData for the top and bottom
 * containers, snippets, page header, cross visibility, loader, overlay and success action. bind
 * takes possibly null data, and fetchLoyaltyReward starts a load by id and optional source.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData

interface DetailedScratchCardViewModelContract: CommonsKitTagSetter {
    fun getScratchCardData(): DetailedScratchCardData?
    fun getScratchThreshold(): Int?
    fun getBgImage(): ImageData?
    fun getBottomContainerLD() : MediatorLiveData<DetailedScratchCardData.BottomContainerData>
    /**
     * Both containers are MediatorLiveData, so an implementation can feed them from other LiveData
     * sources.
     */
    fun getTopContainerLD() : MediatorLiveData<DetailedScratchCardData.TopContainerData>
    fun getSnippetsLD() : MutableLiveData<List<UniversalRvData>>
    fun getPageHeaderLD(): MutableLiveData<ScratchCardPageHeaderData>
    fun getShouldHideCrossLD(): MutableLiveData<Boolean>
    fun bind(data: DetailedScratchCardData?)
    fun getNitroOverlayLD(): LiveData<NitroOverlayData>
    fun getShowLoaderLD(): MutableLiveData<Boolean>
    /**
     * src may be null here, while the V2 contract requires it.
     */
    fun fetchLoyaltyReward(id: Int,src: String?)
    /**
     * The scratched snippet and its success action travel together; either may be null.
     */
    fun getSuccessActionLD(): MutableLiveData<Pair<ScratchSnippetData?, ActionItemData?>>
}

/*
 * Defines the V2 scratch card view model surface: the bound DetailedScratchCardData, scratch
 * threshold, background image and bottom sheet data as read-only properties, plus LiveData for
 * containers, snippets, title, page header, cross, loader, overlay, success action, card
 * background animation and bottom button. A caller supplies content with bind or starts a load
 * with fetchLoyaltyReward, then observes the LiveData.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData

interface DetailedScratchCardViewModelV2Contract: CommonsKitTagSetter {
    /**
     * Exposed as val here; DetailedScratchCardViewModelV2 overrides the first three as var and
     * sets them in bind.
     */
    val scratchCardData: DetailedScratchCardData?
    val scratchThreshold: Int?
    val bgImage: ImageData?
    val bottomSheetData: GenericBottomSheetData?
    fun getBottomContainerLD() : MediatorLiveData<DetailedScratchCardData.BottomContainerData>
    fun getTopContainerLD() : MediatorLiveData<DetailedScratchCardData.TopContainerData>
    fun getSnippetsLD() : MutableLiveData<List<UniversalRvData>>
    fun getTitleLD() : MutableLiveData<TextData?>
    /**
     * Header and loader LiveData carry nullable values, so observers must handle null.
     */
    fun getPageHeaderLD(): MutableLiveData<ScratchCardPageHeaderData?>
    fun getShouldHideCrossLD(): MutableLiveData<Boolean>
    fun bind(data: DetailedScratchCardData?)
    fun getNitroOverlayLD(): LiveData<NitroOverlayData>
    fun getShowLoaderLD(): MutableLiveData<Boolean?>
    /**
     * Unlike DetailedScratchCardViewModelContract, src is non-null here.
     */
    fun fetchLoyaltyReward(id: Int,src: String)
    fun getSuccessActionLD(): MutableLiveData<Pair<ScratchSnippetData?, ActionItemData?>>
    fun getCardBgAnimationLD() : MutableLiveData<ImageData?>
    fun getBottomButtonLD(): MutableLiveData<ButtonData?>
}

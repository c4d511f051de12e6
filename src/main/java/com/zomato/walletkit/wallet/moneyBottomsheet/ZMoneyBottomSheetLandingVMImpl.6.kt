/*
 * Holds the observable state of a bottom sheet screen inside an Android ViewModel, so the state
 * survives configuration changes. Each piece of state lives in its own MutableLiveData: the
 * fetched response, the disclaimer, visibility flags, the bottom button and settle amount,
 * selection and refresh signals, the order state and snackbar events. Every holder is created
 * without an initial value, so observers get nothing until a value is set or posted. The
 * constructor receives a repository and an interaction provider, and the class also implements
 * IBaseCommonSnippetInteractionProvider itself.
 */
package com.zomato.walletkit.wallet.moneyBottomsheet

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketSnippetType12Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * Both constructor dependencies are private and fixed for the life of the ViewModel.
 */
class ZMoneyBottomSheetLandingVMImpl(
    private val repository: ZMoneyBSLandingRepository,
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
) : ViewModel(), ZMoneyBottomSheetVM, IBaseCommonSnippetInteractionProvider {

    /**
     * Its value is null until the first response is set, so any code that reads it must handle
     * null.
     */
    private val mResponseMutableLiveData: MutableLiveData<ZMoneyBSLandingResponse> = MutableLiveData()

    /**
     * The type is nullable, so a null that is set explicitly cannot be told apart from the unset
     * state by reading value.
     */
    private val disclaimerTextMutableLiveData: MutableLiveData<String?> = MutableLiveData()

    /**
     * Although the type is Boolean, reading value gives null until a value is set, so a reader
     * cannot treat a missing value as false.
     */
    private val disclaimerVisibilityMutableLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val overlayVisibilityMutableLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val resetVisibilityMutableLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val loaderVisibilityMutableLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val bottomButtonSnippetMutableLiveData: MutableLiveData<CrystalSnippetDataType2> = MutableLiveData()

    /**
     * The type is nullable, so null can be set deliberately to clear the unlock data.
     */
    private val bottomUnlockCharityCTALiveData: MutableLiveData<UnlockConfirmationData?> = MutableLiveData()

    /**
     * This field is public and mutable, unlike the private holders above, so code outside the
     * class can both observe it and write to it.
     */
    val showBottomButtonLoader: MutableLiveData<Boolean> = MutableLiveData()

    val disableTouchOnPage: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The type is nullable, so a settle amount of null is a value that can be set, not only the
     * unset state.
     */
    private val bottomSettleAmountLiveData: MutableLiveData<Double?> = MutableLiveData()

    private val onLoadMoneyPageDataFetchedLive: MutableLiveData<String?> =
        MutableLiveData()

    /**
     * This holder is public, so any holder of the ViewModel can post a selection result to it,
     * including null.
     */
    val onMoneySelectionSuccess: MutableLiveData<String?> =
        MutableLiveData()

    val showRefreshProgress: MutableLiveData<Boolean> = MutableLiveData()

    private val showSlotChanged: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The order state has no default, so observers see no ZMBSStateType until one is set.
     */
    private val currentOrderState: MutableLiveData<ZMBSStateType> = MutableLiveData()

    /**
     * Each snackbar payload is wrapped in Event rather than stored as bare SnackbarData.
     */
    private val mSnackbarData: MutableLiveData<Event<SnackbarData>> = MutableLiveData()

    /**
     * This is a plain var rather than LiveData, so changes to it notify no observers. It starts as
     * false.
     */
    private var isNetworkCall = false

}

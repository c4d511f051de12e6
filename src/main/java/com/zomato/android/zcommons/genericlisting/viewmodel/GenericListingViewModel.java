package com.zomato.android.zcommons.genericlisting.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter;
import com.zomato.android.zcommons.bookmark.BookmarkInteraction;
import com.zomato.android.zcommons.genericlisting.data.BottomButtonContainer;
import com.zomato.android.zcommons.genericlisting.data.GenericListingBookmarkData;
import com.zomato.android.zcommons.genericlisting.utils.GenericListingPollingModel;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.commons.common.ConsumableEvent;
import com.zomato.commons.common.SingleLiveEvent;
import com.zomato.ui.atomiclib.data.AlertData;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.snackbar.ZSnackBarData;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import com.zomato.ui.lib.data.action.AlertActionData;
import com.zomato.ui.lib.data.action.BlockerItemData;
import com.zomato.ui.lib.data.action.HeaderData;
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction;
import com.zomato.ui.lib.snippets.SnippetResponseData;
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshModel;

import java.util.List;

import kotlin.Pair;

/**
 * What the generic listing page reads from its view model: the live data of each part of the
 * page (list, header, footer, overlay, bottom buttons, pull to refresh, polling), its one-shot
 * events (open page, alert, toast, snack bar, refresh), and the calls it makes back (refresh,
 * retry, actions). Written as getters, so Kotlin callers read them as properties.
 */
public interface GenericListingViewModel extends CommonsKitTagSetter, BookmarkInteraction {

    MutableLiveData<Pair<String, ActionItemData>> getRvListLiveData();

    void retry();

    MutableLiveData<ConsumableEvent<AlertData>> getBgColorLiveData();

    SingleLiveEvent<ConsumableEvent<Object>> getToastEvent();

    SingleLiveEvent<OpenGenericListingPageAction> getOpenPageEvent();

    MutableLiveData<GenericListingPollingModel> getHeaderLiveData();

    LiveData<ActionItemData> getActionLiveData();

    /**
     * The snippets of the last response, or null before the first one.
     */
    List<SnippetResponseData> getResults();

    void refresh();

    MutableLiveData<ButtonData> getBottomButtonLiveData();

    MutableLiveData<BottomButtonContainer> getBottomButtonContainerLiveData();

    MutableLiveData<HeaderData> getPullToRefreshLiveData();

    MutableLiveData<GenericListingBookmarkData> getPollingLiveData();

    SingleLiveEvent<ConsumableEvent<Boolean>> getRefreshEvent();

    /**
     * Whether the list is laid out as a staggered grid; null when the response did not say.
     */
    Boolean getUseStaggered();

    LiveData<ConsumableEvent<AlertActionData>> getNativeAlertDialogEventLiveData();

    LiveData<NitroOverlayData> getOverlayLiveData();

    LiveData<List<UniversalRvData>> getRvLiveData();

    LiveData getTitleLiveData();

    /**
     * Passes an action raised on the page, with the tag of the source that raised it.
     */
    void handleAction(ActionItemData data, String tag);

    MutableLiveData<List<BlockerItemData>> getBlockerItemsLiveData();

    MutableLiveData<PullToRefreshModel> getCurrentPageLiveData();

    SingleLiveEvent<ZSnackBarData> getSnackBarEvent();

    LiveData getFooterLiveData();

    MutableLiveData<ColorData> getSortLiveData();

    /**
     * True when the view model consumed the action; false leaves it to the caller.
     */
    boolean shouldHandleAction(ActionItemData data);
}

/*
 * Turns observed values into view-model state for the gift card screens. For types above 2, the
 * value is a Resource whose status ordinal picks the path. The branch that reads data turns order
 * history items into recycler rows, publishes them through the shared MediatorLiveData and stores
 * paging state. The other two statuses only update the loading and error-code LiveData. Types 0 to
 * 2 ignore the value, end the checkout and clear the mediator. Tracking is dispatched only for
 * responses whose tracked flag is not yet set.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.network.Resource;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import com.zomato.ui.lib.init.UiLibBridge;
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43;
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data;
import com.zomato.walletkit.R;
import com.zomato.walletkit.GiftCardListUtils;
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardOrderHistoryApiData;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles responses for two view models chosen by type: types 0 to 2 cast the view model to
 * GiftCartViewModelImpl, every other type to GiftCartViewModel (order history), so a mismatched type
 * and view model fails with ClassCastException.
 */
public final class GiftCardResponseHandler implements Function1 {
    /**
     * Picks the branch in invoke: 0, 1 and 2 behave the same, and every other value takes the
     * Resource path.
     */
    public final int type;
    public final ViewModel viewModel;
    /**
     * Receives the output: null for types 0 to 2, or the list of order history rows when a
     * response has items.
     */
    public final MediatorLiveData liveData;

    public GiftCardResponseHandler(ViewModel viewModel, MediatorLiveData mediatorLiveData, int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.liveData = mediatorLiveData;
    }

    @Override
    public final Object invoke(Object value) {
        MediatorLiveData mediatorLiveData = this.liveData;
        ViewModel viewModel = this.viewModel;
        switch (this.type) {
            case 0:
                ((GiftCartViewModelImpl) viewModel).setCheckoutInProgress(false);
                mediatorLiveData.setValue(null);
                return Unit.INSTANCE;
            case 1:
                ((GiftCartViewModelImpl) viewModel).setCheckoutInProgress(false);
                mediatorLiveData.setValue(null);
                return Unit.INSTANCE;
            case 2:
                ((GiftCartViewModelImpl) viewModel).setCheckoutInProgress(false);
                mediatorLiveData.setValue(null);
                return Unit.INSTANCE;
            default:
                // A value that is not a Resource fails here with ClassCastException, and a null
                // value fails on the next line with NullPointerException.
                Resource resource = (Resource) value;
                Object responseData = resource.data;
                int ordinal = resource.status.ordinal();
                GiftCartViewModel orderHistoryViewModel = (GiftCartViewModel) viewModel;
                MutableLiveData loadingLiveData = orderHistoryViewModel.getLoading();
                MutableLiveData errorCodeLiveData = orderHistoryViewModel.getErrorCode();
                if (ordinal == 0) {
                    // Loading is cleared to null here, whereas the ordinal 1 branch sets it to
                    // FALSE. Observers therefore see null, not false, once data arrives.
                    loadingLiveData.setValue(null);
                    GiftCardOrderHistoryApiData giftCardOrderHistoryApiData = (GiftCardOrderHistoryApiData) responseData;
                    // Null data, null items and an empty list all count as zero items. For
                    // example, three items take the list path, while zero items only set error
                    // code 2 and leave the mediator unchanged.
                    if ((giftCardOrderHistoryApiData != null && giftCardOrderHistoryApiData.getItems() != null ? giftCardOrderHistoryApiData.getItems().size() : 0) > 0) {
                        ArrayList arrayList = new ArrayList();
                        // Rows are added in their converted order. ImageTextSnippetDataType43 rows
                        // get equal width and height from R.dimen.size_220,
                        // ZOrderHistorySnippetType1Data rows have elevation turned off, and other
                        // rows pass through as they are.
                        for (UniversalRvData item : (List<UniversalRvData>) GiftCardListUtils.toRvDataList(giftCardOrderHistoryApiData != null ? giftCardOrderHistoryApiData.getItems() : null)) {
                            if (item instanceof ImageTextSnippetDataType43) {
                                ImageTextSnippetDataType43 imageTextSnippetDataType43 = (ImageTextSnippetDataType43) item;
                                imageTextSnippetDataType43.setImageWidth(ResourceUtils.getDimensionPixelSize(R.dimen.size_220));
                                imageTextSnippetDataType43.setImageHeight(ResourceUtils.getDimensionPixelSize(R.dimen.size_220));
                            } else if (item instanceof ZOrderHistorySnippetType1Data) {
                                ((ZOrderHistorySnippetType1Data) item).setElevationRequired(false);
                            }
                            arrayList.add(item);
                        }
                        // The new list replaces the mediator's value; nothing here appends it to
                        // earlier rows.
                        mediatorLiveData.setValue(arrayList);
                        // The page token and hasMore are updated only when rows were published, so
                        // an empty response keeps the previous paging state.
                        orderHistoryViewModel.setPageToken(giftCardOrderHistoryApiData != null ? giftCardOrderHistoryApiData.getPostbackParams() : null);
                        orderHistoryViewModel.setHasMore(giftCardOrderHistoryApiData != null ? giftCardOrderHistoryApiData.getHasMore() : null);
                        errorCodeLiveData.setValue(null);
                    } else {
                        errorCodeLiveData.setValue(2);
                    }
                    // Runs for empty and non-empty responses alike. The response data must also be
                    // a BaseTrackingData, or this cast throws ClassCastException.
                    BaseTrackingData trackingData = (BaseTrackingData) responseData;
                    if (trackingData != null && !trackingData.isTracked()) {
                        UiLibBridge.INSTANCE.getClass();
                        // Dispatch happens only when the bridge has a communicator, but the data
                        // is marked tracked either way. A response seen without a communicator is
                        // therefore never dispatched later by this code.
                        if (UiLibBridge.communicator != null) {
                            new AnalyticsTrackingProvider().dispatchTrackingData(trackingData);
                        }
                        trackingData.setTracked(true);
                    }
                } else if (ordinal == 1) {
                    // The mediator keeps its last value; only loading and the error code (1)
                    // change.
                    loadingLiveData.setValue(Boolean.FALSE);
                    errorCodeLiveData.setValue(1);
                } else if (ordinal == 2) {
                    loadingLiveData.setValue(Boolean.TRUE);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
        }
    }
}

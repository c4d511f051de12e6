/*
 * Applies the result of a gift card page request to a PurchaseGiftVMImpl and to the
 * MediatorLiveData that feeds its list. Types 0, 1 and 2 handle order summary, landing page and
 * customisation responses. On ordinal 0 they clear loading and the error code, build rows with
 * buildTabSnippetList, publish them and pass the response to trackSnippetOnce. On ordinal 1 they
 * report the failure with the page name and endpoint URL, then call resetLoading. On ordinal 2
 * they set loadingLD to TRUE. Any other type, including the 3 fixed by the two-argument
 * constructor, publishes order summary rows on SUCCESS and ignores every other status.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelKt;

import com.zomato.commons.network.Resource;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet;
import com.zomato.ui.lib.snippets.SnippetResponseData;
import com.zomato.walletkit.WalletKitEndpointType;
import com.zomato.walletkit.WalletKitUtils;
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardCustomisationApiData;
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardLandingPageData;
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardOrderSummaryApiData;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


/**
 * Holds no state of its own. Each invoke reads and writes the view model's LiveData and the
 * mediator passed to the constructor.
 */
public final class PurchaseGiftResourceHandler implements Function1 {
    public final int type;
    public final PurchaseGiftVMImpl viewModel;
    public final MediatorLiveData liveData;

    /**
     * Fixes type 3, which matches no numbered case and therefore runs the SUCCESS-only default
     * branch.
     */
    public PurchaseGiftResourceHandler(MediatorLiveData mediatorLiveData, PurchaseGiftVMImpl purchaseGiftVMImpl) {
        this.type = 3;
        this.liveData = mediatorLiveData;
        this.viewModel = purchaseGiftVMImpl;
    }

    /**
     * Type 0, 1 or 2 selects a page-specific branch. Any other value behaves like the two-argument
     * constructor.
     */
    public PurchaseGiftResourceHandler(PurchaseGiftVMImpl purchaseGiftVMImpl, MediatorLiveData mediatorLiveData, int type) {
        this.type = type;
        this.viewModel = purchaseGiftVMImpl;
        this.liveData = mediatorLiveData;
    }

    @Override
    public final Object invoke(Object value) {
        PurchaseGiftVMImpl purchaseGiftVMImpl = this.viewModel;
        MediatorLiveData mediatorLiveData = this.liveData;
        switch (this.type) {
            case 0: {
                // The value must be a non-null Resource: anything else fails with
                // ClassCastException here or NullPointerException on the next line.
                Resource resource = (Resource) value;
                int ordinal = resource.status.ordinal();
                MutableLiveData loadingLiveData = purchaseGiftVMImpl.loadingLD;
                Object responseData = resource.data;
                if (ordinal == 0) {
                    loadingLiveData.setValue(Boolean.FALSE);
                    MutableLiveData liveData = purchaseGiftVMImpl.errorCodeLD;
                    liveData.setValue(null);
                    // Only the order summary branch calls launchSnippetResponse, and it does so
                    // before the rows are built and published.
                    PurchaseGiftVMImplSnippetResponseKt.launchSnippetResponse(purchaseGiftVMImpl);
                    GiftCardOrderSummaryApiData giftCardOrderSummaryApiData = (GiftCardOrderSummaryApiData) responseData;
                    // Null data or null results still reach buildTabSnippetList as null. This page
                    // passes no tab snippet.
                    ArrayList<UniversalRvData> buildTabSnippetList = purchaseGiftVMImpl.buildTabSnippetList(giftCardOrderSummaryApiData != null ? giftCardOrderSummaryApiData.getResults() : null, null);
                    mediatorLiveData.setValue(buildTabSnippetList);
                    // The response must also be a BaseTrackingData, or this cast throws; a null
                    // response passes through the cast as null.
                    PurchaseGiftVMImpl.trackSnippetOnce((BaseTrackingData) responseData);
                } else if (ordinal == 1) {
                    // The page name, the server message and an endpoint URL built from the service
                    // type go to reportError. This branch writes neither loadingLD nor errorCodeLD
                    // itself and calls resetLoading instead.
                    WalletKitUtils.INSTANCE.reportError("GiftCardOrderSummaryFragment", resource.message, WalletKitUtils.INSTANCE.buildEndpointUrl(purchaseGiftVMImpl.getServiceType(), WalletKitEndpointType.ORDER_SUMMARY_PAGE_ENDPOINT), "", null, null);
                    purchaseGiftVMImpl.resetLoading();
                } else if (ordinal == 2) {
                    loadingLiveData.setValue(Boolean.TRUE);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Resource resource = (Resource) value;
                int ordinal = resource.status.ordinal();
                MutableLiveData loadingLiveData = purchaseGiftVMImpl.loadingLD;
                Object responseData = resource.data;
                // Follows the same steps as type 0 without launchSnippetResponse, using the
                // landing page data and its endpoint for error reports.
                if (ordinal == 0) {
                    loadingLiveData.setValue(Boolean.FALSE);
                    purchaseGiftVMImpl.errorCodeLD.setValue(null);
                    GiftCardLandingPageData giftCardLandingPageData = (GiftCardLandingPageData) responseData;
                    ArrayList<UniversalRvData> buildTabSnippetList = purchaseGiftVMImpl.buildTabSnippetList(giftCardLandingPageData != null ? giftCardLandingPageData.getResults() : null, null);
                    mediatorLiveData.setValue(buildTabSnippetList);
                    PurchaseGiftVMImpl.trackSnippetOnce((BaseTrackingData) responseData);
                } else if (ordinal == 1) {
                    WalletKitUtils.INSTANCE.reportError("GiftCardLandingPageFragment", resource.message, WalletKitUtils.INSTANCE.buildEndpointUrl(purchaseGiftVMImpl.getServiceType(), WalletKitEndpointType.GIFT_CARD_LANDING_PAGE_ENDPOINT), "", null, null);
                    purchaseGiftVMImpl.resetLoading();
                } else if (ordinal == 2) {
                    loadingLiveData.setValue(Boolean.TRUE);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Resource resource = (Resource) value;
                int ordinal = resource.status.ordinal();
                MutableLiveData loadingLiveData = purchaseGiftVMImpl.loadingLD;
                Object responseData = resource.data;
                if (ordinal == 0) {
                    loadingLiveData.setValue(Boolean.FALSE);
                    MutableLiveData liveData = purchaseGiftVMImpl.errorCodeLD;
                    liveData.setValue(null);
                    GiftCardCustomisationApiData giftCardCustomisationApiData = (GiftCardCustomisationApiData) responseData;
                    // The currency is stored as the snippet type before buildTabSnippetList runs,
                    // so the rows are built after it is set.
                    purchaseGiftVMImpl.setSnippetType(giftCardCustomisationApiData != null ? giftCardCustomisationApiData.getCurrency() : null);
                    List<SnippetResponseData> results = giftCardCustomisationApiData != null ? giftCardCustomisationApiData.getResults() : null;
                    SnippetResponseData tabsData = giftCardCustomisationApiData != null ? giftCardCustomisationApiData.getTabsData() : null;
                    Object snippetData = tabsData != null ? tabsData.getSnippetData() : null;
                    // Tab snippet data is passed only if it is a BaseTabSnippet; any other or
                    // missing snippet data becomes null.
                    ArrayList<UniversalRvData> buildTabSnippetList = purchaseGiftVMImpl.buildTabSnippetList(results, snippetData instanceof BaseTabSnippet ? (BaseTabSnippet) snippetData : null);
                    mediatorLiveData.setValue(buildTabSnippetList);
                    PurchaseGiftVMImpl.trackSnippetOnce((BaseTrackingData) responseData);
                } else if (ordinal == 1) {
                    WalletKitUtils.INSTANCE.reportError("GiftCardCustomisationFragment", resource.message, WalletKitUtils.INSTANCE.buildEndpointUrl(purchaseGiftVMImpl.getServiceType(), WalletKitEndpointType.CUSTOMISATION_PAGE_ENDPOINT), "", null, null);
                    purchaseGiftVMImpl.resetLoading();
                } else if (ordinal == 2) {
                    loadingLiveData.setValue(Boolean.TRUE);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
            default: {
                Resource resource = (Resource) value;
                // Compares the status directly rather than by ordinal. A status other than SUCCESS
                // leaves loading, the error code and the mediator untouched.
                if (resource.status == Resource.Status.SUCCESS) {
                    GiftCardOrderSummaryApiData giftCardOrderSummaryApiData = (GiftCardOrderSummaryApiData) resource.data;
                    // Unlike type 0, this branch does not call launchSnippetResponse or
                    // trackSnippetOnce; it only publishes the rows.
                    mediatorLiveData.setValue(purchaseGiftVMImpl.buildTabSnippetList(giftCardOrderSummaryApiData != null ? giftCardOrderSummaryApiData.getResults() : null, null));
                }
                return Unit.INSTANCE;
            }
        }
    }
}

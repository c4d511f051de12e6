/*
 * Bridges a Resource stream into a MediatorLiveData. Each invoke receives one Resource, picks out
 * one field of its payload according to the type code and sets that field on the mediator; the
 * Kotlin Unit return only satisfies Function1. Codes 0 and 1 build richer values: tab snippet data
 * from a header, and a re-wrapped stories Resource. Codes 2 to 15 each extract a single gift card
 * field, and any higher code reads the customisation page background colour. The cast of
 * resource.data is unchecked, so each code must be paired with a source that carries the matching
 * payload type.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents;

import com.zomato.android.zcommons.R;
import androidx.lifecycle.MediatorLiveData;

import com.daldelia.quickdelivery.base.init.QuickDeliveryUiKitBridge;
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse;
import com.zomato.android.zcommons.zStories.StoriesViewModel;
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.network.Resource;
import com.zomato.ui.lib.init.UiLibBridge;
import com.zomato.ui.lib.init.providers.LibInteractionBridge;
import com.zomato.ui.lib.snippets.SnippetResponseData;
import com.zomato.walletkit.giftCard.balancePage.data.GiftCardBalanceApiData;
import com.zomato.walletkit.giftCard.balancePage.data.GiftCardBalanceResponseData;
import com.zomato.walletkit.giftCard.purchaseFlow.data.FooterData;
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardCustomisationApiData;
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardLandingPageData;
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardOrderHistoryApiData;
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardOrderSummaryApiData;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ResourceLiveDataMapper implements Function1 {

    public final int type;
    public final MediatorLiveData liveData;

    public ResourceLiveDataMapper(MediatorLiveData mediatorLiveData, int type) {
        this.type = type;
        this.liveData = mediatorLiveData;
    }

    @Override
    public final Object invoke(Object value) {
        SnippetResponseData snippetResponseData;
        GiftCardBalanceResponseData giftCardBalanceResponseData;
        GiftCardBalanceResponseData giftCardBalanceResponseData2;
        GiftCardBalanceResponseData giftCardBalanceResponseData3;
        FooterData footerData;
        int i = this.type;
        // mappedValue starts null and is set only inside one branch, so a null payload or a null
        // intermediate object publishes null instead of keeping the old value.
        Object mappedValue = null;
        MediatorLiveData mediatorLiveData = this.liveData;
        Resource resource = (Resource) value;
        switch (i) {
            case 0:
                // Status is matched by ordinal. Code 1 below re-wraps ordinal 0 with
                // Resource.success, 1 with Resource.error and 2 with Resource.loading, and the
                // other codes read the same enum.
                int ordinal = resource.status.ordinal();
                if (ordinal == 0) {
                    HomeListGenericResponse homeListGenericResponse = (HomeListGenericResponse) resource.data;
                    if (!(homeListGenericResponse == null || (snippetResponseData = homeListGenericResponse.getHeader()) == null)) {
                        UiLibBridge.INSTANCE.getClass();
                        QuickDeliveryUiKitBridge quickDeliveryUiKitBridge = UiLibBridge.INSTANCE.currentDelegate();
                        if (quickDeliveryUiKitBridge != null) {
                            // Without a delegate, mappedValue stays null, so the mediator is
                            // cleared even for a successful response.
                            mappedValue = quickDeliveryUiKitBridge.buildTabSnippetData(CollectionsKt.listOf(snippetResponseData), true, null, null, null, true, null, null, null);
                        }
                    }
                    mediatorLiveData.setValue(mappedValue);
                } else if (ordinal == 1) {
                    // Ordinal 1 clears the header, while ordinal 2 does nothing and keeps whatever
                    // the mediator already holds.
                    mediatorLiveData.setValue(null);
                } else if (ordinal != 2) {
                    // Any ordinal above 2 throws.
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 1:
                int i2 = StoriesViewModel.DEFAULT_INDEX;
                int ordinal2 = resource.status.ordinal();
                String message = resource.message;
                if (ordinal2 == 0) {
                    ZStoriesResponseData zStoriesResponseData = (ZStoriesResponseData) resource.data;
                    // A success with no data is turned into an error. It uses the server message
                    // if there is one, and otherwise the story_no_data_available string resource.
                    if (zStoriesResponseData != null) {
                        Resource.Companion.getClass();
                        // A non-null payload is re-wrapped in a new success Resource instead of
                        // being passed through.
                        mediatorLiveData.setValue(Resource.Companion.success(zStoriesResponseData));
                    } else {
                        mediatorLiveData.setValue(Resource.error(message == null ? ResourceUtils.getString(R.string.story_no_data_available) : message));
                    }
                } else if (ordinal2 == 1) {
                    // The error's message is forwarded as is, even when it is null.
                    mediatorLiveData.setValue(Resource.error(message));
                } else if (ordinal2 == 2) {
                    // Unlike code 0, this code publishes the loading state, so observers get a
                    // loading Resource instead of a kept value.
                    mediatorLiveData.setValue(Resource.loading());
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 2:
                int ordinal3 = resource.status.ordinal();
                // Codes 2 to 5 all read GiftCardBalanceApiData, and only ordinal 0 updates the
                // mediator, so error and loading leave the last value in place. Here the nested
                // response must also be non-null to yield transactions.
                if (ordinal3 == 0) {
                    GiftCardBalanceApiData giftCardBalanceApiData = (GiftCardBalanceApiData) resource.data;
                    if (!(giftCardBalanceApiData == null || (giftCardBalanceResponseData = giftCardBalanceApiData.getResponse()) == null)) {
                        mappedValue = giftCardBalanceResponseData.getTransactionsData();
                    }
                    mediatorLiveData.setValue(mappedValue);
                }
                return Unit.INSTANCE;
            case 3:
                int ordinal4 = resource.status.ordinal();
                if (ordinal4 == 0) {
                    GiftCardBalanceApiData giftCardBalanceApiData2 = (GiftCardBalanceApiData) resource.data;
                    if (!(giftCardBalanceApiData2 == null || (giftCardBalanceResponseData2 = giftCardBalanceApiData2.getResponse()) == null)) {
                        // Blocker data comes from the same nested response as code 2.
                        mappedValue = giftCardBalanceResponseData2.getBlockerData();
                    }
                    mediatorLiveData.setValue(mappedValue);
                }
                return Unit.INSTANCE;
            case 4:
                int ordinal5 = resource.status.ordinal();
                if (ordinal5 == 0) {
                    GiftCardBalanceApiData giftCardBalanceApiData3 = (GiftCardBalanceApiData) resource.data;
                    if (giftCardBalanceApiData3 != null) {
                        // The error snippet sits on the outer API object, so only that object must
                        // be non-null.
                        mappedValue = giftCardBalanceApiData3.getErrorSnippetData();
                    }
                    mediatorLiveData.setValue(mappedValue);
                }
                return Unit.INSTANCE;
            case 5:
                int ordinal6 = resource.status.ordinal();
                if (ordinal6 == 0) {
                    GiftCardBalanceApiData giftCardBalanceApiData4 = (GiftCardBalanceApiData) resource.data;
                    if (!(giftCardBalanceApiData4 == null || (giftCardBalanceResponseData3 = giftCardBalanceApiData4.getResponse()) == null)) {
                        // Header data likewise needs the nested response.
                        mappedValue = giftCardBalanceResponseData3.getHeaderData();
                    }
                    mediatorLiveData.setValue(mappedValue);
                }
                return Unit.INSTANCE;
            case 6:
                int ordinal7 = resource.status.ordinal();
                // Unlike codes 2 to 5, this code still rejects an unknown status with
                // NoWhenBranchMatchedException; ordinals 1 and 2 leave the mediator unchanged.
                if (ordinal7 != 0) {
                    if (ordinal7 != 1 && ordinal7 != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    GiftCardOrderHistoryApiData giftCardOrderHistoryApiData = (GiftCardOrderHistoryApiData) resource.data;
                    if (giftCardOrderHistoryApiData != null) {
                        // This is the order history header; a null payload publishes null.
                        mappedValue = giftCardOrderHistoryApiData.getHeader();
                    }
                    mediatorLiveData.setValue(mappedValue);
                }
                return Unit.INSTANCE;
            case 7:
                int ordinal8 = resource.status.ordinal();
                if (ordinal8 == 0) {
                    // Codes 7, 8, 11, 12 and the default all read GiftCardCustomisationApiData,
                    // and each extracts one field on success. This one extracts the id to scroll
                    // to.
                    GiftCardCustomisationApiData giftCardCustomisationApiData = (GiftCardCustomisationApiData) resource.data;
                    if (giftCardCustomisationApiData != null) {
                        mappedValue = giftCardCustomisationApiData.getScrollToId();
                    }
                    mediatorLiveData.setValue(mappedValue);
                }
                return Unit.INSTANCE;
            case 8:
                int ordinal9 = resource.status.ordinal();
                if (ordinal9 == 0) {
                    GiftCardCustomisationApiData giftCardCustomisationApiData2 = (GiftCardCustomisationApiData) resource.data;
                    if (giftCardCustomisationApiData2 != null) {
                        // The customisation header is published on success only; other statuses
                        // keep the old header.
                        mappedValue = giftCardCustomisationApiData2.getHeader();
                    }
                    mediatorLiveData.setValue(mappedValue);
                }
                return Unit.INSTANCE;
            case 9:
                int ordinal10 = resource.status.ordinal();
                if (ordinal10 == 0) {
                    // Codes 9, 13 and 14 read GiftCardOrderSummaryApiData; this one takes the
                    // header.
                    GiftCardOrderSummaryApiData giftCardOrderSummaryApiData = (GiftCardOrderSummaryApiData) resource.data;
                    if (giftCardOrderSummaryApiData != null) {
                        mappedValue = giftCardOrderSummaryApiData.getHeader();
                    }
                    mediatorLiveData.setValue(mappedValue);
                }
                return Unit.INSTANCE;
            case 10:
                int ordinal11 = resource.status.ordinal();
                if (ordinal11 == 0) {
                    // Codes 10 and 15 read GiftCardLandingPageData; this one takes its header
                    // data.
                    GiftCardLandingPageData giftCardLandingPageData = (GiftCardLandingPageData) resource.data;
                    if (giftCardLandingPageData != null) {
                        mappedValue = giftCardLandingPageData.getHeaderData();
                    }
                    mediatorLiveData.setValue(mappedValue);
                }
                return Unit.INSTANCE;
            case 11:
                int ordinal12 = resource.status.ordinal();
                if (ordinal12 == 0) {
                    GiftCardCustomisationApiData giftCardCustomisationApiData3 = (GiftCardCustomisationApiData) resource.data;
                    if (giftCardCustomisationApiData3 != null) {
                        // Billboard data for the customisation page, published on success only.
                        mappedValue = giftCardCustomisationApiData3.getBillBoardData();
                    }
                    mediatorLiveData.setValue(mappedValue);
                }
                return Unit.INSTANCE;
            case 12:
                int ordinal13 = resource.status.ordinal();
                if (ordinal13 == 0) {
                    GiftCardCustomisationApiData giftCardCustomisationApiData4 = (GiftCardCustomisationApiData) resource.data;
                    if (giftCardCustomisationApiData4 != null) {
                        // The customisation page's bottom button; null data clears it.
                        mappedValue = giftCardCustomisationApiData4.getBottomButton();
                    }
                    mediatorLiveData.setValue(mappedValue);
                }
                return Unit.INSTANCE;
            case 13:
                int ordinal14 = resource.status.ordinal();
                if (ordinal14 == 0) {
                    GiftCardOrderSummaryApiData giftCardOrderSummaryApiData2 = (GiftCardOrderSummaryApiData) resource.data;
                    if (giftCardOrderSummaryApiData2 != null) {
                        // Codes 13 and 14 extract the same field, the order summary's bottom
                        // button.
                        mappedValue = giftCardOrderSummaryApiData2.getBottomButton();
                    }
                    mediatorLiveData.setValue(mappedValue);
                }
                return Unit.INSTANCE;
            case 14:
                int ordinal15 = resource.status.ordinal();
                if (ordinal15 == 0) {
                    GiftCardOrderSummaryApiData giftCardOrderSummaryApiData3 = (GiftCardOrderSummaryApiData) resource.data;
                    if (giftCardOrderSummaryApiData3 != null) {
                        mappedValue = giftCardOrderSummaryApiData3.getBottomButton();
                    }
                    mediatorLiveData.setValue(mappedValue);
                }
                return Unit.INSTANCE;
            case 15:
                int ordinal16 = resource.status.ordinal();
                if (ordinal16 == 0) {
                    GiftCardLandingPageData giftCardLandingPageData2 = (GiftCardLandingPageData) resource.data;
                    // The footer must exist before its button data can be read, so a missing
                    // footer publishes null.
                    if (!(giftCardLandingPageData2 == null || (footerData = giftCardLandingPageData2.getFooter()) == null)) {
                        mappedValue = footerData.getButtonData();
                    }
                    mediatorLiveData.setValue(mappedValue);
                }
                return Unit.INSTANCE;
            // Any code above 15 lands here and reads the page background colour data. An
            // unexpected code is therefore not rejected and is handled as a customisation source.
            default:
                int ordinal17 = resource.status.ordinal();
                if (ordinal17 == 0) {
                    GiftCardCustomisationApiData giftCardCustomisationApiData5 = (GiftCardCustomisationApiData) resource.data;
                    if (giftCardCustomisationApiData5 != null) {
                        mappedValue = giftCardCustomisationApiData5.getPageBgColorData();
                    }
                    mediatorLiveData.setValue(mappedValue);
                }
                return Unit.INSTANCE;
        }
    }
}

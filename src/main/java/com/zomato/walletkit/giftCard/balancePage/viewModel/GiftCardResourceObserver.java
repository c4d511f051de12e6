/*
 * Turns network Resource updates for the gift card pages into LiveData values and overlay states
 * on the shared view model. A single invoke serves two streams, chosen by mode. Mode 0 reads
 * balance page data, filters and restyles its snippets, publishes them and logs an impression.
 * Mode 1 reads a claim response, forwards its page-load action and publishes the response. In both
 * modes, status ordinal 1 reports an error and shows a retry overlay built with a
 * GiftCardRetryAction of the same mode, and ordinal 2 shows a shimmer loading overlay.
 */
package com.zomato.walletkit.giftCard.balancePage.viewModel;

import androidx.lifecycle.MediatorLiveData;

import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.commons.helpers.BasePreferencesManager;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.network.Resource;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.init.providers.TrackingProvider;
import com.zomato.ui.lib.data.interfaces.CardUIData;
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43;
import com.zomato.ui.lib.organisms.snippets.models.LayoutData;
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2;
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextType2StickyContainer;
import com.zomato.ui.lib.snippets.SnippetResponseData;
import com.zomato.walletkit.GiftCardListUtils;
import com.zomato.walletkit.R;
import com.zomato.walletkit.WalletKitUtils;
import com.zomato.walletkit.giftCard.balancePage.data.GiftCardBalanceApiData;
import com.zomato.walletkit.giftCard.balancePage.data.GiftCardBalanceResponseData;
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseData;
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseWrapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/**
 * Used as a one-argument Kotlin function whose argument must be a Resource, because invoke casts
 * it without a check; every path that returns yields Unit.
 */
public final class GiftCardResourceObserver implements Function1 {
    /**
     * 0 for the balance page stream and 1 for the claim stream; set by which constructor is used,
     * not passed in.
     */
    public final int mode;
    /**
     * Receives overlay and action updates, and is handed to GiftCardRetryAction so that a retry
     * reloads through this same view model.
     */
    public final GiftCardBalanceViewModelImpl viewModel;
    /**
     * Output that receives the built item list in mode 0, or the claim response in mode 1.
     */
    public final MediatorLiveData liveData;

    /**
     * Argument order selects the mode: LiveData first gives mode 0, the balance stream.
     */
    public GiftCardResourceObserver(MediatorLiveData mediatorLiveData, GiftCardBalanceViewModelImpl giftCardBalanceViewModelImpl) {
        this.mode = 0;
        this.viewModel = giftCardBalanceViewModelImpl;
        this.liveData = mediatorLiveData;
    }

    @Override
    public final Object invoke(Object value) {
        ButtonData button;
        GiftCardBalanceResponseData balanceResponse;
        GiftCardClaimResponseData response;
        GiftCardClaimResponseData response2;
        MediatorLiveData liveData = this.liveData;
        Resource resource = (Resource) value;
        GiftCardBalanceViewModelImpl viewModel = this.viewModel;
        switch (this.mode) {
            case 0:
                // Status ordinal 0 is handled as loaded data, 1 as an error and 2 as loading; any
                // other ordinal throws NoWhenBranchMatchedException in this mode.
                switch (resource.status.ordinal()) {
                    case 0:
                        // Holds the snippets kept after the visibility filter. It stays empty when
                        // the payload, its response or its result list is null, and the empty list
                        // is still published below.
                        ArrayList arrayList = new ArrayList();
                        GiftCardBalanceApiData giftCardBalanceApiData = (GiftCardBalanceApiData) resource.data;
                        if (!(giftCardBalanceApiData == null || (balanceResponse = giftCardBalanceApiData.getResponse()) == null)) {
                            List<SnippetResponseData> results = balanceResponse.getResults();
                            if (results != null) {
                                for (SnippetResponseData snippetResponseData : results) {
                                    LayoutData layoutData = snippetResponseData.getLayoutData();
                                    // A snippet is dropped only when the stored boolean under its
                                    // layout id is false, since absent keys default to true; a
                                    // snippet with no layout data is looked up with a null key.
                                    // Example: of three results, if one id is stored as false, two
                                    // remain.
                                    if (BasePreferencesManager.getBoolean(layoutData != null ? layoutData.getId() : null, true)) {
                                        arrayList.add(snippetResponseData);
                                    }
                                }
                            }
                        }
                        viewModel.getClass();
                        ArrayList items = new ArrayList();
                        // Conversion to recycler items happens after filtering, so hidden snippets
                        // never reach the list.
                        items.addAll(GiftCardListUtils.toRvDataList(arrayList));
                        for (Object item : items) {
                            if (item instanceof MultilineTextSnippetDataType2) {
                                MultilineTextSnippetDataType2 multilineTextSnippetDataType2 = item instanceof MultilineTextSnippetDataType2 ? (MultilineTextSnippetDataType2) item : null;
                                if (multilineTextSnippetDataType2 != null) {
                                    // Type2 multiline cards get extra spacing on one side and zero
                                    // on the other; no stroke width is given.
                                    multilineTextSnippetDataType2.setCardUIData(new CardUIData(Float.valueOf(ResourceUtils.getDimension3(R.dimen.sushi_spacing_extra)), Float.valueOf(ResourceUtils.getDimension3(R.dimen.dimen_0)), null, null, null));
                                    MultilineTextType2StickyContainer topContainer = multilineTextSnippetDataType2.getTopContainer();
                                    if (!(topContainer == null || (button = topContainer.getButton()) == null)) {
                                        // Only the top container's button is enlarged; when the
                                        // container or button is missing, the card gets only the
                                        // spacing set above.
                                        button.setSize("large");
                                    }
                                }
                            } else if (item instanceof ImageTextSnippetDataType43) {
                                ImageTextSnippetDataType43 imageTextSnippetDataType43 = (ImageTextSnippetDataType43) item;
                                // Height and width use the same dimension, so type 43 images come
                                // out square.
                                imageTextSnippetDataType43.setImageHeight(ResourceUtils.getDimensionPixelOffset2(R.dimen.size_252));
                                imageTextSnippetDataType43.setImageWidth(ResourceUtils.getDimensionPixelOffset2(R.dimen.size_252));
                            }
                        }
                        // The list is published before tracking, so a missing tracking provider
                        // does not hold back the UI update.
                        liveData.setValue(items);
                        // Re-reads the response from the same payload; tracking is skipped when
                        // there is no response or no provider.
                        if (!(giftCardBalanceApiData == null || (balanceResponse = giftCardBalanceApiData.getResponse()) == null)) {
                            TrackingProvider createTrackingProvider = AtomicLibInit.createTrackingProvider();
                            if (createTrackingProvider != null) {
                                // Logs one impression for the whole balance response, with no
                                // extra properties.
                                TrackingProvider.TrackingProviderDefaults.INSTANCE.trackEvent(createTrackingProvider, balanceResponse, "impression", MapsKt.emptyMap());
                                break;
                            }
                        }
                        break;
                    case 1:
                        // Reported under the balance page tag with the resource message and empty
                        // extra fields.
                        WalletKitUtils.INSTANCE.reportError("GiftCardBalanceFragment", resource.message, "", "", null, null);
                        // Retry mode 0 makes the overlay's retry call loadInitialData on this view
                        // model.
                        viewModel.getOverlayData().setValue(GiftCardBalanceViewModelImpl.Companion.buildOverlayData(new GiftCardRetryAction(viewModel, 0)));
                        break;
                    case 2: {
                        NitroOverlayData loadingOverlay = new NitroOverlayData();
                        // Type 3, size 5 and the balance page shimmer layout make up the loading
                        // overlay; the claim stream below uses the same values.
                        loadingOverlay.setOverlayType(3);
                        loadingOverlay.setSizeType(5);
                        loadingOverlay.setShimmerLayoutID(R.layout.shimmer_gift_card_balance_page);
                        viewModel.getOverlayData().setValue(loadingOverlay);
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            default:
                // In this mode an unknown status ordinal matches no case and changes nothing.
                switch (resource.status.ordinal()) {
                    case 0:
                        GiftCardClaimResponseWrapper giftCardClaimResponseWrapper = (GiftCardClaimResponseWrapper) resource.data;
                        // Action data is set only when the wrapper, its response and the page-load
                        // action are all present.
                        if ((giftCardClaimResponseWrapper == null || (response2 = giftCardClaimResponseWrapper.getResponse()) == null) ? false : response2.getPageLoadActionData() != null) {
                            viewModel.getActionData().setValue((giftCardClaimResponseWrapper == null || (response = giftCardClaimResponseWrapper.getResponse()) == null) ? null : response.getPageLoadActionData());
                        }
                        // Published after the action update. A null wrapper publishes null, so
                        // observers receive a null response in that case.
                        liveData.setValue(giftCardClaimResponseWrapper != null ? giftCardClaimResponseWrapper.getResponse() : null);
                        break;
                    case 1:
                        // Same error path as the balance stream, but tagged for the claim screen.
                        WalletKitUtils.INSTANCE.reportError("GiftCardClaimFragment", resource.message, "", "", null, null);
                        // Retry mode 1 makes the overlay call refresh(null) instead of a full
                        // initial load.
                        viewModel.getOverlayData().setValue(GiftCardBalanceViewModelImpl.Companion.buildOverlayData(new GiftCardRetryAction(viewModel, 1)));
                        break;
                    case 2: {
                        NitroOverlayData loadingOverlay = new NitroOverlayData();
                        loadingOverlay.setOverlayType(3);
                        loadingOverlay.setSizeType(5);
                        loadingOverlay.setShimmerLayoutID(R.layout.shimmer_gift_card_balance_page);
                        viewModel.getOverlayData().setValue(loadingOverlay);
                        break;
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * View model first selects mode 1, the claim response stream.
     */
    public GiftCardResourceObserver(GiftCardBalanceViewModelImpl giftCardBalanceViewModelImpl, MediatorLiveData mediatorLiveData) {
        this.mode = 1;
        this.viewModel = giftCardBalanceViewModelImpl;
        this.liveData = mediatorLiveData;
    }
}

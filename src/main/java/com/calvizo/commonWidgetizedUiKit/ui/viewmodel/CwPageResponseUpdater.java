/*
 * Runs deferred work on a page response for CwViewModel as a no-argument Kotlin function, and the
 * constructor used decides which work runs. The (viewModel, response, requestType) form hands the
 * response to the view model's success handler. The (requestType, viewModel, response) form copies
 * parts of the response into the view model's LiveData holders according to the request type. That
 * second form calls LiveData.setValue, so it must run on the main thread. Both forms return Unit.
 */
package com.calvizo.commonWidgetizedUiKit.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType;
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse;
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.CwResponse;
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.config.CwPageConfig;
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.CwSnippetListUpdaterPayload;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CwPageResponseUpdater implements Function0 {
    // Selects which update routine this instance runs.
    public final int variant;

    public final ApiRequestType requestType;

    public final CwViewModel viewModel;

    public final CwBasePageResponse response;

    /**
     * This argument order sets variant 1, the LiveData update path.
     */
    public CwPageResponseUpdater(ApiRequestType apiRequestType, CwViewModel cwViewModel, CwBasePageResponse cwBasePageResponse) {
        this.variant = 1;
        this.requestType = apiRequestType;
        this.viewModel = cwViewModel;
        this.response = cwBasePageResponse;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The view model's handler of a successful page response.
                this.viewModel.onDataFetchSuccessful(this.response);
                return Unit.INSTANCE;
            default:
                CwBasePageResponse cwBasePageResponse = this.response;
                CwPageConfig pageConfig = null;
                // The request type is matched by enum ordinal, so reordering the enum constants
                // changes which branch runs. Ordinals other than 0, 1 and 2 update nothing.
                switch (this.requestType.ordinal()) {
                    // Ordinal 0 publishes tracking meta, layout config and page config. If the
                    // response has no CwResponse, all three holders are set to null rather than
                    // left unchanged.
                    case 0:
                        MutableLiveData mutableLiveData = this.viewModel.getCwPageTrackingMetaLd();
                        CwResponse response2 = cwBasePageResponse.getResponse();
                        mutableLiveData.setValue(response2 != null ? response2.getPageTrackingData() : null);
                        MutableLiveData mutableLiveData2 = this.viewModel.getCwPageLayoutConfig();
                        CwResponse response3 = cwBasePageResponse.getResponse();
                        mutableLiveData2.setValue(response3 != null ? response3.getLayoutConfig() : null);
                        MutableLiveData mutableLiveData3 = this.viewModel.getCwPageConfig();
                        CwResponse response4 = cwBasePageResponse.getResponse();
                        if (response4 != null) {
                            pageConfig = response4.getPageConfig();
                        }
                        mutableLiveData3.setValue(pageConfig);
                        break;
                    // Ordinal 2 refreshes only layout config and page config; the tracking meta
                    // holder keeps its current value.
                    case 2:
                        MutableLiveData mutableLiveData4 = this.viewModel.getCwPageLayoutConfig();
                        CwResponse response5 = cwBasePageResponse.getResponse();
                        mutableLiveData4.setValue(response5 != null ? response5.getLayoutConfig() : null);
                        MutableLiveData mutableLiveData5 = this.viewModel.getCwPageConfig();
                        CwResponse response6 = cwBasePageResponse.getResponse();
                        if (response6 != null) {
                            pageConfig = response6.getPageConfig();
                        }
                        mutableLiveData5.setValue(pageConfig);
                        break;
                    // Ordinal 1 merges the new snippet list updater entries into the map held by
                    // the stored pre-transformation response, which is the second element of its
                    // pair.
                    case 1:
                        CwResponse response7 = cwBasePageResponse.getResponse();
                        Map<String, CwSnippetListUpdaterPayload> snippetListUpdaterData = response7 != null ? response7.getSnippetListUpdaterData() : null;
                        if (snippetListUpdaterData != null) {
                            Pair pair = (Pair) this.viewModel.getPreTransformationData().getValue();
                            CwBasePageResponse cwBasePageResponse2 = pair != null ? (CwBasePageResponse) pair.getSecond() : null;
                            if (cwBasePageResponse2 != null) {
                                CwResponse response8 = cwBasePageResponse2.getResponse();
                                Map<String, CwSnippetListUpdaterPayload> existingUpdaterData;
                                if (response8 != null) {
                                    existingUpdaterData = response8.getSnippetListUpdaterData();
                                } else {
                                    existingUpdaterData = null;
                                }
                                // putAll changes the stored map in place and no holder's value is
                                // set again, so LiveData observers are not notified. On a shared
                                // key the new payload replaces the old one: stored {a:P1} merged
                                // with {a:P2, b:P3} becomes {a:P2, b:P3}. If there is no stored
                                // response or map, the new entries are dropped.
                                if (existingUpdaterData != null) {
                                    existingUpdaterData.putAll(snippetListUpdaterData);
                                }
                            }
                        }
                        break;
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * This argument order selects variant 0, which only forwards the response to
     * onDataFetchSuccessful; the request type is stored but not read on that path.
     */
    public CwPageResponseUpdater(CwViewModel cwViewModel, CwBasePageResponse cwBasePageResponse, ApiRequestType apiRequestType) {
        this.variant = 0;
        this.viewModel = cwViewModel;
        this.response = cwBasePageResponse;
        this.requestType = apiRequestType;
    }
}

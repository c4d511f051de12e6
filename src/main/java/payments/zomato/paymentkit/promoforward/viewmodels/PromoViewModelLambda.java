/*
 * Consumes a network Resource for a PromoForwardViewModel, with a mode fixed at construction. In
 * mode 0 it maps the add-VPA request's status onto the view model's loading, progress,
 * error-message and action-event LiveData, and records success or failure with PaymentTracker. In
 * any other mode it feeds the country details into the view model's option list builder and
 * publishes the rebuilt sections. Each path returns Unit.INSTANCE, except an unexpected status
 * ordinal in mode 0, which throws.
 */
package payments.zomato.paymentkit.promoforward.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zomato.commons.network.Resource;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import payments.zomato.paymentkit.R;
import com.zomato.commons.common.ConsumableEvent;
import payments.zomato.paymentkit.models.initializesdk.InitializeSdkModels;
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionData2;
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions;
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.PaymentOptionListBuilder;
import payments.zomato.paymentkit.tracking.PaymentTracker;
import payments.zomato.paymentkit.upicollect.dto.response.UpiCollectResponse;

public final class PromoViewModelLambda implements Function1 {
    public final int mode;
    public final PromoForwardViewModel viewModel;

    public PromoViewModelLambda(PromoForwardViewModel promoForwardViewModel, int mode) {
        this.mode = mode;
        this.viewModel = promoForwardViewModel;
    }

    // Mode 0 handles the add-VPA response, any other mode the initialize-SDK response.
    @Override
    public final Object invoke(Object value) {
        // The argument must be a Resource in both modes, or this cast throws ClassCastException.
        Resource resource = (Resource) value;
        switch (this.mode) {
            case 0: {
                Resource.Status status = resource.status;
                int statusOrdinal = status.ordinal();
                PromoForwardViewModel promoForwardViewModel = this.viewModel;
                // Branches on the ordinal of the resource status
                switch (statusOrdinal) {
                    // Ordinal 2 is treated as loading: both isLoading and progress are set to true
                    // so the UI shows work in progress.
                    case 2: {
                        MutableLiveData isLoading = promoForwardViewModel.isLoadingLive();
                        Boolean loading = Boolean.TRUE;
                        isLoading.setValue(loading);
                        promoForwardViewModel.getProgressLive().setValue(loading);
                        break;
                    }
                    // Progress is cleared first, so it is hidden whichever way the success-status
                    // branch ends.
                    case 0: {
                        promoForwardViewModel.getProgressLive().setValue(Boolean.FALSE);
                        UpiCollectResponse.AddVpaResponse addVpaResponse = (UpiCollectResponse.AddVpaResponse) resource.data;
                        UpiCollectResponse response = addVpaResponse != null ? addVpaResponse.getResponse() : null;
                        // All three must hold: a non-null response, a status exactly equal to
                        // "success" (case-sensitive, so "SUCCESS" fails), and non-null data.
                        // Putting the literal first means a null status gives false instead of
                        // throwing. A success status without a usable body still counts as a
                        // failure below.
                        if (response != null && "success".equals(response.getStatus()) && response.getData() != null) {
                            PaymentTracker.trackEventWithDefaults("SDKAddVpaSuccess");
                            // The response data becomes the payload of an ADD_VPA action, with a
                            // null third argument.
                            promoForwardViewModel.getActionEvent().setValue(new ConsumableEvent<>(new ActionData2(Actions.ADD_VPA, response.getData(), null)));
                            break;
                        }
                        MutableLiveData liveData = promoForwardViewModel.getErrorMessageLive();
                        String message;
                        // The server's message is preferred; if the response or its message is
                        // null, the packaged failure string is shown instead.
                        if (response != null && (message = response.getMessage()) != null) {
                            liveData.setValue(message);
                        } else {
                            liveData.setValue(promoForwardViewModel.getApp().getString(R.string.payments_failed_to_add_upi_id));
                        }
                        PaymentTracker.trackEventWithDefaults("SDKAddVpaFailure");
                        break;
                    }
                    // On ordinal 1 no server message is read; the generic failure string is always
                    // shown, and the same failure event is tracked.
                    case 1:
                        promoForwardViewModel.getProgressLive().setValue(Boolean.FALSE);
                        promoForwardViewModel.getErrorMessageLive().setValue(promoForwardViewModel.getApp().getString(R.string.payments_failed_to_add_upi_id));
                        PaymentTracker.trackEventWithDefaults("SDKAddVpaFailure");
                        break;
                    default:
                        // Any ordinal outside 0 to 2 ends here.
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The country details fill the option list's account fields, then the list is
                // rebuilt, as the view model's own country details source does.
                PromoForwardViewModel promoForwardViewModel2 = this.viewModel;
                PaymentOptionListBuilder builder = promoForwardViewModel2.getAdapter();
                builder.updatePaymentInstruments((Resource<InitializeSdkModels.CountryDetailsResponse>) resource);
                promoForwardViewModel2.getSectionsLive().setValue(builder.buildPaymentOptions());
                return Unit.INSTANCE;
            }
        }
    }
}

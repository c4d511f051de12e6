/*
 * A Kotlin Function1 that ignores its argument, asks TopUpViewModel to recompute whether its
 * button is enabled, and returns Unit.
 */
package payments.zomato.paymentkit.topupwallet.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TopUpWalletRefreshCallback implements Function1 {
    public final int eventType;
    public final TopUpViewModel viewModel;

    public TopUpWalletRefreshCallback(TopUpViewModel viewModel, int eventType) {
        this.eventType = eventType;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // Both branches make the same call, so every eventType gives the same result.
        switch (this.eventType) {
            case 0:
                this.viewModel.updateButtonEnabled();
                return Unit.INSTANCE;
            default:
                this.viewModel.updateButtonEnabled();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Reports rename failures on the presenter's RenameCardView by stopping its loader and toasting a
 * message, and does nothing once the view is gone.
 */
package payments.zomato.paymentkit.cards.editcard;

import android.content.res.Resources;

import org.jetbrains.annotations.NotNull;

import payments.zomato.paymentkit.R;

public final class CardEditErrorHandler {
    public final EditCardPresenter presenter;
    public final Resources resources;

    public CardEditErrorHandler(EditCardPresenter presenter, Resources resources) {
        this.presenter = presenter;
        this.resources = resources;
    }

    public final void showError(@NotNull String message) {
        RenameCardView renameCardView = this.presenter.getViewRef().get();
        if (renameCardView != null) {
            // A null message is replaced by the localized try-again string before display.
            if (message == null) {
                message = this.resources.getString(R.string.renamederror_try_again);
            }
            renameCardView.showLoader(false);
            renameCardView.showToast(message);
        }
    }
}

/*
 * Callbacks that the rename-card presenter and network handlers use to drive the rename screen.
 */
package payments.zomato.paymentkit.cards.editcard;

public interface RenameCardView {
    void setCardDetails(String nickname, String lastFourDigits);

    void showLoader(boolean showLoader);

    void showToast(String text);

    void finishActivity();
}

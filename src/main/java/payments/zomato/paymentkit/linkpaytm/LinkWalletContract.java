/*
 * Declares no members; LinkWalletPresenter implements it, so it only marks the type.
 */
package payments.zomato.paymentkit.linkpaytm;

public interface LinkWalletContract {}

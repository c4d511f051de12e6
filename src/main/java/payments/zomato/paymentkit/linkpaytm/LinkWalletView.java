/*
 * Lists the UI operations called on the link-wallet screen, including the country flag and code
 * that LinkWalletCallback sets.
 */
package payments.zomato.paymentkit.linkpaytm;

public interface LinkWalletView {

  void disableContinueButton();

  void unflagPhoneNumber();

  void flagEmail();

  void unflagEmail();

  void validated();

  void startOTPActivity();

  void countryFlag(String flag);

  void countryCode(String code);

  void hideEverything();
}

/*
 * Runs one deferred NativeOTPActivity action chosen by id: 0 focuses the OTP field, which is what
 * NativeOTPObserver posts, and any other id calls finishIfActive.
 */
package payments.zomato.paymentkit.nativeotp.view;

public final class NativeOTPRunnable implements Runnable
{
  public final int $id;
  public final NativeOTPActivity activity;

  public NativeOTPRunnable(NativeOTPActivity activity, int id)
  {
    this.$id = id;
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    switch($id)
    {
      case 0:
        activity.focusOtpField();
        break;

      default:
        activity.finishIfActive();
    }
  }
}

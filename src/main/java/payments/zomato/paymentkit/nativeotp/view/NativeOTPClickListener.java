/*
 * Routes a click to the OTP activity by a fixed id: 0 calls onResendClick, and every other id
 * calls onSubmitClick.
 */
package payments.zomato.paymentkit.nativeotp.view;

import android.view.View;

public final class NativeOTPClickListener implements View.OnClickListener
{
  public final int $id;
  public final NativeOTPActivity activity;

  public NativeOTPClickListener(NativeOTPActivity activity, int id)
  {
    this.$id = id;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    switch($id)
    {
      case 0:
        activity.onResendClick(view);
        break;

      default:
        activity.onSubmitClick(view);
    }
  }
}

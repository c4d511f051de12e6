package payments.zomato.paymentkit.nativeotp.view;

import com.zomato.lifecycle.ValueObserver;

import payments.zomato.paymentkit.nativeotp.utils.ViewTextModel;
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPStatusObj;

/**
 * One observer type for many live values; the id picks which activity handler gets the value and
 * fixes its expected type.
 */
public final class NativeOTPObserver implements ValueObserver {
  public final int $id;
  public final NativeOTPActivity activity;

  public NativeOTPObserver(NativeOTPActivity activity, int id) {
    this.$id = id;
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object value) {
    // Each case casts to its own type, so an observer must be registered with the id matching its
    // value type or onChanged throws ClassCastException.
    switch (this.$id) {
      case 0:
        NativeOTPActivity.setRedirectVisibility(this.activity, (Boolean) value);
        break;
      case 1:
        NativeOTPActivity.setResendColor(this.activity, (Boolean) value);
        break;
      case 2:
        NativeOTPActivity.setResendVisibility(this.activity, (Boolean) value);
        break;
      case 3:
        NativeOTPActivity.scheduleEditTextFocus(this.activity, (Boolean) value);
        break;
      case 4:
        NativeOTPActivity.setOverlayVisibility(this.activity, (Boolean) value);
        break;
      case 5:
        NativeOTPActivity.showToast(this.activity, (String) value);
        break;
      case 6:
        NativeOTPActivity.setSubmitLoading(this.activity, (Boolean) value);
        break;
      case 7:
        NativeOTPActivity.finishWithTrackId(this.activity, (String) value);
        break;
      case 8:
        NativeOTPActivity.onStatusChanged(this.activity, (NativeOTPStatusObj) value);
        break;
      case 9:
        NativeOTPActivity.setRedirectMessage(this.activity, (String) value);
        break;
      case 10:
        NativeOTPActivity.setTimerText(this.activity, (String) value);
        break;
      case 11:
        NativeOTPActivity.bindUiState(this.activity, (ViewTextModel) value);
        break;
      // Every id outside 0 to 11 lands here and is treated as the submit enabled flag.
      default:
        NativeOTPActivity.setSubmitEnabled(this.activity, (Boolean) value);
    }

  }
}

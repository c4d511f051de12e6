/*
 * Forwards each observed value to the one NativeOTPActivity method chosen by the id fixed at
 * construction, so a single class serves many observed values. The id also decides the cast: ids
 * 0, 1, 2, 4 and 6 expect a Boolean; 5, 7, 9 and 10 a String; 8 a NativeOTPStatusObj; 11 a
 * ViewTextModel; id 3 ignores the value. A value of the wrong type fails with a
 * ClassCastException.
 */
package payments.zomato.paymentkit.nativeotp.view;

import android.os.Handler;
import android.os.Looper;

import com.zomato.lifecycle.ValueObserver;

import payments.zomato.paymentkit.nativeotp.utils.ViewTextModel;
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPStatusObj;

public final class NativeOTPObserver implements ValueObserver {
  public final int $id;
  public final NativeOTPActivity activity;

  public NativeOTPObserver(NativeOTPActivity activity, int id) {
    this.$id = id;
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object value) {
    switch (this.$id) {
      case 0:
        this.activity.setRedirectVisibility((Boolean) value);
        break;
      case 1:
        this.activity.setResendColor((Boolean) value);
        break;
      case 2:
        this.activity.setResendVisibility((Boolean) value);
        break;
      case 3:
        // The value only signals that the OTP was sent: the field is focused half a second later,
        // as the activity's own observer does.
        new Handler(Looper.getMainLooper()).postDelayed(new NativeOTPRunnable(this.activity, 0), 500L);
        break;
      case 4:
        this.activity.setOverlayVisibility((Boolean) value);
        break;
      case 5:
        this.activity.showToast((String) value);
        break;
      case 6:
        this.activity.setSubmitLoading((Boolean) value);
        break;
      case 7:
        this.activity.finishWithTrackId((String) value);
        break;
      case 8:
        this.activity.onStatusChanged((NativeOTPStatusObj) value);
        break;
      case 9:
        this.activity.setRedirectMessage((String) value);
        break;
      case 10:
        this.activity.setTimerText((String) value);
        break;
      case 11:
        this.activity.bindUiState((ViewTextModel) value);
        break;
      // Any id outside 0 to 11, including a negative one, lands here, expects a Boolean and calls
      // setSubmitEnabled.
      default:
        this.activity.setSubmitEnabled((Boolean) value);
    }

  }
}

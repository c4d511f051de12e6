/*
 * Passes each observed value to ADCBTouchPointsActivity, as the title String when type is 0 and
 * otherwise as a Float handed to finishWithTouchPoint.
 */
package payments.zomato.paymentkit.adcbtouchpoints.view;

import com.zomato.lifecycle.ValueObserver;

public final class ADCBTouchPointsObserver implements ValueObserver {
    // 0 observes the title, any other value the touch points
    public final int type;
    public final ADCBTouchPointsActivity activity;

    public ADCBTouchPointsObserver(ADCBTouchPointsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // The casts throw ClassCastException if the value does not match the kind chosen by type.
        switch (this.type) {
            case 0:
                this.activity.setActivityTitle(this.activity, (String) value);
                return;
            default:
                this.activity.finishWithTouchPoint(this.activity, (Float) value);
                return;
        }
    }
}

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

    @Override // com.zomato.lifecycle.ValueObserver
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                this.activity.setActivityTitle(this.activity, (String) obj);
                return;
            default:
                this.activity.finishWithTouchPoint(this.activity, (Float) obj);
                return;
        }
    }
}

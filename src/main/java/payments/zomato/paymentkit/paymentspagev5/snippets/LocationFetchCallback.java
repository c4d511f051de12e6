/*
 * Acts as a one-argument Kotlin function whose behavior depends on kind. Kinds 0 and 1 scale a
 * pixel Integer by a View's display density, and any other kind passes a last-known Location to a
 * listener and logs how long the fetch took. The fields change meaning with kind: target is a View
 * or a listener, and startTime is a multiplier or a start timestamp in milliseconds.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets;

import android.location.Location;
import android.view.View;

import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker;
import com.zomato.chatsdk.utils.LocationUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class LocationFetchCallback implements Function1 {
    public final int kind;
    public final Object target;
    public final long startTime;

    public LocationFetchCallback(Object target, long startTime, int id) {
        this.kind = id;
        this.target = target;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(final Object value) {
        long startTime = this.startTime;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // Converts pixels to dp and scales by the stored factor
                return (long) (((Integer) value).intValue() / ((View) target).getResources().getDisplayMetrics().density) * startTime;
            case 1:
                return (long) (((Integer) value).intValue() / ((View) target).getResources().getDisplayMetrics().density) * startTime;
            default:
                Location location = (Location) value;
                LocationUtils locationUtils = LocationUtils.INSTANCE;
                LocationUtils.LastLocationListener listener = (LocationUtils.LastLocationListener) target;
                // A null location counts as a failure. In both branches the listener is told
                // first, and then the time elapsed since startTime is logged under a separate
                // event name.
                if (location == null) {
                    listener.onFailure();
                    ChatEventTracker.INSTANCE.trackCustomEvent("LAST_LOCATION_RETURNED_NULL", MapsKt.hashMapOf(new Pair[]{new Pair("time_taken", String.valueOf(System.currentTimeMillis() - startTime))}));
                    return Unit.INSTANCE;
                } else {
                    listener.onLocation(location);
                    ChatEventTracker.INSTANCE.trackCustomEvent("LOCATION_LAST_LOCATION_FETCH_SUCCESS", MapsKt.hashMapOf(new Pair[]{new Pair("time_taken", String.valueOf(System.currentTimeMillis() - startTime))}));
                    return Unit.INSTANCE;
                }
        }
    }
}

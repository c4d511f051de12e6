/*
 * Delivers a result that was produced synchronously to an activity result registry. It looks up
 * the String key returned for the request code, then either passes the value to the registered
 * callback or stores it under that key.
 */
package androidx.activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public final class ActivityResultDelivery implements Runnable {

    public final ComponentActivity$a registry;
    public final int requestCode;
    public final ActivityResultContract.SynchronousResult result;

    public ActivityResultDelivery(ComponentActivity$a componentActivity$a, int requestCode, ActivityResultContract.SynchronousResult result) {
        this.registry = componentActivity$a;
        this.requestCode = requestCode;
        this.result = result;
    }

    @Override
    public final void run() {
        ActivityResultContract.SynchronousResult activityResult = this.result;
        ActivityResultRegistry registry = this.registry;
        String key = (String) registry.a.get(this.requestCode);
        // An unknown request code returns without delivering or storing the value.
        if (key != null) {
            ActivityResultRegistry.CallbackAndContract callbackAndContract = (ActivityResultRegistry.CallbackAndContract) registry.e.get(key);
            Object value = activityResult.a;
            if (callbackAndContract != null) {
                ActivityResultCallback callback = callbackAndContract.a;
                if (callback != null) {
                    // The callback runs only when removing the key from d returns true, and the
                    // method returns in both cases, so the value is never stored while a callback
                    // is registered.
                    if (registry.d.remove(key)) {
                        callback.onActivityResult(value);
                    }
                    return;
                }
            }
            // No registered callback yet: keep the result pending
            registry.g.remove(key);
            registry.f.put(key, value);
        }
    }
}

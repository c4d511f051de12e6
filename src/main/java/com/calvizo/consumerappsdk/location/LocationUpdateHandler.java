/*
 * Implements a Kotlin Function1 whose behaviour is chosen by kind: 0 runs the location request
 * flow, 1 handles a cached location, and any other value stores its argument as the last known
 * location. Every branch works on shared state in the DeviceLocation singleton: listener, fused
 * client, activity reference, job, request and callback. Kind 0 creates a kind-2 instance to
 * receive the fused client's last location. It requests live updates only when the context holds
 * both fine and coarse location permission. Each call returns Unit.INSTANCE, as a Kotlin function
 * returning Unit must.
 */
package com.calvizo.consumerappsdk.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.calvizo.calvizoCommonsKit.common.models.LocationListener;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.calvizo.performance.PerformanceManagers;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

import timber.log.Timber;

public final class LocationUpdateHandler implements Function1 {
    /**
     * Selects the branch in invoke; 0 and 1 are handled explicitly and every other value, such as
     * 2, falls to default.
     */
    public final int kind;

    public LocationUpdateHandler(int kind) {
        this.kind = kind;
    }

    /**
     * The argument is ignored for kind 0, cast to Location for the others, and may be null.
     */
    @Override
    public final Object invoke(Object o) {
        DeviceLocation deviceLocation = DeviceLocation.INSTANCE;
        switch (kind) {
            case 0: {
                Context context;
                Timber.d("Reached on Success on Request location", new Object[0]);
                // The listener is fetched again before each call, so a null listener simply skips
                // that notification.
                LocationListener locationListener = deviceLocation.getLocationListener();
                if (locationListener != null) {
                    locationListener.onFailure();
                }
                LocationListener locationListener2 = deviceLocation.getLocationListener();
                if (locationListener2 != null) {
                    locationListener2.onStop();
                }
                FusedLocationProviderClient fusedLocationProviderClient = deviceLocation.getFusedLocationClient();
                // With no fused client there is no last-location task and no kind-2 handler is
                // attached.
                Task<Location> lastLocation = fusedLocationProviderClient != null ? fusedLocationProviderClient.getLastLocation() : null;
                if (lastLocation != null) {
                    // Kind 2 reaches the default branch, so a successful last-location result
                    // becomes the last known location.
                    LocationUpdateHandler lastLocationHandler = new LocationUpdateHandler(2);
                    lastLocation.addOnSuccessListener(lastLocationHandler::invoke);
                    lastLocation.addOnFailureListener(new LocationFailureListener());
                }
                Reference<Context> activityRef = deviceLocation.getActivityRef();
                // A value of 0 equals PackageManager.PERMISSION_GRANTED; a cleared reference or
                // either permission missing skips the whole request.
                if (activityRef != null && (context = activityRef.get()) != null && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    // Records when fetching began, before the update request is issued.
                    deviceLocation.setFetchStartTimeMs(System.currentTimeMillis());
                    LifecycleOwner lifecycleOwner = context instanceof LifecycleOwner ? (LifecycleOwner) context : null;
                    // The timed fallback runs only for a lifecycle-owning context; any other
                    // context leaves locationJob null.
                    if (lifecycleOwner != null) {
                        deviceLocation.requestForLocationIfEnabled(context);
                    } else {
                        deviceLocation.setLocationJob(null);
                    }
                    // The activity reference is read again and each input is null-checked before
                    // requesting updates.
                    Reference<Context> weakReference = deviceLocation.getActivityRef();
                    Context context2 = weakReference != null ? weakReference.get() : null;
                    LocationRequest locationRequest = deviceLocation.getLocationRequest();
                    LocationUpdateCallback locationUpdateCallback = deviceLocation.getLocationCallback();
                    // Looper.myLooper() is null on a thread without a looper, and then no updates
                    // are requested.
                    Looper looper = Looper.myLooper();
                    if (context2 != null && locationRequest != null && locationUpdateCallback != null && looper != null && ContextCompat.checkSelfPermission(context2, "android.permission.ACCESS_FINE_LOCATION") == 0 && ContextCompat.checkSelfPermission(context2, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        FusedLocationProviderClient fusedLocationProviderClient2 = deviceLocation.getFusedLocationClient();
                        if (fusedLocationProviderClient2 != null) {
                            // Updates are delivered to the stored callback on the calling thread's
                            // looper.
                            fusedLocationProviderClient2.requestLocationUpdates(locationRequest, locationUpdateCallback, looper);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Location location2 = (Location) o;
                // A null location drops the WIFI sub-trace and no job is started.
                if (location2 == null) {
                    PerformanceManagers.getJumboManager().stopTrace2("WIFI");
                } else {
                    // A running job is cancelled before the cached location is handed on, so a
                    // pending timed fetch does not also complete.
                    Job previousJob = deviceLocation.getLocationJob();
                    if (previousJob != null) {
                        previousJob.cancel((java.util.concurrent.CancellationException) null);
                    }
                    deviceLocation.onCachedLocationFetched(location2);
                }
                return Unit.INSTANCE;
            }
            // Also reached by kind 2 from the last-location task; the argument is stored unchecked
            // and may be null.
            default:
                deviceLocation.setLastKnownLocation((Location) o);
                return Unit.INSTANCE;
        }
    }
}

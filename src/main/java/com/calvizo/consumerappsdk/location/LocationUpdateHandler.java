package com.calvizo.consumerappsdk.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.extractor.text.h_2;

import com.calvizo.calvizoCommonsKit.common.models.LocationListener;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.calvizo.performance.PerformanceManagers;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.c0;
import kotlinx.coroutines.d0;
import kotlinx.coroutines.f1;
import kotlinx.coroutines.internal.l_2;
import kotlinx.coroutines.p0;

import timber.log.Timber;

/**
 * One Function1 shared by three location callbacks, picked by kind: 0 starts a fresh request, 1
 * handles a current location and any other value stores the last known location.
 */
public final class LocationUpdateHandler implements Function1 {
    public final int kind;

    public LocationUpdateHandler(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        switch (kind) {
            // The listener is told about failure and stopped before any new fetch starts, so it
            // never sees both an old and a new attempt running.
            case 0: {
                Context context;
                DeviceLocation deviceLocation = DeviceLocation.instance;
                Timber.d("Reached on Success on Request location", new Object[0]);
                LocationListener locationListener = DeviceLocation.locationListener;
                if (locationListener != null) {
                    locationListener.onFailure();
                }
                DeviceLocation deviceLocation2 = DeviceLocation.instance;
                LocationListener locationListener2 = DeviceLocation.locationListener;
                if (locationListener2 != null) {
                    locationListener2.onStop();
                }
                FusedLocationProviderClient fusedLocationProviderClient = DeviceLocation.fusedLocationClient;
                // The last known location is fetched first and delivered through a kind 2 handler,
                // which only stores it in lastKnownLocation.
                Task lastLocation = fusedLocationProviderClient != null ? fusedLocationProviderClient.getLastLocation() : null;
                if (lastLocation != null) {
                    lastLocation.addOnSuccessListener(new h_2(new LocationUpdateHandler(2), 13));
                    lastLocation.addOnFailureListener(new LocationFailureListener());
                }
                Reference activityRef = DeviceLocation.activityRef;
                // Updates are requested only while the activity is alive and both fine and coarse
                // location are granted; otherwise only the last-location lookup runs.
                if (activityRef != null && (context = (Context) activityRef.get()) != null && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    // The start time is taken before the coroutine launches so timing covers the
                    // whole fetch.
                    DeviceLocation.fetchStartTimeMs = System.currentTimeMillis();
                    LifecycleOwner lifecycleOwner = context instanceof LifecycleOwner ? (LifecycleOwner) context : null;
                    // The job is tied to the activity's lifecycle scope and so is cancelled with
                    // it; a context that is not a LifecycleOwner leaves locationJob null.
                    DeviceLocation.locationJob = lifecycleOwner != null
                            ? d0.n(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, null, new DeviceLocation$requestForLocationIfEnabled$2$1(context, null), 3)
                            : null;
                    Reference weakReference = DeviceLocation.activityRef;
                    Context context2 = weakReference != null ? (Context) weakReference.get() : null;
                    LocationRequest locationRequest = DeviceLocation.locationRequest;
                    LocationUpdateCallback locationUpdateCallback = DeviceLocation.locationCallback;
                    // requestLocationUpdates needs a looper, so a call from a thread without one
                    // skips the request quietly.
                    Looper looper = Looper.myLooper();
                    if (context2 != null && locationRequest != null && locationUpdateCallback != null && looper != null && ContextCompat.checkSelfPermission(context2, "android.permission.ACCESS_FINE_LOCATION") == 0 && ContextCompat.checkSelfPermission(context2, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        FusedLocationProviderClient fusedLocationProviderClient2 = DeviceLocation.fusedLocationClient;
                        if (fusedLocationProviderClient2 != null) {
                            fusedLocationProviderClient2.requestLocationUpdates(locationRequest, locationUpdateCallback, looper);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Location location2 = (Location) o;
                // A null location is tracked as a WIFI source and no job is started.
                if (location2 == null) {
                    PerformanceManagers.instance.getClass();
                    PerformanceManagers.getJumboManager().trackLocationSource("WIFI");
                } else {
                    // Any pending fetch job is cancelled first so that only one job handles the
                    // received location.
                    f1 previousJob = DeviceLocation.locationJob;
                    if (previousJob != null) {
                        previousJob.b(null);
                    }
                    kotlinx.coroutines.scheduling.b_2 dispatcher = p0.a;
                    d0.n(c0.a(l_2.a), null, null, new DeviceLocation$startLocationUpdates$1$1$1$1$1(location2, null), 3);
                }
                return Unit.INSTANCE;
            }
            default:
                DeviceLocation.lastKnownLocation = (Location) o;
                return Unit.INSTANCE;
        }
    }
}

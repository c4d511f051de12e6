/*
 * A Function0 whose invoke() returns an object chosen by the id fixed at construction, so one
 * class can back many lazy initializers and suppliers. Each call builds a new object, except in
 * three cases. Cases 1 and 11 return shared constants. Case 18 returns AtomicUiKit's Gson when it
 * has one.
 */
package com.zomato.android.locationkit.fetcher;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zomato.android.zcommons.baseinterface.BaseActivity;
import com.zomato.android.zcommons.tabbed.home.base.LocationActivity;
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity;
import com.zomato.commons.network.retrofit.RetrofitHolder;
import com.zomato.mqtt.SubscriptionStore;
import com.zomato.performance.monitoring.cpu.CpuStatsAggregator;
import com.zomato.performance.monitoring.memory.MemoryStatsAggregator;
import com.zomato.ui.atomiclib.init.AtomicUiKit;
import android.animation.ArgbEvaluator;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SingletonFactory implements Function0 {
    public final int id;

    @Override
    public final Object invoke() {
        // Ids 0 to 28 have their own cases; any other value, negative ones included, falls to the
        // default and gets a CpuStatsAggregator.
        switch (this.id) {
            case 0:
                return new CopyOnWriteArrayList<>();
            case 1:
                // Unit.INSTANCE is a shared singleton, so repeated calls return the same object.
                return Unit.INSTANCE;
            case 2:
                return new MemoryStatsAggregator();
            case 3:
                return new CpuStatsAggregator();
            case 4:
                return new MemoryStatsAggregator();
            case 5:
                return new CpuStatsAggregator();
            case 6:
                // BaseActivity's memoryStatsAggregator supplier.
                return new MemoryStatsAggregator();
            case 7:
                // BaseActivity's cpuStatsAggregator supplier.
                return new CpuStatsAggregator();
            case 8:
                // A Handler on the main looper posts work to the UI thread, whichever thread
                // invokes this.
                return new Handler(Looper.getMainLooper());
            case 9:
                return new Handler(Looper.getMainLooper());
            case 10:
                return new ArgbEvaluator();
            case 11:
                // LocationActivity's default left action ({ true }): handled.
                return Boolean.TRUE;
            case 12:
                return new Handler(Looper.getMainLooper());
            case 13:
                // The no-argument Handler binds to the calling thread's Looper, so this case
                // throws if invoked on a thread without one.
                return new Handler();
            case 14:
                return new Handler(Looper.getMainLooper());
            case 15:
                // CameraActivity's timerHandler supplier.
                return new Handler(Looper.getMainLooper());
            case 16:
                return new Handler(Looper.getMainLooper());
            case 17:
                // Same Looper rule as case 13.
                return new Handler();
            case 18:
                Gson gson = AtomicUiKit.getGson();
                // Falls back to a new default Gson, so this case never returns null.
                return gson == null ? new Gson() : gson;
            case 19:
                return new Handler(Looper.getMainLooper());
            case 20:
                return new RetrofitHolder();
            case 21:
                return new HashMap<>();
            case 22:
                return new HashMap<>();
            case 23:
                // Keys are held weakly: an entry disappears once its key is no longer strongly
                // reachable elsewhere.
                return new WeakHashMap<>();
            case 24:
                return new HashMap<>();
            case 25:
                return new LinkedList<>();
            case 26:
                return new SubscriptionStore();
            case 27:
                // Same Looper rule as case 13.
                return new Handler();
            case 28:
                return new MemoryStatsAggregator();
            default:
                return new CpuStatsAggregator();
        }
    }

    public SingletonFactory(int id) {
        this.id = id;
    }
}

/*
 * Builds one shared client on first use, holding a RetrofitFactory, and gives out Retrofit
 * implementations of JumboNetworkInterface.
 */
package com.library.zomato.jumbo2.network;

import com.library.zomato.jumbo2.pref.LegacyPreferences;

import kotlin.reflect.MergedHelpers;

public class JumboNetworkClient {
    public static volatile JumboNetworkClient instance;
    public final RetrofitFactory retrofitFactory;

    private JumboNetworkClient() {
        new LegacyPreferences();

        MergedHelpers preferenceSource = MergedHelpers.INSTANCE;

        retrofitFactory = new RetrofitFactory(preferenceSource);
    }

    public static Object getService() {
        if (instance == null) {
            synchronized (JumboNetworkClient.class) {
                // Second check inside the lock stops two threads that both saw null from each
                // building a client; volatile makes the finished instance visible to them.
                if (instance == null) {
                    instance = new JumboNetworkClient();
                }
            }
        }
        // Each call makes a new service proxy from the one shared Retrofit.
        return instance.retrofitFactory.retrofit.create(JumboNetworkInterface.class);
    }
}

// Stand-in for the Google Places SDK entry point (com.google.android.libraries.places:places),
// which no registry serves to this build. It keeps the api key given at initialize and hands out
// clients that ask the places service (see PlacesClient): Google's Maps web service host, or the
// app's backend stand-in where the system property that points the app at it is set.
package com.google.android.libraries.places.api;

import android.content.Context;
import com.calvizo.bistro.callbacks.consumerappsdk.network.ApiHostResolver;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    /** Like the real SDK, a client can only be made after initialize. */
    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        String standIn = System.getProperty(ApiHostResolver.BASE_URL_PROPERTY);
        return new PlacesClient(
                standIn != null && !standIn.trim().isEmpty() ? standIn : "https://maps.googleapis.com/", apiKey);
    }
}

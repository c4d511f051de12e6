package com.calvizo.consumerappsdk

import com.calvizo.bistro.R
import com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.google.android.libraries.places.api.Places

/**
 * Reads the key through the registered callbacks, so it throws unless those callbacks are a
 * BistroConsumerAppCallbacks instance.
 */
suspend fun BaseConsumerApplication.initPlacesApi() {
    // The Maps key is read from the bistro module's resources
    val mapsApiKey = ConsumerAppSdkInit.getCallback().context
        .resources.getString(R.string.maps_api_key)
    Places.initialize(this, mapsApiKey)
}

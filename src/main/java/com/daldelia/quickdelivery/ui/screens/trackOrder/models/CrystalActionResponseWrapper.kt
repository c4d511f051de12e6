/*
 * Gson envelope holding a CrystalActionResponse under the response key; the private setter gives
 * outside code read-only access.
 */
package com.daldelia.quickdelivery.ui.screens.trackOrder.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CrystalActionResponseWrapper {
    @SerializedName("response")
    @Expose
    var response: CrystalActionResponse? = null
        private set
}

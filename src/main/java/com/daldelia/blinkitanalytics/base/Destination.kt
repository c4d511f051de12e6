/*
 * Names the destinations an event can go to; Gson reads and writes each constant by its upper-case
 * name.
 */
package com.daldelia.blinkitanalytics.base

import com.google.gson.annotations.SerializedName

enum class Destination {
    @SerializedName("JUMBO")
    JUMBO,

    @SerializedName("FIREBASE")
    FIREBASE,

    @SerializedName("APPSFLYER")
    APPSFLYER,

    @SerializedName("CLEVERTAP")
    CLEVERTAP,

    @SerializedName("HOSTAPP")
    HOSTAPP
}

/*
 * Describes a deeplink action that Gson reads, with optional screen transition settings. A
 * SharedElementProvider can add shared-element data, but only through curate.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import android.view.View
import androidx.annotation.Keep
import androidx.core.util.Pair
import com.calvizo.calvizoCommonsKit.base.action.interfaces.Curator
import com.calvizo.calvizoCommonsKit.base.data.ScreenTransitionData
import com.calvizo.calvizoCommonsKit.base.SharedElementProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class CalvizoDeeplinkActionData(
    @Expose
    @SerializedName(
        "deeplink",
        alternate = [
            "url"
        ]
    )
    val deeplink: String? = null,
    @Expose
    @SerializedName("transition")
    var screenTransitionData: ScreenTransitionData? = null,
    var sharedElementAndTransitionNameList: List<Pair<View, String?>?>? = null
) : Serializable,
    Curator<CalvizoDeeplinkActionData?> {

    val type: String
        get() = "calvizo_deeplink"

    /**
     * Returns null unless the transition type is exactly "shared_element_transition". Otherwise it
     * returns a copy whose transition data and view pairs come from the provider, and this
     * instance stays unchanged.
     */
    override fun curate(
        transitionProvider: SharedElementProvider
    ): CalvizoDeeplinkActionData? =
        if (screenTransitionData?.type == "shared_element_transition")
            copy(
                screenTransitionData =
                    (screenTransitionData ?: ScreenTransitionData("shared_element_transition"))
                        .copy(data = transitionProvider
                            .getSharedElementTransitionData()),
                sharedElementAndTransitionNameList = transitionProvider.getSharedElementAndTransitionNameList()
            )
        else null
}

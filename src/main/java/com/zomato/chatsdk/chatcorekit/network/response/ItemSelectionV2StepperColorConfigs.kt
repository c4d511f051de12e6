/*
 * Groups three stepper color sets under the enabled-zero, enabled-non-zero and disabled JSON keys.
 * Any set is null when its key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ItemSelectionV2StepperColorConfigs(
    @Expose @SerializedName("enabled_zero_color_config") val enabledZeroColorConfig: ItemSelectionV2SnippetStepperColorConfig? = null,
    @Expose @SerializedName("enabled_non_zero_color_config") val enabledNonZeroColorConfig: ItemSelectionV2SnippetStepperColorConfig? = null,
    @Expose @SerializedName("disabled_color_config") val disabledColorConfig: ItemSelectionV2SnippetStepperColorConfig? = null,
) : Serializable

package com.zomato.ui.lib.organisms.snippets.inforail.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * One image option of the type 8 rail. defaultState ("selected" or "unselected") flips on tap;
 * the selected option's postbackParams and bottomButtonText go to the rail's button. A tap is
 * ignored when isActionDisabled is 1.
 */
class InforRailTyppe8ImageContainer(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("default_state") @Expose var defaultState: String? = null,
    @SerializedName("postback_params") @Expose val postbackParams: String? = null,
    @SerializedName("bottom_button_text") @Expose val bottomButtonText: String? = null,
    @SerializedName("is_action_disabled") @Expose val isActionDisabled: Int? = null,
) : BaseTrackingData(), Serializable

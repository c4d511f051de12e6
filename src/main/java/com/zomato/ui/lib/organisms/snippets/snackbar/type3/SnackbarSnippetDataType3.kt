/*
 * Gson model for the type-3 snackbar. image, overlay_image and expanded_state are mapped from
 * JSON, and expanded_state nests another instance of this class that holds the data for the
 * expanded look. shouldPlayLottie and spacingConfiguration carry no Gson annotations.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData

data class SnackbarSnippetDataType3(
    @Expose
    @SerializedName("image")
    var image: ImageData? = null,

    @Expose
    @SerializedName("overlay_image")
    var overlayImage: ImageData? = null,

    var shouldPlayLottie: Boolean = true,

    override var spacingConfiguration: SpacingConfiguration? = null,

    @Expose
    @SerializedName("expanded_state")
    var expandedState: SnackbarSnippetDataType3? = null
) : BaseSnackbarData(), SpacingConfigurationHolder {

    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * copy and toString.
     */
    var shouldComputeTitleContainerHeight: Boolean = true
}

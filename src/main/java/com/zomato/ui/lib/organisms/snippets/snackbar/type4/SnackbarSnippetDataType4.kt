/*
 * Bind data for the type 4 snackbar view. animationConfig is read from JSON, while the two flags
 * have no serialized name and are set in code.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData

/**
 * The view treats each flag as on only when it is true, so null behaves like false.
 */
data class SnackbarSnippetDataType4(
    override var spacingConfiguration: SpacingConfiguration? = null,
    @SerializedName("animation_config")
    @Expose
    var animationConfig: AnimationConfigData? = null,
    var shouldShowAnimation: Boolean? = false,
    var shouldSwitchAnimationDirection: Boolean? = false
) : BaseSnackbarData(), SpacingConfigurationHolder

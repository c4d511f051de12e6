/*
 * Holds the UI settings for Play Store updates. Its optional-update part wraps a snack bar
 * configuration, is Serializable, and has defaults throughout.
 */
package com.calvizo.appupdate.playstore.models

import com.calvizo.appupdate.core.interfaces.UIConfigProvider
import com.calvizo.appupdate.core.ui.SnackBarConfiguration
import java.io.Serializable

data class PlayStoreAppUpdateUIConfig(
    val optionalUpdateConfig: OptionalUpdateConfig = OptionalUpdateConfig(),
) : UIConfigProvider {
    data class OptionalUpdateConfig(
        val snackBarConfiguration: SnackBarConfiguration = SnackBarConfiguration()
    ) : Serializable
}

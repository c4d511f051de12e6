/*
 * Accepts spacing configuration, which may be null.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.config.SpacingConfigData

interface SpacingConfigSetter {
    fun setSpacingConfigData(spacingConfigData: SpacingConfigData?)
}

package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData

/**
 * Form field data that sets its own spacing around it and the colour of its border.
 */
interface SpacingConfigurationHolder {
    val borderColor: ColorData?
    var spacingConfigData: SpacingConfigData?
}

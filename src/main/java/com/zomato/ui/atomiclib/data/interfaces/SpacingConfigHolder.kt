package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.config.SpacingConfigData

/**
 * Snippet data whose spacing a list builder sets after parsing.
 */
interface SpacingConfigHolder {
    var spacingConfigData: SpacingConfigData?
}

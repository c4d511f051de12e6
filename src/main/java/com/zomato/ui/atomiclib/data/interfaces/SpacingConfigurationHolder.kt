package com.zomato.ui.atomiclib.data.interfaces

/**
 * The name some snippet data gives [com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder]:
 * data that carries its own spacing configuration.
 */
typealias SpacingConfigurationHolder = com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

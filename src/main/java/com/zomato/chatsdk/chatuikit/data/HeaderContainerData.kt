/*
 * Describes a header strip: optional text on an optional background colour, with corner radii,
 * border and spacing exposed through the shared holder interfaces.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import java.io.Serializable

/**
 * Every field defaults to null, so an empty instance is valid, and the radius, border and spacing
 * fields are mutable.
 */
data class HeaderContainerData(
    val headerTextData: TextData? = null,
    val headerBgColor: ColorData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var border: Border? = null,
    override var spacingConfigData: SpacingConfigData? = null
) : Serializable, CornerRadiusHolder, BorderHolder, SpacingConfigHolder

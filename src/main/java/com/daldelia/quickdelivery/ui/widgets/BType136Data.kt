/*
 * Widget model with a single non-null time string and no default.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import java.io.Serializable

data class BType136Data(
    val time : String
) : BaseWidgetData(), Serializable

/*
 * Carries four non-null strings as a widget payload that can be passed on through Java
 * serialization.
 */
package com.daldelia.quickdelivery.ui.widgets.orderhistory

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import java.io.Serializable

data class BType212Data(
    val title: String,
    val subTitle: String,
    val imageUrl: String,
    val ctaText: String,
) : BaseWidgetData(), Serializable

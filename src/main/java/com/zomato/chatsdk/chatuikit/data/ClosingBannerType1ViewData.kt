/*
 * Serializable banner model that overrides the id from IdentifiableData; all five properties are
 * nullable and take part in data class equality.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ClosingBannerType1ViewData(
    val type: String?,
    val title: TextData?,
    val buttons: List<ActionableButtonWithSubtitle>?,
    val alignment: String?,
    override val id: String?
) : Serializable, IdentifiableData

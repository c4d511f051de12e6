package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A button of the closing banner with the line of text shown under it.
 */
data class ActionableButtonWithSubtitle(
    val actionButton: ActionableButton?,
    val subtitle: TextData?
) : Serializable

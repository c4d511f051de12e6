package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * One text line of a Zia (bot) bubble or of an interactive option: the text shown, and an
 * optional id for the line (the mappers pass none).
 */
data class ZiaLabelText(
    val id: String? = null,
    val textData: TextData
) : Serializable

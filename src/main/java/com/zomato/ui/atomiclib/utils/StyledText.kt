/*
 * Pairs optional plain text or a SpannableString with an integer position.
 */
package com.zomato.ui.atomiclib.utils

import android.text.SpannableString

class StyledText(
    val text: String?=null,
    val position: Int,
    val spannable: SpannableString?=null
)

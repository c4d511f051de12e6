/*
 * Extends attachment bubble data with an HTML string, Spanned text and a nullable line limit.
 */
package com.zomato.chatsdk.chatuikit.data

import android.text.Spanned

interface ChatEmailBubbleDataInterface : AttachmentBubbleDataInterface {

    val htmlString: String?

    val htmlText: Spanned?

    val maxLines: Int?
}

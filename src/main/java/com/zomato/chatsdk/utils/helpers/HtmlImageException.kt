/*
 * Signals an unsupported image during HTML rendering, with a default message.
 */
package com.zomato.chatsdk.utils.helpers

class HtmlImageException(message: String = DEFAULT_ERROR_MSG) :
    Exception(message) {
    companion object {
        const val DEFAULT_ERROR_MSG = "Html.ImageGetter : image not supported"
    }
}

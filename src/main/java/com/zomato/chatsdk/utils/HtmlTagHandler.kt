package com.zomato.chatsdk.utils

import android.text.Editable
import android.text.Html
import com.zomato.chatsdk.utils.helpers.HtmlTagException
import org.xml.sax.XMLReader

/**
 * Throws [HtmlTagException] for any tag that is not in the configured tag list.
 */
class HtmlTagHandler : Html.TagHandler {
    /**
     * Html.fromHtml calls this for tags it does not handle itself, on both opening and closing.
     * The settings list is used as the set of tags that are let through; any other tag aborts
     * parsing.
     */
    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, reader: XMLReader?) {
        val excludedTag = ChatSdkSettings.htmlTagsToExclude.find {
            tag == it
        }
        // A null tag never matches, so it also throws.
        if (excludedTag == null) {
            throw HtmlTagException()
        }
    }
}

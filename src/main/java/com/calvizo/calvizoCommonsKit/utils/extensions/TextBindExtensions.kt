package com.calvizo.calvizoCommonsKit.utils.extensions

import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Binds server text data with the given text type; empty or missing text hides the view.
 */
fun TextView.bindTextData(textData: TextData?, type: Int) {
    ViewUtils2.setTextData(this, textData?.let { ZTextData.create(type, it) })
}

/**
 * Aligns the text by the server's alignment name ("left", "center", "right", ...); a missing or
 * unknown name keeps the start alignment.
 */
fun TextView.setTextAlignment(alignment: String?) {
    gravity = ViewUtils2.getTextGravity(alignment)
}

package com.zomato.ui.atomiclib.utils

import android.content.Context

/** A view that expands and collapses; screen readers are told which way a tap turns it. */
interface Expandable {

    /** Whether it is expanded now, or null when it has no state yet. */
    fun isExpanded(): Boolean?
}

/**
 * The text that screen readers read for [text]: its markdown applied and the markers dropped, so
 * that only the words are read.
 */
fun Context.getRichText(text: String?): String = ViewUtils2.parseMarkdown(this, text).toString()

package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData

/** Data that carries what screen readers read out for its view. */
interface ContentDescribable {

    /** The text for screen readers, or null for none. */
    val contentDescription: AccessibilityVoiceOverData?
}

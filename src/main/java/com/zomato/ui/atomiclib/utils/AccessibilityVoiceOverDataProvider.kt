package com.zomato.ui.atomiclib.utils

/**
 * The name under which some data classes implement [ContentDescribable]; both are one type.
 */
typealias AccessibilityVoiceOverDataProvider = ContentDescribable

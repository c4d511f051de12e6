package com.zomato.android.zcommons.init

/**
 * Marker type with no members, handed out by CommonsEventSender.
 */
interface CommonsCommunicator {
}

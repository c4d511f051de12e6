package com.zomato.android.zcommons.search.goldtoggle

import java.io.Serializable

/**
 * Payload of a tab floating view of type "toggle"; no code reads its fields.
 */
class ToggleData : Serializable

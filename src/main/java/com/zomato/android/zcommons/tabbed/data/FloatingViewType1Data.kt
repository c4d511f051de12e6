package com.zomato.android.zcommons.tabbed.data

import java.io.Serializable

/**
 * Payload of a tab floating view of type "floating_view_type_1"; no code reads its fields.
 */
class FloatingViewType1Data : Serializable

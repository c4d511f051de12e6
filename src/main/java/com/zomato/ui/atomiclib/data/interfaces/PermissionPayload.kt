package com.zomato.ui.atomiclib.data.interfaces

/**
 * Partial-update payload carrying the result of a permission request the snippet asked for.
 */
data class PermissionPayload(val hasPermission: Boolean)

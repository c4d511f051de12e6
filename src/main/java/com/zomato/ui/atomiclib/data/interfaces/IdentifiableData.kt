/*
 * Exposes an optional string id for an implementing item.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface IdentifiableData {
    val id: String?
}

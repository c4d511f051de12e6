/*
 * Exposes an item's integer quantity; BaseInteraction's stepper callbacks receive this type.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface ActionDataProvider {
    val quantity: Int
}

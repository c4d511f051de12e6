/*
 * Callback a host implements to learn when a shipment card is first shown.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment

interface ShipmentWidgetListener {
    fun onShipmentWidgetShown(data: CartShipmentData?)
}

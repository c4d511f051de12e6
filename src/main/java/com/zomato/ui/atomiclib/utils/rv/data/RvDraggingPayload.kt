package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Payload sent to the items of a list when the user starts dragging it, so views can react
 * (e.g. pause a carousel) without rebinding the whole item.
 */
object RvDraggingPayload

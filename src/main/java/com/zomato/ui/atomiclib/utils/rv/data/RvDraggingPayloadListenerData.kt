package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Marks list data whose item wants [RvDraggingPayload]: when the list is dragged, the items of
 * this kind are notified with that payload (e.g. to pause their carousel).
 */
interface RvDraggingPayloadListenerData

package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Marker for every item that a universal recycler view adapter can hold. Renderers are looked up
 * by the item's class, so the type carries no members of its own.
 */
interface UniversalRvData

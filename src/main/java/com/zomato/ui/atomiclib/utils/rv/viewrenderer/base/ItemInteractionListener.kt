package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

/**
 * Listener handed to a renderer for the interactions of its items of type T (a horizontal rail's
 * items, for instance); the screen's view model implements the callbacks it cares about.
 */
interface ItemInteractionListener<T>

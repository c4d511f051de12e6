package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Marks list data whose view wants the screen's lifecycle state: the adapter is notified at such
 * items with the state as payload, and the view (a LifecycleStateListenerView) gets it.
 */
interface LifecycleStateListenerData

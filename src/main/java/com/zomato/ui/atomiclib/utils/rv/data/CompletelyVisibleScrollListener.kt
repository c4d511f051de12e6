package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Marks list data whose view wants to know when it becomes completely visible while scrolling;
 * the list sends a CompletelyVisiblePayload to such items.
 */
interface CompletelyVisibleScrollListener

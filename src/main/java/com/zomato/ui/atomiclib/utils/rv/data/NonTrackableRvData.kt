package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Marks list data whose views are never touch- or impression-tracked by the adapter.
 */
interface NonTrackableRvData

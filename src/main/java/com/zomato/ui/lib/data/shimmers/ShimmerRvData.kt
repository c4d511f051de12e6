package com.zomato.ui.lib.data.shimmers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The data of a shimmer: a loading placeholder that a list shows in place of a snippet until the
 * snippet's data arrives.
 */
interface ShimmerRvData : UniversalRvData

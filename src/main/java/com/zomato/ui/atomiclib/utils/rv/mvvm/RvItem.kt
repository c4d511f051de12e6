package com.zomato.ui.atomiclib.utils.rv.mvvm

/**
 * The name under which some lists hold their multi-type items; it is one type with [TypedItem].
 */
typealias RvItem = TypedItem

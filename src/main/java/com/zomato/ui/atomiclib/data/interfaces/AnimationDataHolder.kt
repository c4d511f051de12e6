package com.zomato.ui.atomiclib.data.interfaces

/**
 * The name under which some data classes implement [AnimationHolder]; both are one type.
 */
typealias AnimationDataHolder = AnimationHolder

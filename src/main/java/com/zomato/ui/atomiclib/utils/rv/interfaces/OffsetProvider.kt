package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * The name under which spacing providers read [OffsetHolder]; both are one type.
 */
typealias OffsetProvider = OffsetHolder

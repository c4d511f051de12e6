package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * A tag in a list ([com.zomato.ui.atomiclib.data.TagData]); it carries the border that the list's
 * border decoration draws around it.
 */
interface TagDataProvider : BorderHolder

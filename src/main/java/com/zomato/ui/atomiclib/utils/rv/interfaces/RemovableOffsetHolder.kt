/*
 * Interface for items that hold a mutable, nullable shouldRemoveOffset flag.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

interface RemovableOffsetHolder {

    var shouldRemoveOffset: Boolean?
}

/*
 * Interface for items that expose mutable, nullable top and bottom corner radii.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

interface CornerRadiusHolder {
    var topRadius: Float?
    var bottomRadius: Float?
}

package com.calvizo.calvizoCommonsKit.ui

/**
 * Interface to determine if a data object is a parent (Master) in a Master-Child hierarchy.
 */
interface ParentAware {
    /**
     * Nullable so an implementer can leave the answer unknown.
     */
    var isParent: Boolean?
}

package com.calvizo.calvizoCommonsKit.utils.stepper

/**
 * Contract for action data that can carry a [Source]
 * Note : All ActionData with source attached, should implement this contract
 * along with a copy method
 * */
interface SourceAwareAction {
    /**
     * Implementations return a new action carrying the given source. copyActionItemWithSource
     * relies on this to tag actions without mutating the original.
     */
    fun copy(source: Source): SourceAwareAction
}

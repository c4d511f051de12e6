package com.calvizo.calvizoCommonsKit.init.interfaces

/**
 * An interface for components that can be given a source identifier.
 *
 */
interface SourceIdentifiable {

    /**
     * Sets the source identifier.
     *
     * @param sourceIdentifier The identifier for the source.
     */
    fun setSourceIdentifier(sourceIdentifier: Int?)
}

/*
 * Declares one no-argument callback, onCompleted, for signalling completion.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions

interface InstructionCallback {
    fun onCompleted()
}

/*
 * Lets an implementer expose optional receiver strip states for readers.
 */
package com.calvizo.calvizoCommonsKit.models

interface ReceiverStripStatesProvider {
    val receiverStripStates: ReceiverStripStates?
}

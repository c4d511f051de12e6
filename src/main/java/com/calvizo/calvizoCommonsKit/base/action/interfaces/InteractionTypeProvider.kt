/*
 * Exposes one read-only interaction type string, which implementers may leave null.
 */
package com.calvizo.calvizoCommonsKit.base.action.interfaces

interface InteractionTypeProvider {
    val interactionType: String?
}

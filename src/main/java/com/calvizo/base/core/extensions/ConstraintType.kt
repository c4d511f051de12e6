/*
 * Holds optional target view ids for eight edge-to-edge constraints; a null field leaves that
 * constraint unset.
 */
package com.calvizo.base.core.extensions

import java.io.Serializable

data class ConstraintType(
    var startToStartOf: Int? = null,
    var startToEndOf: Int? = null,
    var topToTopOf: Int? = null,
    var topToBottomOf: Int? = null,
    var endToStartOf: Int? = null,
    var endToEndOf: Int? = null,
    var bottomToTopOf: Int? = null,
    var bottomToBottomOf: Int? = null
) : Serializable

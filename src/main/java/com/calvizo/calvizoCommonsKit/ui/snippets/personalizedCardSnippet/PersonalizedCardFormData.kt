package com.calvizo.calvizoCommonsKit.ui.snippets.personalizedCardSnippet

import java.io.Serializable

/**
 * The value a personalised card puts in the form store: the texts typed on its left and right
 * halves and the card's template id.
 */
data class PersonalizedCardFormData(
    val leftText: String?,
    val rightText: String?,
    val templateId: String?,
) : Serializable

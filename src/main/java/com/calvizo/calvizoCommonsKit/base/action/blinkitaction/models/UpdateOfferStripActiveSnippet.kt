/*
 * Serializable pair of a required child snippet id and an optional parent id.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import java.io.Serializable

data class UpdateOfferStripActiveSnippet(
    var parentId: String?,
    var childSnippetId: String
) : Serializable

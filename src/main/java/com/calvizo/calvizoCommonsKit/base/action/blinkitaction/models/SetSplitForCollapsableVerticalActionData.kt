/*
 * Carries the identification data of the snippet to show expanded, read from JSON.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import java.io.Serializable

/**
 * Serializable allows Java serialization; an absent key leaves the id null.
 */
data class SetSplitForCollapsableVerticalActionData(@SerializedName("expanded_snippet_id") @Expose val expandedSnippetId : IdentificationData? = null): Serializable

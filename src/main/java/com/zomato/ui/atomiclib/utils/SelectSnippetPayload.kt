/*
 * Serializable holder for a single flag that says whether something is selected.
 */
package com.zomato.ui.atomiclib.utils

import java.io.Serializable

data class SelectSnippetPayload(val isSelected: Boolean): Serializable

/*
 * Pairs a BaseFormItemData with a child position, parent id and snippet type, all nullable, in a
 * Serializable value.
 */
package com.zomato.ui.lib.organisms.snippets.form.customFormSnippetType1.data

import java.io.Serializable

data class UpdateFormItemData(
    val childPosition: Int? = null,
    val parentId: String? = null,
    val snippetType: String? = null,
    val baseFormItemData: BaseFormItemData? = null
) : Serializable

/*
 * Wraps one optional UniversalRvData item in a Serializable value that defaults to null.
 */
package com.zomato.ui.lib.organisms.snippets.form.customFormSnippetType1.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class FormInstructionItemData(
    val rvData: UniversalRvData? = null
) : Serializable

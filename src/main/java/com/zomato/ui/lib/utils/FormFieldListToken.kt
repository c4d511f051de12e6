/*
 * Gson type token for SnippetItemListResponse<FormField>, keeping the item type readable despite
 * erasure.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class FormFieldListToken : TypeToken<SnippetItemListResponse<FormField>>()

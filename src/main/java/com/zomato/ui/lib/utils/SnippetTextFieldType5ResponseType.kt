/*
 * Subclassing TypeToken keeps TextFieldType5Data as the response's type argument despite erasure,
 * for Gson.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5Data

class SnippetTextFieldType5ResponseType : TypeToken<SnippetItemListResponse<TextFieldType5Data>>()

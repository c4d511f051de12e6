/*
 * Captures SnippetItemListResponse<FormField>, whose type argument erasure would otherwise drop.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.textfield.FormField

class FormFieldListToken : TypeToken<SnippetItemListResponse<FormField>>()

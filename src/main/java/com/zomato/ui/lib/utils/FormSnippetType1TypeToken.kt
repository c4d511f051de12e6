package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.form.type1.FormSnippetDataType1

/**
 * Gives Gson a reusable Type for FormSnippetDataType1 through the TypeToken superclass.
 */
class FormSnippetType1TypeToken : TypeToken<FormSnippetDataType1>()

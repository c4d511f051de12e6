package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZMultiSelectDropdownCheckboxSnippetData

/**
 * Gives Gson a reusable Type for ZMultiSelectDropdownCheckboxSnippetData through the TypeToken superclass.
 */
class ZMultiSelectDropdownCheckboxTypeToken : TypeToken<ZMultiSelectDropdownCheckboxSnippetData>()

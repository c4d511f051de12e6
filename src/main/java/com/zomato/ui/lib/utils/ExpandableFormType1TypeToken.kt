package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data

/**
 * Gives Gson a reusable Type for ExpandableFormSnippetType1Data through the TypeToken superclass.
 */
class ExpandableFormType1TypeToken : TypeToken<ExpandableFormSnippetType1Data>()

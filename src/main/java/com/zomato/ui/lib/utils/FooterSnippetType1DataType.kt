/*
 * Gson type token capturing FooterSnippetType1Data through its generic superclass.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType1Data

class FooterSnippetType1DataType : TypeToken<FooterSnippetType1Data>()

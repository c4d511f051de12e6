/*
 * Captures V2ImageTextSnippetDataType15 as a Gson type token for deserializing JSON into it.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15

class V2ImageTextSnippetType15Type : TypeToken<V2ImageTextSnippetDataType15?>()

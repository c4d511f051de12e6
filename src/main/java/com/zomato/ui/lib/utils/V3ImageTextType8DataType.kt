/*
 * Subclassing TypeToken gives Gson V3ImageTextSnippetType8Data as a Type to deserialize into.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8Data

class V3ImageTextType8DataType : TypeToken<V3ImageTextSnippetType8Data>()

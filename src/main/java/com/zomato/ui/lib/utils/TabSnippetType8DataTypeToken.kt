/*
 * Gson TypeToken whose captured Type is TabSnippetType8Data, read from the superclass signature.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetType8Data

class TabSnippetType8DataTypeToken : TypeToken<TabSnippetType8Data>()

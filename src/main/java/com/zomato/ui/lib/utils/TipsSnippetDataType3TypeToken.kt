/*
 * Gson TypeToken whose captured Type is TipsSnippetDataType3, read from the superclass signature.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3

class TipsSnippetDataType3TypeToken : TypeToken<TipsSnippetDataType3>()

/*
 * Captures ProgressSnippetType1Data as a Gson TypeToken, so it can be read at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data

class ProgressType1TypeToken : TypeToken<ProgressSnippetType1Data>()

/*
 * Captures ImageTextSnippetDataType20 as a Gson type token for deserializing JSON into it.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20

class ImageTextSnippetType20Type : TypeToken<ImageTextSnippetDataType20?>()

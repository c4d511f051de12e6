/*
 * Captures UploadPhotosSnippetType1Data as a Gson type token for deserializing JSON into it.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.uploadPhotosSnippet.UploadPhotosSnippetType1Data

class UploadPhotosSnippetType1Type : TypeToken<UploadPhotosSnippetType1Data?>()

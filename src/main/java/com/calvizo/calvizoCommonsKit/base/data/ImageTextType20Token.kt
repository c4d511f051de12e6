/*
 * Gson TypeToken naming ImageTextSnippetDataType20 as the target type for parsing.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20

class ImageTextType20Token : TypeToken<ImageTextSnippetDataType20>()

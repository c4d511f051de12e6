package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetDataType1

/**
 * Gives Gson a reusable Type for ShareSnippetDataType1 through the TypeToken superclass.
 */
class ShareType1TypeToken : TypeToken<ShareSnippetDataType1>()

/*
 * Subclassing TypeToken captures PullToRefreshSnippetType1Data as a Type for Gson to parse into.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.pulltorefresh.PullToRefreshSnippetType1Data

class PullToRefreshSnippetType1DataTypeToken : TypeToken<PullToRefreshSnippetType1Data>()

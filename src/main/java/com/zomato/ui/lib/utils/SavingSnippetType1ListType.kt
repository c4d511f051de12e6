/*
 * Keeps the generic SnippetItemListResponse of SavingSnippetDataType1 as a Gson type, which
 * erasure would lose.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.savings.type1.SavingSnippetDataType1

class SavingSnippetType1ListType :
    TypeToken<SnippetItemListResponse<SavingSnippetDataType1>?>()

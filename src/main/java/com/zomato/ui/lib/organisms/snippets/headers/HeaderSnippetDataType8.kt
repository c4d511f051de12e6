package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Gson model for the header snippet type 8 ("header_snippet_type_8"); like its sibling
 * HeaderSnippetDataType7 it is a serializable snippet carrying the common BaseSnippetData fields.
 */
class HeaderSnippetDataType8 : BaseSnippetData(), UniversalRvData, Serializable

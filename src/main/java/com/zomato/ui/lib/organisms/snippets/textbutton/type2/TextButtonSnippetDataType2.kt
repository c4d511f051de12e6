package com.zomato.ui.lib.organisms.snippets.textbutton.type2

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Gson model for "text_button_snippet_type_2": a list item that carries the base snippet fields
 * (identity, accessibility, radii, spacing); no renderer of this type reads more.
 */
class TextButtonSnippetDataType2 : BaseSnippetData(), UniversalRvData

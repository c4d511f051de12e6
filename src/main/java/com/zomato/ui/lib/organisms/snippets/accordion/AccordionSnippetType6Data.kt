package com.zomato.ui.lib.organisms.snippets.accordion

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Gson model for the accordion snippet type 6 ("accordion_snippet_type_6"), parsed as a single
 * object through AccordionSnippetType6Type; it carries the common snippet fields of BaseSnippetData.
 */
class AccordionSnippetType6Data : BaseSnippetData(), UniversalRvData

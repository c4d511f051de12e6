package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type18

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Gson model for one item of the v3 image-text snippet type 18 list
 * ("v3_image_text_snippet_type_18"), read through V3ImageTextType18ListTypeToken and bound by
 * V3ImageTextViewRendererType18; it carries the common snippet fields of BaseSnippetData.
 */
class V3ImageTextSnippetDataType18 : BaseSnippetData(), UniversalRvData, RvItemHelper

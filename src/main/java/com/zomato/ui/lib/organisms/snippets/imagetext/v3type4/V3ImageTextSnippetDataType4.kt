package com.zomato.ui.lib.organisms.snippets.imagetext.v3type4

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Gson model for one item of the v3 image-text snippet type 4 list
 * ("v3_image_text_snippet_type_4"), read through SnippetV3ImageTextType4ResponseType; it carries
 * the common snippet fields of BaseSnippetData.
 */
class V3ImageTextSnippetDataType4 : BaseSnippetData(), UniversalRvData, RvItemHelper

package com.zomato.ui.lib.data.media

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetDataType78
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.V3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.V3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.V3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54

/*
 * The types Gson reads the payload of a [HorizontalHybridData] into, one for each snippet type it
 * supports.
 */

/** The payload type of a "v3_image_text_snippet_type_12" [HorizontalHybridData]. */
class V3ImageTextSnippet12Type : TypeToken<V3ImageTextSnippetDataType12>()

/** The payload type of a "v3_image_text_snippet_type_32" [HorizontalHybridData]. */
class V3ImageTextSnippet32Type : TypeToken<V3ImageTextSnippetDataType32>()

/** The payload type of a "v3_image_text_snippet_type_33" [HorizontalHybridData]. */
class V3ImageTextSnippet33Type : TypeToken<ZV3ImageTextSnippetDataType33>()

/** The payload type of a "v3_image_text_snippet_type_45" [HorizontalHybridData]. */
class V3ImageTextSnippet45Type : TypeToken<V3ImageTextSnippetDataType45>()

/** The payload type of a "v3_image_text_snippet_type_51" [HorizontalHybridData]. */
class V3ImageTextSnippet51Type : TypeToken<V3ImageTextSnippetDataType51>()

/** The payload type of a "v3_image_text_snippet_type_54" [HorizontalHybridData]. */
class V3ImageTextSnippet54Type : TypeToken<V3ImageTextSnippetDataType54>()

/** The payload type of a "v3_image_text_snippet_type_57" [HorizontalHybridData]. */
class V3ImageTextSnippet57Type : TypeToken<ZV3ImageTextSnippetDataType57>()

/** The payload type of a "v2_image_text_snippet_type_69" [HorizontalHybridData]. */
class V2ImageTextSnippet69Type : TypeToken<V2ImageTextSnippetDataType69>()

/** The payload type of a "v2_image_text_snippet_type_70" [HorizontalHybridData]. */
class V2ImageTextSnippet70Type : TypeToken<V2ImageTextSnippetType70Data>()

/** The payload type of a "v2_image_text_snippet_type_78" [HorizontalHybridData]. */
class V2ImageTextSnippet78Type : TypeToken<V2ImageTextSnippetDataType78>()

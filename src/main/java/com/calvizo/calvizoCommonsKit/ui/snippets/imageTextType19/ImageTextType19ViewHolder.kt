package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker

/**
 * The renderer parameter is not stored; the holder only wraps the view.
 */
class ImageTextType19ViewHolder(
    renderer: BaseSnippetRenderer<V3ImageTextSnippetDataType19, ZV3ImageTextSnippetType19>,
    view: View,
) : BaseSnippetRenderer<V3ImageTextSnippetDataType19, ZV3ImageTextSnippetType19>.SnippetItemHolder(view), RvItemMarker

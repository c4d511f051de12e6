/*
 * Model for the image-with-overlapping-text snippet, where every field defaults to null and the
 * view substitutes its own defaults for a missing offset, background colour, corner radii and
 * border.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText

import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * textSectionYOffset is applied as a ConstraintLayout vertical bias, so values from 0 to 1 move
 * the text block from top to bottom.
 */
data class ImageWithOverlappingTextSnippetData(
  val image: ImageData? = null,
  val title: TextData? = null,
  val button: ButtonData? = null,
  val textSectionYOffset: Float? = null,
  val subtitle: TextData? = null,
  val containerBgConfig: BgConfig? = null,
  override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(), UniversalRvData, SpanLayoutConfigOwner

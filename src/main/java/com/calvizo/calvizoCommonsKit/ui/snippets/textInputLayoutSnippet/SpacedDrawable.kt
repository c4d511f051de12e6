package com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable

/**
 * An icon drawn with a fixed space around it: the text field's end icons (clear, search) are
 * wrapped in this so they keep [spacing] pixels from the field's edge and text whatever the
 * icon's own size.
 */
class SpacedDrawable(drawable: Drawable?, spacing: Int) : InsetDrawable(drawable, spacing)

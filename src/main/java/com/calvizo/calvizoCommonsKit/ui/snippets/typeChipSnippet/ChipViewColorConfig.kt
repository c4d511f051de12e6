package com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet

import java.io.Serializable

/**
 * The "color_config" payload of a chip. The chip only carries it along (parsed, copied to the
 * curated chip, kept in bundles); no key of it is read in this code, so it declares none.
 */
class ChipViewColorConfig : Serializable

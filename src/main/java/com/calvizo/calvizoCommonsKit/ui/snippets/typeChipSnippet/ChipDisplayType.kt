package com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet

/**
 * How a chip is drawn; set by code, never parsed. Every chip starts as DEFAULT.
 */
enum class ChipDisplayType {
    DEFAULT
}

package com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet

/**
 * A chip as the chip lists know it: by the identity its title gives it.
 */
interface ChipInterface {
    /**
     * The chip's identity; chips with the same title share it.
     */
    val ID: String
}

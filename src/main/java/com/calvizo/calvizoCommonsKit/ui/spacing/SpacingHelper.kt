package com.calvizo.calvizoCommonsKit.ui.spacing

/**
 * Per-position spacing answers for a list. A page overrides only the answers it knows; every
 * answer left null makes [CalvizoSpacingConfig] fall back to [BaseCalvizoSpacingConfig]'s rule
 * for that position.
 */
open class SpacingHelper {

    /**
     * Spacing between the item at [position] and its neighbours, or null for the base rule.
     */
    open fun getOffset(position: Int): Int? = null

    /**
     * Whether the item at [position] gets side spacing at all, or null for the base rule.
     */
    open fun hasOffset(position: Int): Boolean? = null

    /**
     * Whether the item at [position] gets spacing above it, or null for the base rule.
     */
    open fun hasTopSpacing(position: Int): Boolean? = null

    /**
     * Whether the item at [position] gets spacing below it, or null for the base rule.
     */
    open fun hasBottomSpacing(position: Int): Boolean? = null

    /**
     * Spacing above the item at [position], or null for the base rule.
     */
    open fun getTopSpacing(position: Int): Int? = null

    /**
     * Spacing below the item at [position], or null for the base rule.
     */
    open fun getBottomSpacing(position: Int): Int? = null
}

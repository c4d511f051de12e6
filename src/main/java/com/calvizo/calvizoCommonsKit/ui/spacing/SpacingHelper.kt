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
    open fun getOffset(position: Int): Int? = getItemSpacing(position)

    /**
     * Whether the item at [position] gets side spacing at all, or null for the base rule.
     */
    open fun hasOffset(position: Int): Boolean? = shouldShowDivider(position)

    /**
     * Whether the item at [position] gets spacing above it, or null for the base rule.
     */
    open fun hasTopSpacing(position: Int): Boolean? = shouldAddSpaceAfter(position)

    /**
     * Whether the item at [position] gets spacing below it, or null for the base rule.
     */
    open fun hasBottomSpacing(position: Int): Boolean? = shouldAddSpaceBelow(position)

    /**
     * Spacing above the item at [position], or null for the base rule.
     */
    open fun getTopSpacing(position: Int): Int? = null

    /**
     * Spacing below the item at [position], or null for the base rule.
     */
    open fun getBottomSpacing(position: Int): Int? = null

    /**
     * Page-side name for the spacing between the item at [position] and its neighbours; read
     * through [getOffset]. Null for the base rule.
     */
    open fun getItemSpacing(position: Int): Int? = null

    /**
     * Page-side name for whether the item at [position] gets side spacing; read through
     * [hasOffset]. Null for the base rule.
     */
    open fun shouldShowDivider(position: Int): Boolean? = null

    /**
     * Page-side name for whether the item at [position] starts a section with spacing above it;
     * read through [hasTopSpacing]. Null for the base rule.
     */
    open fun shouldAddSpaceAfter(position: Int): Boolean? = null

    /**
     * Page-side name for whether the item at [position] gets spacing below it; read through
     * [hasBottomSpacing]. Null for the base rule.
     */
    open fun shouldAddSpaceBelow(position: Int): Boolean? = null
}

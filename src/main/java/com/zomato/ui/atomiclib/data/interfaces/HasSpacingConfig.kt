package com.zomato.ui.atomiclib.data.interfaces

/**
 * Snippet data whose spacing and corner radii a list builder sets after parsing.
 */
interface HasSpacingConfig : SpacingConfigHolder, HasSnippetCornerRadius

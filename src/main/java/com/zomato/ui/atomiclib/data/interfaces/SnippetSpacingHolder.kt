package com.zomato.ui.atomiclib.data.interfaces

/**
 * Snippet data with its own spacing config and corner radius config.
 */
interface SnippetSpacingHolder : SpacingConfigHolder, SnippetCornerRadiusHolder

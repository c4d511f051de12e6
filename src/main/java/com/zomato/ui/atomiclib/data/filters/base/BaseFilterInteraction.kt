package com.zomato.ui.atomiclib.data.filters.base

/**
 * Common parent of the interactions of the filter snippets; each filter type adds its callbacks.
 */
interface BaseFilterInteraction

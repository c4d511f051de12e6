package com.zomato.ui.atomiclib.data.interfaces

/**
 * Snippet data whose card may be drawn with a shadow (see [HasShadowConfig]).
 */
interface SnippetDataContract : HasShadowConfig

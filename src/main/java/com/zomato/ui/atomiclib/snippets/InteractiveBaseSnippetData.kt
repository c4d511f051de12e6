package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem

/**
 * Base for snippet data that reacts to taps: on top of BaseSnippetData it carries a click action
 * (AccessibleItem) and the secondary actions fired with it (SecondaryActionsProvider).
 */
abstract class InteractiveBaseSnippetData : BaseSnippetData(), AccessibleItem, SecondaryActionsProvider

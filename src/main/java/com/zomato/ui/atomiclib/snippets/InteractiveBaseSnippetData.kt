package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.IdentificationAware

/**
 * Base for snippet data that reacts to taps: on top of BaseSnippetData it carries a click action
 * (AccessibleItem) and the secondary actions fired with it (SecondaryActionsProvider).
 */
abstract class InteractiveBaseSnippetData : BaseSnippetData(), AccessibleItem, SecondaryActionsProvider, IdentificationAware {
    /**
     * Set on the client (by curators and transformers) to drop the press animation of the snippet.
     */
    override var shouldRemoveStateListAnimator: Boolean = false
}

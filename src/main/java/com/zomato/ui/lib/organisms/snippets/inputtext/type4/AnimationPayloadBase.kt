package com.zomato.ui.lib.organisms.snippets.inputtext.type4

/**
 * Payloads that change a [ZInputTextType4] card in place, without a full rebind.
 */
sealed class AnimationPayloadBase {

    /**
     * Switches the card into edit mode when [isEditable] is true, or collapses it to its
     * read-only amount display when false (see [ZInputTextType4.updateEditableState]).
     */
    data class AnimationPayload(val isEditable: Boolean) : AnimationPayloadBase()
}

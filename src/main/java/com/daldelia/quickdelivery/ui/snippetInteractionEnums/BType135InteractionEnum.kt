/*
 * Holds one interaction constant, CANCEL_ORDER, with no fields or behaviour.
 */
package com.daldelia.quickdelivery.ui.snippetInteractionEnums

enum class BType135InteractionEnum {
    CANCEL_ORDER
}

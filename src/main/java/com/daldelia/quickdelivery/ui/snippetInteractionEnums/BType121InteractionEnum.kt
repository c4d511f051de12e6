/*
 * Names the two tip interactions the code distinguishes: a tip added and a tip removed.
 */
package com.daldelia.quickdelivery.ui.snippetInteractionEnums

enum class BType121InteractionEnum {
        TIP_ADDED, TIP_REMOVED
}

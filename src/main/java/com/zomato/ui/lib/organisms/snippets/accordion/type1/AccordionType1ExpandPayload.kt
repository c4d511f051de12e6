package com.zomato.ui.lib.organisms.snippets.accordion.type1

/**
 * Payload that expands ([shouldExpand] true) or collapses an accordion snippet of type 1 without a
 * full rebind; a null flag leaves it as it is.
 */
data class AccordionType1ExpandPayload(val shouldExpand: Boolean? = null)

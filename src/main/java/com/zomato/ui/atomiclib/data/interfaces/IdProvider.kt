package com.zomato.ui.atomiclib.data.interfaces

/**
 * Snippet data found by its id when an update for it arrives.
 */
interface IdProvider : IdentifiableData

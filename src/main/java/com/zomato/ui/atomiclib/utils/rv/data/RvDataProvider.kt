package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Marks snippet data that brings the items of a nested recycler view of its own (a card's carousel
 * or info list), so holders can tell such data apart; it asks for no members.
 */
interface RvDataProvider

package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * Marks snippet data that the list helpers (spacing rules, item decorations) treat as a regular
 * list item. Spacing code checks for it with `is RvItemHelper`.
 */
interface RvItemHelper

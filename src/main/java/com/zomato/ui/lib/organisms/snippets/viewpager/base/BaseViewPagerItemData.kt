package com.zomato.ui.lib.organisms.snippets.viewpager.base

import java.io.Serializable

/**
 * Common type of the pages of the view pager snippets (types 3 to 6), so a pager adapter can hold
 * the items of any of them; Serializable so the snippet data carrying them can be saved.
 */
abstract class BaseViewPagerItemData : Serializable

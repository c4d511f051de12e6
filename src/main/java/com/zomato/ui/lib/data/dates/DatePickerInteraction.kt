package com.zomato.ui.lib.data.dates

/**
 * The interaction of a [DatePickerType1]: the type its creators hand it. The picker's date buttons
 * run their own click actions, so the picker calls nothing on it.
 */
interface DatePickerInteraction

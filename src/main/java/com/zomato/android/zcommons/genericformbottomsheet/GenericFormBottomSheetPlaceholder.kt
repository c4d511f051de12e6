/*
 * Declares an empty class with no members or behaviour.
 */
package com.zomato.android.zcommons.genericformbottomsheet

class GenericFormBottomSheetPlaceholder

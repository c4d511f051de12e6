package com.zomato.android.zcommons.genericbottomsheet

/**
 * The party a generic bottom sheet's view model reports to ([BaseGenericBottomSheetVMImpl.interactor]);
 * nothing in the sheet calls it yet, so it declares no callbacks.
 */
interface BaseGenericBottomSheetInteractor

package com.zomato.ui.atomiclib.utils.recycler

/** The view model of one list row of an [ItemRenderer]: it puts each item it is given on the row's views. */
abstract class ItemViewModel : ItemBinder<Any?>

package com.zomato.ui.atomiclib.utils.rv.mvvm;

/**
 * An item of a multi-type list that names its view type; Kotlin code reads it as {@code type}.
 */
public interface RecyclerItem {

    int getType();
}

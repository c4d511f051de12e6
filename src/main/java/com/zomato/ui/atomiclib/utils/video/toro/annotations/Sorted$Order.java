/*
 * Names three orderings a collection may carry: ascending, descending or unsorted.
 */
package com.zomato.ui.atomiclib.utils.video.toro.annotations;

public enum Sorted$Order {
    ASCENDING, DESCENDING, UNSORTED
}

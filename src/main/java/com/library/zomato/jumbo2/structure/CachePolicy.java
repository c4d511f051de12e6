/*
 * Two cache choices: none, or first in, first out.
 */
package com.library.zomato.jumbo2.structure;

public enum CachePolicy {
    NONE,
    FIFO
}

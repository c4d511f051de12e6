/*
 * An Updatable that also carries a mutable integer loop count.
 */
package com.calvizo.calvizoCommonsKit.base

interface LoopingUpdatable : Updatable{
    var loopingCount: Int
}

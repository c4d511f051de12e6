/*
 * An empty interface; implementers gain no members through it.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface IndicatorProvider

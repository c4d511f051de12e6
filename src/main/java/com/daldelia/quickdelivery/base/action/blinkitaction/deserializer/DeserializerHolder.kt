/*
 * Declares a singleton object that has no members or state.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction.deserializer

object DeserializerHolder

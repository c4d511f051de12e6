/*
 * Joins the per-Context flag setter and the map provider into one interface.
 */
package com.daldelia.quickdelivery.base.init

interface ContextFlagMapProvider : ContextFlagSetter, MapProvider

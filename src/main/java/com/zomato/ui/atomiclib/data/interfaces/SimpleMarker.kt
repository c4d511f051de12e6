/*
 * An empty marker interface with no members.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface SimpleMarker

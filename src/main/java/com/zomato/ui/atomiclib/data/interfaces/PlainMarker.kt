/*
 * An empty marker interface; HeaderDataSource accepts it as extra click-action data.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface PlainMarker

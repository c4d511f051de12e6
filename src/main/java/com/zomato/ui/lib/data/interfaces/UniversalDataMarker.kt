/*
 * Declares an empty marker interface used to tag data types.
 */
package com.zomato.ui.lib.data.interfaces

interface UniversalDataMarker

/*
 * Declares no members, so implementers gain only this shared supertype.
 */
package com.zomato.ui.lib.utils

interface EmptyMarker

/*
 * Combines HasBgColor's ImageData with VideoGestureListener into one type.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface SnippetContentData: HasBgColor, VideoGestureListener

/*
 * Has no members, so implementing it only tags a type.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

interface SpanAwareMarker

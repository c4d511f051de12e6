/*
 * Empty marker interface that declares no members and only supplies a type.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

interface RvItemMarker

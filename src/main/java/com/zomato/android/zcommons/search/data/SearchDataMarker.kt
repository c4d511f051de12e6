/*
 * An empty marker interface that gives implementers no members to provide.
 */
package com.zomato.android.zcommons.search.data

interface SearchDataMarker

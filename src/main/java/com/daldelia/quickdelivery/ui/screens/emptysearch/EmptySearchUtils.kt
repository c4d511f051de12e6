/*
 * Declares a class with no members, state or behavior.
 */
package com.daldelia.quickdelivery.ui.screens.emptysearch

class EmptySearchUtils

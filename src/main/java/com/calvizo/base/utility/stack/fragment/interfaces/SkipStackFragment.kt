/*
 * Marker with no members; FragmentStackChangeManager ignores any fragment that implements it.
 */
package com.calvizo.base.utility.stack.fragment.interfaces

interface SkipStackFragment

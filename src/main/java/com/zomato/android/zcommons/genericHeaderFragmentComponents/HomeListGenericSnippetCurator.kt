/*
 * Declares an open, empty class that subclasses may extend.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

open class HomeListGenericSnippetCurator  {

}

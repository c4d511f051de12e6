package com.zomato.android.zcommons.tabbed.data

import java.io.Serializable

/**
 * Base of the header data that the search page shows above its results (SearchHeaderData is the
 * one in use); the home data carries it as searchSnippetHeaderData.
 */
open class SearchSnippetHeaderData : Serializable

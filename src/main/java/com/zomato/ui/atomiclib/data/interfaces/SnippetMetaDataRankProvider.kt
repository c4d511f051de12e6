package com.zomato.ui.atomiclib.data.interfaces

/**
 * Marks snippet data whose position in its list is reported with the snippet's metadata. It adds
 * no members: the data's own metadata carries what is reported.
 */
interface SnippetMetaDataRankProvider

/*
 * Declares an empty data type that can sit in universal recycler lists.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.dummyGenericCwBaseSnippet

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class DummyGenericCwBaseSnippetData : UniversalRvData

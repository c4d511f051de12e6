/*
 * Gson TypeToken subclass whose generic superclass carries CwBaseSnippetModel, so Gson can read
 * that type at runtime.
 */
package com.daldelia.quickdelivery.ui.pagetransformer.transformers.receiverDetails

import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.google.gson.reflect.TypeToken

class nestedSnippetCloneType : TypeToken<CwBaseSnippetModel>()

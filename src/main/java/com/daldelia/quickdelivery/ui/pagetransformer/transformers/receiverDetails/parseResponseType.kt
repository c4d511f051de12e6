/*
 * Gson TypeToken subclass whose generic superclass carries CwBasePageResponse, so Gson can read
 * the full type at runtime.
 */
package com.daldelia.quickdelivery.ui.pagetransformer.transformers.receiverDetails

import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.google.gson.reflect.TypeToken

class parseResponseType : TypeToken<CwBasePageResponse>()

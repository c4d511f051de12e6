/*
 * Gson TypeToken subclass whose generic superclass lets Gson see BaseTrackingData at runtime.
 */
package com.daldelia.quickdelivery.ui.pagetransformer.transformers.receiverDetails

import com.google.gson.reflect.TypeToken
import com.daldelia.blinkitanalytics.base.BaseTrackingData

class carouselTrackingJsonType : TypeToken<BaseTrackingData>()

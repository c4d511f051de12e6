package com.calvizo.calvizoCommonsKit.models.base

import com.daldelia.blinkitanalytics.base.RawTrackingData

interface ITemplateTracking {
  fun getTemplateId(): String?
  fun getTracking(): RawTrackingData?
}

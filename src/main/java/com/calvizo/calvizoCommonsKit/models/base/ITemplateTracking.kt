/*
 * Contract for models that expose a template id and raw tracking data; either may be null.
 */
package com.calvizo.calvizoCommonsKit.models.base

import com.daldelia.blinkitanalytics.base.RawTrackingData

interface ITemplateTracking {
  val templateId: String?
  val tracking: RawTrackingData?
}

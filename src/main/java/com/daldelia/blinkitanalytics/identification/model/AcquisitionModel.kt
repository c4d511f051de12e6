package com.daldelia.blinkitanalytics.identification.model

/**
 * Holds the acquisition details for a user.
 *
 * @property source Source of the campaign.
 * @property campaign Marketing campaign.
 * @property medium Marketing medium.
 * @property referrer Referrer of the user.
 */
data class AcquisitionModel(
    val source: String?,
    val campaign: String?,
    val medium: String?,
    val referrer: String?
)

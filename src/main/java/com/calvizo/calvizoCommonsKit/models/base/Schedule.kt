/*
 * Serializable timing settings read from JSON: a start offset and a duration in minutes, plus an
 * optional recurrence expression.
 */
package com.calvizo.calvizoCommonsKit.models.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both integer fields end up as 0 when their keys are missing from the JSON.
 */
data class Schedule(@SerializedName("offset_in_mins") @Expose val offsetInMins: Int = 0,
                    @SerializedName("recurrence_expr") @Expose val recurrenceExpr: String? = null,
                    @SerializedName("duration_in_mins") @Expose val durationInMins: Int = 0) : Serializable

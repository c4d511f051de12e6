/*
 * Carries three nullable integers, offset, top and bottom, with data-class value equality.
 */
package com.calvizo.calvizoCommonsKit.ui.spacing.models

data class SpacingConfigModel(val offset: Int?, val top: Int?, val bottom: Int?)

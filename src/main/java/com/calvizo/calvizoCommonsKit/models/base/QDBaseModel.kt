package com.calvizo.calvizoCommonsKit.models.base

import java.io.Serializable

/**
 * The model a deeplink resolves to: a page, a bottom sheet or another destination. It travels to
 * the opened screen as the "model" extra, so it is serializable.
 */
interface QDBaseModel : Serializable

/*
 * Outcome of a request; NONE is the RequestDataModel default before any result.
 */
package com.daldelia.quickdelivery.ui.screens.search.models

enum class RequestResponseStatus { NONE, SUCCESS, FAILURE }

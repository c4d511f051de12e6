/*
 * Interface with no members, typed by a Serializable R; it is taken as the polling manager's
 * optional listener.
 */
package com.calvizo.network.polling.interfaces

import java.io.Serializable

interface PollingListener<R: Serializable>

/*
 * Interface with no members, typed by a Serializable R; it is taken as the polling manager's
 * provider.
 */
package com.calvizo.network.polling.interfaces

import java.io.Serializable

interface PollingDataProvider<R>
where R : Serializable

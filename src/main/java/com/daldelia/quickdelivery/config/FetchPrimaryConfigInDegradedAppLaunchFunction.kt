/*
 * Wraps the receiver's degraded-launch primary-config fetch as a suspending three-argument
 * function value, forwarding each call to it and reporting that member reference as its delegate.
 */
package com.daldelia.quickdelivery.config

import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.models.LocationDetails
import com.daldelia.quickdelivery.config.constants.FetchConfigState
import kotlin.jvm.internal.FunctionAdapter

internal class FetchPrimaryConfigInDegradedAppLaunchFunction(
  @JvmField val receiver: ConfigCall
) : suspend (FetchConfigState, LocationDetails, Address?) -> Unit, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> =
    receiver::fetchPrimaryConfigInDegradedAppLaunch

  /**
   * Arguments pass straight through in order: state, location, optional address.
   */
  override suspend fun invoke(
    p1: FetchConfigState,
    p2: LocationDetails,
    p3: Address?
  ) = receiver.fetchPrimaryConfigInDegradedAppLaunch(p1, p2, p3)
}

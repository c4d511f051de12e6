/*
 * Holds a test on UniversalRvData items together with a nullable payload of any type.
 */
package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class BridgePayload(val predicate: (universalRvData: UniversalRvData) -> Boolean, val payload: Any?) : Serializable

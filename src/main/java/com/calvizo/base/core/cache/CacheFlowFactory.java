/*
 * Supplies a MutableStateFlow for a BaseCache, with variant choosing how. Variant 0 wraps
 * fetchData() in a new flow. Any other value returns the flow that getCacheFlow() already holds,
 * cast to MutableStateFlow.
 */
package com.calvizo.base.core.cache;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CacheFlowFactory implements Function0 {
    public final int variant;
    public final BaseCache cache;

    public CacheFlowFactory(BaseCache baseCache, int variant) {
        this.variant = variant;
        this.cache = baseCache;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return StateFlowKt.MutableStateFlow(this.cache.fetchData());
            default:
                BaseCache baseCache = this.cache;
                MutableStateFlow flow;
                // Reading under the cache's lock keeps this read from interleaving with any other
                // block synchronized on the same lock object.
                synchronized (baseCache.getLock()) {
                    flow = (MutableStateFlow) baseCache.getCacheFlow().getValue();
                }
                return flow;
        }
    }
}

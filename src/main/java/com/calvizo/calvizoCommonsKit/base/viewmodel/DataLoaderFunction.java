package com.calvizo.calvizoCommonsKit.base.viewmodel;

import kotlin.jvm.functions.Function0;

/**
 * Deferred call that holds an event name and a timestamp and builds a curation metric event only
 * when invoked.
 */
public final class DataLoaderFunction implements Function0 {
    public final String $event;
    public final long $timestamp;

    public DataLoaderFunction(String event, long timestamp) {
        this.$event = event;
        this.$timestamp = timestamp;
    }

    @Override
    public final Object invoke() {
        // The stored values go out in the reverse of constructor order, timestamp first and then
        // event.
        return BaseRvDataHolderImpl.createCurationMetricEvent(this.$timestamp, this.$event);
    }
}

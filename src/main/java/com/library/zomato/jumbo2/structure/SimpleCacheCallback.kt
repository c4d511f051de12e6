package com.library.zomato.jumbo2.structure

/**
 * Base of the callbacks that the event cache hands to its insert task, run on the insert worker
 * once the row is written (SyncTriggerCallback decides from there whether to sync).
 */
abstract class SimpleCacheCallback

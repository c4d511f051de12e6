package com.zomato.commons.events;

/**
 * The type of an event on the EventBus: subscribers and publishers meet on its key. A null key
 * is ignored by the bus. Kotlin code reads it as the property {@code key}.
 */
public interface EventKey {

    String getKey();
}

/*
 * Holds a single XML resource id, 0x7F170005, as a static int.
 */
package com.calvizo.monitoring;

public final class R$xml {

    public static int ga_ad_services_config = 0x7F170005;

    private R$xml() {}
}

/*
 * Holds integer resource ids as mutable static ints sharing the high half 0x7F0B; the private
 * constructor keeps the class uninstantiable.
 */
package com.calvizo.monitoring;

public final class R$integer {

    public static int abc_config_activityDefaultDur = 0x7F0B0000;
    public static int abc_config_activityShortDur = 0x7F0B0001;
    public static int cancel_button_image_alpha = 0x7F0B0004;
    public static int config_tooltipAnimTime = 0x7F0B0005;
    public static int google_play_services_version = 0x7F0B000B;
    public static int status_bar_notification_info_maxnum = 0x7F0B0049;

    private R$integer() {}
}

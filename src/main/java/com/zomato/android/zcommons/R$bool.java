/*
 * Holds boolean resource identifiers as static int fields; each is an identifier to look up, not
 * the boolean value itself.
 */
package com.zomato.android.zcommons;

public final class R$bool {
    /**
     * Non-final statics, so they are not compile-time constants; values ascend from 2131034112
     * here to 2131034120 at the end.
     */
    public static int abc_action_bar_embed_tabs = 2131034112;
    public static int abc_config_actionMenuItemAllCaps = 2131034113;
    public static int enable_system_alarm_service_default = 2131034115;
    public static int enable_system_foreground_service_default = 2131034116;
    public static int enable_system_job_service_default = 2131034117;
    public static int mtrl_btn_textappearance_all_caps = 2131034118;
    public static int shouldEnableTranslucentProperty = 2131034119;
    public static int workmanager_test_configuration = 2131034120;
    
    private R$bool() {
        super();
    }
}

package com.talratia.taz.text;

/**
 * The texts of the device-risk helpers: log messages, and the names of the Android services, permissions,
 * settings, intents and framework members they use.
 */
public enum Strings {
    tag_taz("taz"),
    enter("enter"),
    timeout("timeout"),
    view("View"),
    acc_attach("attaching to the current activity"),
    acc_attach_act("attached to "),
    acc_attach_failed("attaching failed: "),
    acc_init_started("click watcher started, trigger after "),
    acc_scn_disabled("screen watching disabled"),
    acc_set_lis_failed("setting the listener failed on view "),
    acc_trigger_mal("slow click on view "),
    acc_trigger_ok("click on view "),
    acc_wire_fail("wiring failed: "),
    acc_wire_lis("wiring the listener of view "),
    acc_wire_skip("view already wired"),
    class_gl_play_service_utils("com.google.android.gms.common.GooglePlayServicesUtil"),
    method_isgoogleplay_available("isGooglePlayServicesAvailable"),
    context_connectivity_service("connectivity"),
    context_sensor_service("sensor"),
    default_device_id_dict("default"),
    err_unknown_java_thread_id("unknown java thread id "),
    failed_register_location("failed to register for location updates"),
    field_listener_info("mListenerInfo"),
    field_onclick_listener("mOnClickListener"),
    field_ontouch_listener("mOnTouchListener"),
    glocation_failed_retrive("failed to retrieve the location"),
    intent_boot_completed("android.intent.action.BOOT_COMPLETED"),
    motion_failed_register("failed to register the motion sensors"),
    motion_failed_retrive("failed to retrieve the motion"),
    permission_coarse_location("android.permission.ACCESS_COARSE_LOCATION"),
    permission_fine_location("android.permission.ACCESS_FINE_LOCATION"),
    settings_install_non_market_apps("install_non_market_apps"),
    using_googleplay_srv("using Google Play services location"),
    using_location_manager("using the location manager");

    private final String text;

    Strings(String text) {
        this.text = text;
    }

    public String get() {
        return text;
    }
}

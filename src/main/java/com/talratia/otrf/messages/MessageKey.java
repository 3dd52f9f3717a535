/*
 * Turns each enum constant into display text by passing its default text to Localizer.find on the
 * first request and remembering the outcome in a map shared by all constants. The public entry
 * point checks that map first. It falls back to the constant's own default text when the lookup
 * returns null, and it stores whichever text it settles on, so later calls for the same constant
 * skip the lookup. Nothing in the enum removes entries from the map, so the first answer for a key
 * is kept for as long as the class stays loaded.
 */
package com.talratia.otrf.messages;

import java.util.HashMap;
import java.util.Map;

/**
 * Message keys shared by several components. Each key's text is looked up through {@link Localizer}
 * and cached; if no text is found, the default text is used.
 */
public enum MessageKey {

    /**
     * Each constant's argument becomes its defaultText, which serves both as the input to
     * Localizer.find and as the fallback text; the constant's name itself is not passed to the
     * lookup.
     */
    error(""),
    refl_package_info(""),
    refl_telephony_manager(""),
    refl_x509certificate(""),
    refl_build_info(""),
    refl_service_info(""),
    shell_cmd_failed(""),
    shell_cmd(""),
    shell_cmd_skip_summary(""),
    could_not_find(""),
    android_manifest_xml(""),
    invalid_xml_name(""),
    libwebviewchromium_so(""),
    com_google_android_webview(""),
    config_webview_packagename(""),
    android_os_systemproperties(""),
    get_active_password_quality(""),
    password_quality_pattern(""),
    password_quality_pin(""),
    password_quality_password(""),
    password_quality_face_unlock(""),
    is_lockscreen_disabled(""),
    pin_pattern_password(""),
    slider_none(""),
    get_total_cpu_percent(""),
    no_telephony_manager(""),
    call_in_progress_no_telephony_manager(""),
    call_in_progress_returned(""),
    call_state_idle(""),
    call_state_running(""),
    call_state_offhook(""),
    call_state_unknown(""),
    location_not_granted(""),
    permission_coarse_location(""),
    permission_fine_location(""),
    permission_access_background_location(""),
    permission_use_fingerprint(""),
    permission_bluetooth(""),
    class_lock_pattern_utils(""),
    class_process_cpu_tracker(""),
    class_activity_thread(""),
    class_package_manager(""),
    class_activity_manager_native(""),
    class_advertising_id_client(""),
    no_subscriber_manager(""),
    method_current_activity_thread(""),
    method_get_package_manager(""),
    method_get_default(""),
    method_get_advertising_idinfo(""),
    intent_custom_alert_dialog(""),
    getPackageInfoFailed_SS(""),
    getPackageInfoCallSplit(""),
    failedFindAccessibilityServ_SS(""),
    no_power_manager_found(""),
    no_keyguard_manager_found(""),
    no_fingerprint_manager_found(""),
    webview_not_found(""),
    webview_code_version_IntStr(""),
    sha_256(""),
    utf_8(""),
    key_prefix(""),
    x509(""),
    yes(""),
    no(""),
    ringing(""),
    str_true(""),
    str_false(""),
    str_none(""),
    slider(""),
    wlan0(""),
    pkcs12(""),
    tls(""),
    rsa(""),
    ssid(""),
    bssid(""),
    mac_address(""),
    mPackages(""),
    init_str(""),
    device_name(""),
    device_id(""),
    device_serial_number(""),
    device_id_failed(""),
    build_get_serial_permission(""),
    wifi_manager_not_found(""),
    wifi_no_information(""),
    wifi_no_network(""),
    wifi_disconnected(""),
    ril_ecclist(""),
    ro_ril_ecclist(""),
    check_self_permission(""),
    permission_to_op(""),
    app_ops_service(""),
    get_system_service(""),
    note_proxy_opnothrow(""),
    attempt_request_without_proxy(""),
    last_error_text(""),
    could_note_decode_arsc(""),
    config_size_less_28(""),
    invalid_chunk_type(""),
    invalid_xml_filename(""),
    account_names(""),
    account_emails(""),
    contact_list_names(""),
    err_get_package_name(""),
    err_get_package_info(""),
    err_get_app_info(""),
    err_find_package(""),
    err_find_resource(""),
    err_load_manifest(""),
    err_xml_parser(""),
    err_get_xml_value_android(""),
    err_get_xml_value_io(""),
    err_get_xml_value_xmlparse(""),
    err_no_window_manager(""),
    err_permission_location_area_code(""),
    err_activity_thread_num_packages(""),
    err_get_cpu_since26(""),
    err_get_cpu_before26(""),
    err_get_screen_brightness(""),
    err_get_mac_address(""),
    err_get_ip_address(""),
    info_no_access_background_location_granted(""),
    location_area_id(""),
    get_camera_pxlsize_returned(""),
    get_camera_resolution_returned(""),
    get_camera_idlist_illegal_argument(""),
    get_camera_idlist_cameraaccess(""),
    get_camera_mega_pixel_size_returned(""),
    get_camera_mega_pixel_size_err(""),
    camera_permisson_not_defined(""),
    res_values_xml_serializable(""),
    empty_xml_title(""),
    xml_tag_action(""),
    xml_tag_name(""),
    xml_tag_assets(""),
    xml_tag_res_raw(""),
    xml_tag_res(""),
    advertising_get_id(""),
    advertising_get_id_failed(""),
    getId(""),
    proxy_verify_failed(""),
    proxy_verify_unable(""),
    network_request_aborted(""),
    http_agent(""),
    os_version(""),
    proxy_authorization(""),
    http_post(""),
    http_put(""),
    http_get(""),
    wrong_password(""),
    ssl_open_cert_with_password(""),
    ssl_failed_to_load_cert(""),
    ssl_cert_password_wrong(""),
    ssl_public_key(""),
    ssl_pining_validation_success(""),
    ssl_pining_validation_failed("");

    /**
     * Static, so one map is shared by every constant; it is keyed by constant and holds the text
     * first resolved for it, including fallbacks, which means a lookup that returned null is not
     * retried.
     */
    private static Map<MessageKey, String> cache = new HashMap<MessageKey, String>();

    /**
     * Assigned once by the constructor and read by localize in two roles: as the query handed to
     * Localizer.find and as the result when that query yields null.
     */
    private String defaultText;

    MessageKey(String defaultText) {
        this.defaultText = defaultText;
    }

    /**
     * Get the text associated with this key. The text found through the {@link Localizer} is returned;
     * if none is found, the default text is returned. Results are cached.
     * @see Localizer
     * @return the found or default text, never null
     */
    public final String localize(){
        String result = "";
        // The test uses containsKey rather than a null check on get, so any stored entry counts as
        // a hit, including a null value; the final null check below covers that case.
        if (cache.containsKey(this)){
            result = cache.get(this);
        } else {
            // Reached only on the first call for this constant, because both branches below store
            // an entry, so at most one lookup happens per key.
            result = Localizer.find(defaultText);

            if(result!=null){
                cache.put(this,result);
            }else{
                // A null lookup result falls back to the default text, and that text is cached
                // too. For example, the first localize() on a key with no localized text calls
                // Localizer.find once, and a second call returns the default straight from the
                // map.
                result = defaultText;
                cache.put(this,defaultText);

            }
        }

        // Backs the documented never-null contract: even if a null ever reached the map or the
        // default text, callers receive an empty string instead.
        if(result==null){
            result = "";
        }
        return result;
    }



    private String resolveCached() {
        String result;
        if (cache.containsKey(this)) {
            result = cache.get(this);
        } else {
            result = Localizer.find(defaultText);
            if (result != null) {
                cache.put(this, result);
            } else {
                result = defaultText;
                cache.put(this, result);
            }
        }
        return result;
    }
}

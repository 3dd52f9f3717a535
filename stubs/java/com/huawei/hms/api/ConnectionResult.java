/* Stand-in for Huawei HMS core (com.huawei.hms.api), which no registry serves: the answers of the availability check. */
package com.huawei.hms.api;

public class ConnectionResult {

    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}

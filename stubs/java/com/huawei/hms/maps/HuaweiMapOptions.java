/* Stand-in for Huawei HMS maps (com.huawei.hms.maps), which no registry serves: the options a map is made with (none are read). */
package com.huawei.hms.maps;

public class HuaweiMapOptions {
}

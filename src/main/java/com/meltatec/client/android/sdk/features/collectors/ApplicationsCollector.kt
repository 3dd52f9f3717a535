/*
 * Builds a list of installed non-system packages, each with its label, package name and the
 * permissions it has been granted. collect() queries the package manager once with
 * GET_PERMISSIONS, so each PackageInfo carries its requested permissions and their flags. The
 * private helpers then drop system apps and permissions that are not granted. Like the other
 * static collectors it runs once: isEnabled is cleared in finally, and any error is logged and
 * yields null.
 */
package com.meltatec.client.android.sdk.features.collectors

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.meltatec.client.android.sdk.core.Utils
import com.meltatec.client.android.sdk.core.logging.Log
import com.meltatec.client.android.sdk.features.ConfigKeys
import com.meltatec.client.android.sdk.features.Feature
import com.meltatec.client.android.sdk.features.FeatureDataBuilder
import org.json.JSONArray

/**
 * Collects information regarding installed applications on the device.
 */
class ApplicationsCollector(
    builder: FeatureDataBuilder,
    private val packageManager: PackageManager,
    private val utils: Utils
) : Feature(Feature.Scope.SESSION, builder = builder) {

    override val group: String get() = "static_fields"
    override val name: String get() = "applications"
    override val configKey: ConfigKeys get() = ConfigKeys.isApplications

    override fun collect(): JSONArray? {
        if (!isEnabled) return null

        try {
            Log.logger.debug("collecting $name")
            // Holds one built application entry per kept package, and the whole list becomes the
            // static field's value.
            val permissionsList = ArrayList<Any>()
            val applications = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS)
            for (packageInfo in applications) {
                // Packages with a null versionName are skipped along with system apps; of three
                // packages where one is a system app and one lacks a versionName, only one entry
                // is built.
                if (!isSystemApplication(packageInfo) && packageInfo.versionName != null) {
                    val applicationName =
                        packageManager.getApplicationLabel(packageInfo.applicationInfo).toString()
                    val packageName = packageInfo.packageName
                    val permissions = getPermissions(packageInfo)
                    permissionsList.add(
                        builder.buildApplication(
                            applicationName,
                            packageName,
                            permissions
                        )
                    )
                }
            }
            // An empty list is still returned, not null, when every package was filtered out.
            return builder.buildStatic(name, permissionsList)
        } catch (ex: Throwable) {
            Log.logger.error("error collecting installed applications", ex)
        } finally {
            isEnabled = false
        }

        return null
    }

    /**
     * Filters the permissions by considering only the permissions that were granted.
     */
    private fun getPermissions(packageInfo: PackageInfo): List<String> {

        // Stays empty, never null, when nothing was requested or granted.
        val filteredPermissions = mutableListOf<String>()

        if (hasPermissions(packageInfo)) {
            // Indexes are used because the grant flag for requestedPermissions[i] sits at
            // requestedPermissionsFlags[i].
            packageInfo.requestedPermissions.forEachIndexed { index, _ ->
                if (isPermissionGranted(packageInfo, index)) {
                    val permission = packageInfo.requestedPermissions[index]
                    filteredPermissions.add(permission)
                }
            }
        }

        return filteredPermissions
    }

    /**
     * Checks whether the given package info has permissions.
     */
    private fun hasPermissions(packageInfo: PackageInfo): Boolean {
        // A null array, meaning no permissions were requested, is treated the same as an empty
        // one.
        return packageInfo.requestedPermissions?.isNotEmpty() ?: false
    }

    /**
     * Checks whether the permission in the given index is granted.
     */
    @SuppressLint("NewApi")
    private fun isPermissionGranted(packageInfo: PackageInfo, index: Int): Boolean {
        // Below JELLY_BEAN every requested permission counts as granted; the NewApi suppression
        // covers the flags field, which is read only inside this branch.
        if (utils.isVersionGreaterOrEqualTo(Build.VERSION_CODES.JELLY_BEAN)) {
            val requestedPermissionsFlags = packageInfo.requestedPermissionsFlags
            // The size check stops a missing or shorter flags array from throwing; such indexes
            // count as not granted.
            if (requestedPermissionsFlags != null && requestedPermissionsFlags.size > index) {
                // A flags value containing REQUESTED_PERMISSION_GRANTED plus other bits is nonzero
                // after masking and counts as granted; a value without that bit masks to 0 and
                // does not.
                return (requestedPermissionsFlags[index] and PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0
            }

            return false
        }
        return true
    }

    /**
     * Checks whether the given package info is a system application
     */
    private fun isSystemApplication(packageInfo: PackageInfo): Boolean {
        // Infix and binds tighter than !=, so the flags are masked first and the result is
        // compared with zero.
        return packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
    }

}

/*
 * Reads the SIM's country code, operator code and operator name from the telephony service and
 * hands them to the builder as a sim_data entry. The operator code is split into MCC and MNC
 * integers first. Each call attempts collection at most once while the feature is enabled.
 */
package com.meltatec.client.android.sdk.features.collectors

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager

import com.meltatec.client.android.sdk.core.logging.Log
import com.meltatec.client.android.sdk.features.ConfigKeys
import com.meltatec.client.android.sdk.features.Feature
import com.meltatec.client.android.sdk.features.FeatureDataBuilder

import org.json.JSONArray

internal class SimDataCollector(application: Application, builder: FeatureDataBuilder) :
    Feature(Feature.Scope.SESSION,
        null,
        builder) {
    private val telephonyManager =
        application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    override val name: String
        get() = "sim_data"

    override val group: String
        get() = "static_fields"

    override val configKey: ConfigKeys
        get() = ConfigKeys.enableSimDataFeature

    override fun collect(): JSONArray? {
        if (!isEnabled) return null
        Log.logger.debug("collecting $name")
        try {
            val countryIso = telephonyManager.simCountryIso
            val operator = telephonyManager.simOperator
            val operatorName = telephonyManager.simOperatorName

            // For an operator string such as "310260", getMcc yields 310 and getMnc yields 260. A
            // null or empty string gives -1 for both.
            val mcc = getMcc(operator)
            val mnc = getMnc(operator)
            return builder.buildSimData(operatorName, mcc, mnc, countryIso)
        } catch (t: Throwable) {
            Log.logger.error("Error collecting feature $t")
        } finally {
            // Disabling in finally runs after success or failure, so later calls return null at
            // the check above.
            isEnabled = false
        }
        return null
    }

    /**
     * A code shorter than three characters or containing non-digits makes substring or parseInt
     * throw, which collect catches and turns into a null result.
     */
    private fun getMcc(operator: String?): Int {
        return if (operator.isNullOrEmpty()) {
            -1
        } else {
            Integer.parseInt(operator.substring(0, 3))
        }
    }

    private fun getMnc(operator: String?): Int {
        return if (operator.isNullOrEmpty()) {
            -1
        } else {
            Integer.parseInt(operator.substring(3))
        }
    }
}

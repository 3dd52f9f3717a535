package com.meltatec.client.android.sdk.features.collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.meltatec.client.android.sdk.core.ApplicationCache;
import com.meltatec.client.android.sdk.core.Utils;
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException;
import com.meltatec.client.android.sdk.core.os.HardwareService;
import com.meltatec.client.android.sdk.data.JsonBuffer;
import com.meltatec.client.android.sdk.events.ApplicationMaximizedEvent;
import com.meltatec.client.android.sdk.events.ApplicationMinimizingEvent;
import com.meltatec.client.android.sdk.events.ContextChangedEvent;
import com.meltatec.client.android.sdk.events.EventsSubscriber;
import com.meltatec.client.android.sdk.features.FeatureDataBuilder;
import com.meltatec.client.android.sdk.features.SensorService;
import com.meltatec.client.android.sdk.features.collectors.sensors.accelerometer.AccelerometerCollector;
import com.meltatec.client.android.sdk.techicalServices.events.EventBusService;
import com.meltatec.client.android.sdk.wrappers.BuildInfo;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The telemetry collectors: one-shot device fields, application and context events, the accelerometer. */
@RunWith(RobolectricTestRunner.class)
public class TelemetryCollectorsTest {

    private final FeatureDataBuilder builder = new FeatureDataBuilder();
    private final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void deviceFieldsAreCollectedOncePerSession() throws Exception {
        CoresCollector cores = new CoresCollector(new HardwareService(), builder);
        assertEquals(Runtime.getRuntime().availableProcessors(), cores.collect().getInt(1));
        assertNull(cores.collect());

        BuildInfo build = new BuildInfo() {
            @Override
            public String getManufacturer() {
                return "Acme";
            }

            @Override
            public String getModel() {
                return "Phone 9";
            }
        };
        assertEquals("Acme Phone 9", new ClientPlatformCollector(build, builder).collect().getString(1));

        shadowOf((TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("21407");
        JSONArray sim = new SimDataCollector(application, builder).collect().getJSONArray(1);
        assertEquals(214, sim.getInt(1));
        assertEquals(7, sim.getInt(2));

        assertEquals("store", new SourceCollector("store", builder).collect().getString(1));
        assertEquals("application_version", new ApplicationVersionCollector(new ApplicationCache(application), builder).collect().getString(0));
    }

    @Test
    public void installedApplicationsAreListedWithoutSystemOnes() throws Exception {
        PackageInfo user = new PackageInfo();
        user.packageName = "com.example.notes";
        user.versionName = "1.0";
        user.applicationInfo = new ApplicationInfo();
        user.applicationInfo.packageName = user.packageName;
        user.requestedPermissions = new String[]{"android.permission.CAMERA", "android.permission.INTERNET"};
        user.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED, 0};
        shadowOf(application.getPackageManager()).installPackage(user);

        JSONArray listed = new ApplicationsCollector(builder, application.getPackageManager(), new Utils()).collect().getJSONArray(1);

        String all = listed.toString();
        assertTrue(all.contains("com.example.notes"));
        assertTrue(all.contains("android.permission.CAMERA"));
        assertTrue(!all.contains("android.permission.INTERNET"));
    }

    @Test
    public void applicationAndContextEventsGoToTheBuffer() {
        EventBusService bus = new EventBusService(new org.greenrobot.eventbus.EventBus());
        JsonBuffer buffer = new JsonBuffer();
        ApplicationEventsCollector applicationEvents = new ApplicationEventsCollector(bus, new Utils(), builder, buffer);
        ContextChangeCollector contextChanges = new ContextChangeCollector(buffer, builder, new Utils(), bus);
        applicationEvents.start();
        contextChanges.start();
        assertThrows(InvalidOperationException.class, applicationEvents::start);

        bus.post(new ApplicationMinimizingEvent());
        bus.post(new ApplicationMaximizedEvent());
        bus.post(new ContextChangedEvent("LoginActivity", "Login"));
        applicationEvents.stop();
        bus.post(new ApplicationMinimizingEvent());

        String records = buffer.toJSONArray().toString();
        assertEquals(3, buffer.size());
        assertTrue(records.contains("BACKGROUND"));
        assertTrue(records.contains("FOREGROUND"));
        assertTrue(records.contains("LoginActivity"));
    }

    @Test
    public void accelerometerKeepsOnlyMovesAboveItsThreshold() {
        JsonBuffer buffer = new JsonBuffer();
        SensorManager sensors = (SensorManager) application.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        AccelerometerCollector accelerometer = new AccelerometerCollector(new SensorService(sensors),
                new Handler(Looper.getMainLooper()), builder, buffer, new JsonBuffer(), new Utils(), new EventsSubscriber(),
                SensorManager.SENSOR_DELAY_NORMAL, 1.0, 2);
        accelerometer.start();

        accelerometer.onSensorChanged(SensorEventBuilder.newBuilder().setValues(new float[]{3f, 0f, 0f})
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setTimestamp(1_000_000L).build());
        accelerometer.onSensorChanged(SensorEventBuilder.newBuilder().setValues(new float[]{3.1f, 0f, 0f})
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setTimestamp(2_000_000L).build());

        assertEquals(1, buffer.size());
        assertEquals("a value with the kept decimals stays whole", 0.29, new Utils().truncate(0.29, 2), 0);
    }
}

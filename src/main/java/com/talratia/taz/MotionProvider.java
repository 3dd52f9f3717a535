package com.talratia.taz;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;

import com.talratia.taz.text.Strings;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
   Orientation monitoring and retrieval. It registers a callback
   for <code>TYPE_MAGNETIC_FIELD</code> and <code>TYPE_ACCELEROMETER</code>
   changes and upon presening data from both types, it generates OpenGL rotation
   matrix. Rotation matrix 

compute pitch, roll and yaw angles.
  <list>
  <li>pitch - is rotation around x-axis</li>
  <li>roll  - is rotation around y-axis</li>
  <li>yaw   - is rotation around z-axis</li>
  </list>
*/
public final class MotionProvider {
	/**
	 * Holds three angles in radians, in the order SensorManager.getOrientation fills them:
	 * azimuth, pitch, roll.
	 */
	final public int axisCount   = 3;
	private volatile double[] orientation = new double[axisCount];
	private volatile boolean ready = false;
	private SensorManager sensorManager = null;
	private SensorListener listener = null;
	private final Lock lock = new ReentrantLock();
	private final Condition orientationReady = this.lock.newCondition();
	
	private MotionProvider(Context context) {				
		Logger.debug(Strings.enter.get());
		this.sensorManager	= (SensorManager)context.getSystemService(Strings.context_sensor_service.get());
		this.listener		= new SensorListener();
	}

	private boolean registerSensors() {
		Logger.debug(Strings.enter.get());
		boolean isRegistered	= false;
		// Clears the per-sensor flags, so a reading from an earlier round does not count toward
		// this one.
		this.listener.reset();

		// Both sensors must register. The && skips the magnetic sensor if the accelerometer fails.
		// On any failure, listeners already registered are removed.
		isRegistered	= this.sensorManager.registerListener(this.listener, 
												   		  this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
												   		  SensorManager.SENSOR_DELAY_UI) &&
											   (this.sensorManager.registerListener(this.listener, 
												   		  						this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
												   		  						SensorManager.SENSOR_DELAY_UI));
		if (!isRegistered) {
			Logger.debug(Strings.motion_failed_register.get());
			this.sensorManager.unregisterListener(this.listener);
		}
		
		return isRegistered;
	}

	private void unregisterListeners() {
		Logger.debug(Strings.enter.get());
		this.sensorManager.unregisterListener(this.listener);		
	}	
	/**
	   Starts sensors listening. Upon calling, the ready flag is reseted
	   and method register sensor change listeners. Once data from both types of
	   sensors is gathered, the listeners is unregistered and
	   threads waiting on Condition orientationReady are awakened.
	   @return <code>true</code> is sensor listener has been installer,
	           <code>false</code>otherwise
	*/
	private boolean startListening() {
		boolean isRegistered	= false;
		Logger.debug(Strings.enter.get());
		this.lock.lock();
        // Zeroes the previous angles under the lock, so a waiter never sees values from two
        // rounds.
        Arrays.fill(this.orientation, 0);
		this.ready	= false;

		isRegistered	= this.registerSensors();
	
		this.lock.unlock();
		return isRegistered;		
	}

	/**
	   Stops sensor and unregisters registered sensor listeners
	   @return always <code>true</code>
	*/
	private boolean stopSensing() {
		Logger.debug(Strings.enter.get());
		this.lock.lock();
		this.unregisterListeners();
		this.lock.unlock();
		return true;
	}
		
	private double[] awaitOrientation(int timeoutMillis) throws InterruptedException {
		boolean timedOut = true;
		Logger.debug(Strings.enter.get());
		this.lock.lock();
		try {			
			while (!this.ready)
			{
				// Sensor callbacks here arrive on the main thread, so blocking it would prevent
				// the wake-up. It returns null at once.
				if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
					Logger.debug(Strings.motion_failed_retrive.get());
					break;
				}
				// false means the timeout ran out. A wakeup with time left waits the full timeout
				// again.
				timedOut = this.orientationReady.await(timeoutMillis, TimeUnit.MILLISECONDS);
				if (!timedOut)
				{
					Logger.debug(Strings.timeout.get());
					break;
				}
			}
		} finally	{
			this.lock.unlock();			
		}
		// Returns the shared array itself, which the next startListening zeroes.
		return (!timedOut || !this.ready) ? null : this.orientation;
	
	}

	public final class SensorListener implements SensorEventListener {
		/**
		 * Sixteen elements let getRotationMatrix fill a 4x4 matrix.
		 */
		private volatile float[] rotationMatrix	= new float [16];
		private volatile float[] magnetometer	= new float [3];
		private volatile float [] accelerometer	= new float [3];
		private boolean hasAccel				= false;
		private boolean hasMagnet				= false;

		public void onSensorChanged(SensorEvent event) {
			switch(event.sensor.getType()) {
			case Sensor.TYPE_MAGNETIC_FIELD:
					// Only the x, y and z values are copied.
					System.arraycopy(event.values, 0, this.magnetometer, 0, 3);					
					this.hasMagnet	= true;
					break;

			case Sensor.TYPE_ACCELEROMETER:
					System.arraycopy(event.values, 0, this.accelerometer, 0, 3);					
					this.hasAccel	= true;
					break;
			default: return;
			}

			// Needs at least one reading from each sensor. The first orientation computed is
			// published and listening stops, so each round yields a single result.
			if (this.hasAccel && this.hasMagnet) {
				SensorManager.getRotationMatrix(this.rotationMatrix, null, this.accelerometer, this.magnetometer);
				final float [] rotation	= new float[3];						
				SensorManager.getOrientation(this.rotationMatrix, rotation);
				MotionProvider.this.lock.lock();
				try {
					for (int i = 0; i < rotation.length; i++) {
						MotionProvider.this.orientation[i]	= (double)rotation[i];
					}			
					MotionProvider.this.unregisterListeners();

					MotionProvider.this.ready = true;
					MotionProvider.this.orientationReady.signalAll();
				} finally {
					MotionProvider.this.lock.unlock();
				}
			}
		}

		public void reset() {
			this.hasAccel	= false;
			this.hasMagnet	= false;
		}


		public void onAccuracyChanged(Sensor sensor, int accuracy) {			

		}
    }
}

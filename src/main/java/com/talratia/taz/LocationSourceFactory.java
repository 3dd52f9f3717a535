package com.talratia.taz;

import android.content.Context;

import com.talratia.taz.text.Strings;

import java.lang.reflect.Method;

public final class LocationSourceFactory {

	/**
	 * Looks up Play Services by reflection, so the app runs without that library; status 0 means
	 * available. Any failure, including building the Play Services source, falls back to
	 * LocationProvider.
	 */
	private static LocationSource createLocationSource(Context ctx) {
		final String className = Strings.class_gl_play_service_utils.get(),
				methodName = Strings.method_isgoogleplay_available.get();
		boolean googleServiceExist = false;
		
		try {
			Class<?> availabilityClass = Class.forName(className);
			
			Method method = availabilityClass.getMethod(methodName, Context.class);
			
			int status =(Integer)method.invoke(null, ctx);
			googleServiceExist = status == 0 ? true : false;
			
		}catch(Exception e) {			
			Logger.debug(e.toString());
		}		
		
		LocationSource source = null;
		if (googleServiceExist)  {			
			try {
				source = new PlayServicesLocationSource(ctx);
				Logger.debug(Strings.using_googleplay_srv.get());				
			}catch(Exception e) {
				Logger.debug(e.toString());
			}
		}
		
		if (source == null) {			
			Logger.debug(Strings.using_location_manager.get());
			source = new LocationProvider(ctx);
		} 
		return source;
		
	}
}

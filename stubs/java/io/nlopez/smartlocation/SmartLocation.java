// Stand-in for SmartLocation (not served here): tells whether the device's GPS provider is enabled.
package io.nlopez.smartlocation;

import android.content.Context;
import android.location.LocationManager;

public class SmartLocation {

    private final Context context;

    private SmartLocation(Context context) {
        this.context = context;
    }

    public static SmartLocation with(Context context) {
        return new SmartLocation(context);
    }

    public LocationControl location() {
        return new LocationControl();
    }

    public class LocationControl {

        public LocationState state() {
            return new LocationState();
        }
    }

    public class LocationState {

        public boolean isGpsAvailable() {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
    }
}

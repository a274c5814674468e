// Stand-in for Google Play services location (not served here): how often updates are wanted.
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval = 60000;
    private long fastestInterval = 10000;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /** Updates come from both the GPS and network providers whatever the priority. */
    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.fastestInterval = millis;
        return this;
    }

    long getFastestInterval() {
        return Math.min(fastestInterval, interval);
    }
}

/*
 * Computes, for a latitude, a longitude and an instant, the two times around solar transit when
 * the sun crosses a fixed altitude, plus a state flag. All three results are stored in fields for
 * the caller to read. The steps follow the variable names: mean anomaly, ecliptic longitude,
 * transit, declination and hour angle. Everything is counted in days from the epoch.
 */
package app.bridge;

public final class SunTimesCalculator {
    public static SunTimesCalculator instance;
    public long sunriseTime;
    public long sunsetTime;
    public int state;

    public final void computeSunTimes(double latitude, double longitude, long timeMillis) {
        // Days are counted from noon, 1 January 2000 UTC (946728000000 ms).
        float daysSinceJ2000 = (timeMillis - 946728000000L) / 8.64E07F;
        // Example: timeMillis one day after the epoch gives daysSinceJ2000 = 86400000 / 8.64E07 =
        // 1.0.
        float meanAnomaly = 0.01720197F * daysSinceJ2000 + 6.24006F;
        double anomaly = meanAnomaly;
        double center = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double center2 = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + center;
        double eclipticLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + center2 + 1.796593063 + 3.141592653589793;
        double longitudeOffset = -longitude / 360.0;
        // The transit is rounded to the whole day nearest this longitude. A west (negative)
        // longitude makes longitudeOffset positive and moves the transit later.
        double approxTransit = Math.round(daysSinceJ2000 - 0.0009F - longitudeOffset) + 0.0009F + longitudeOffset;
        double adjustedTransit = Math.sin(anomaly) * 0.0053 + approxTransit;
        double solarTransit = Math.sin(2.0 * eclipticLongitude) * -0.0069 + adjustedTransit;
        double sinLongitude = Math.sin(eclipticLongitude);
        double declination = Math.asin(Math.sin(0.4092797040939331) * sinLongitude);
        double latitudeRad = 0.01745329238474369 * latitude;
        double sinAltitude = Math.sin(-0.10471975803375244);
        double sinLatitude = Math.sin(latitudeRad);
        double numerator = sinAltitude - Math.sin(declination) * sinLatitude;
        double cosLatitude = Math.cos(latitudeRad);
        // A value outside the open range (-1, 1) means the sun does not cross the altitude that
        // day. Both such cases store -1 for the two times and differ only in state, 1 for the
        // first and 0 for the second.
        double cosHourAngle = numerator / (Math.cos(declination) * cosLatitude);
        if (cosHourAngle >= 1.0) {
            this.state = 1;
            this.sunriseTime = -1L;
            this.sunsetTime = -1L;
            return;
        }

        if (cosHourAngle <= -1.0) {
            this.state = 0;
            this.sunriseTime = -1L;
            this.sunsetTime = -1L;
            return;
        }

        // Dividing by 2π turns the angle into a fraction of a day. Example: cosHourAngle 0 gives
        // acos π/2 and hourAngle 0.25, so the two times fall 6 h (21,600,000 ms) on each side of
        // the transit.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
        this.sunriseTime = Math.round((solarTransit + hourAngle) * 8.64E07) + 946728000000L;
        this.sunsetTime = Math.round((solarTransit - hourAngle) * 8.64E07) + 946728000000L;
        // sunriseTime is the transit plus the half-arc and sunsetTime the transit minus it. state
        // is 0 only when timeMillis lies strictly between them; otherwise it is 1.
        if (this.sunsetTime < timeMillis && this.sunriseTime > timeMillis) {
            this.state = 0;
        }
        else {
            this.state = 1;
        }
    }
}

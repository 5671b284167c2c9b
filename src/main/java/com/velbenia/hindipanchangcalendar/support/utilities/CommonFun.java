package com.velbenia.hindipanchangcalendar.support.utilities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Common Funcs Class
 */
public class CommonFun {


    /**
     * @param latA Latitute A
     * @param lonA Longitute A
     * @param latB Latitute B
     * @param lonB Longitute B
     * @return Distance between Two Places
     */
    public static int getDistance(float latA, float lonA, float latB, float lonB) {
        // Haversine distance on a sphere of mean Earth radius 6371000 metres.
        double radius = 6371000;

        double diffLat = Math.toRadians(latB - latA);
        double diffLon = Math.toRadians(lonB - lonA);
        double a = Math.sin(diffLat / 2) * Math.sin(diffLat / 2) + Math.cos(Math.toRadians(latA)) * Math.cos(Math.toRadians(latB)) * Math.sin(diffLon / 2) * Math.sin(diffLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        // The distance is cut down to float precision before the kilometre conversion.
        double d = (float) (radius * c);
        // Truncates to whole kilometres, so 1999 m returns 1 and any distance under 1000 m returns
        // 0.
        return (int) (d / 1000);
    }

    /**
     * @param activity Activity Context
     * @param startLat Start Latitude
     * @param startLon Start Logitutede
     * @param endLat   End Longitute
     * @param endLon   End Logitude
     */
    public static void getDirection(Activity activity, double startLat, double startLon, double endLat, double endLon) {
        String uri = "http://maps.google.com/maps?saddr=" + startLat + "," + startLon + "&daddr=" + endLat + "," + endLon;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Targets one Maps activity by class name; if that app or class is absent, startActivity
        // throws ActivityNotFoundException.
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        activity.startActivity(intent);
    }
}

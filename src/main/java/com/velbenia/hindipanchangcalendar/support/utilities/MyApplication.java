/*
 * Keeps a static reference to itself so code without a Context can reach the one shared request
 * queue.
 */
package com.velbenia.hindipanchangcalendar.support.utilities;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application: holds the one Volley request queue that web requests go through.
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized MyApplication getInstance() {
        return instance;
    }

    /**
     * The queue is made on first use from the application context, so it does not hold an
     * activity; later calls reuse it.
     */
    public <T> void addToRequestQueue(Request<T> request) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(request);
    }
}

/*
 * Holds the running Application in a static field, set in onCreate, so static code can reach it
 * and its shared object without a Context.
 */
package com.ixsalin.iptv.android;

import android.app.Application;

public class MyApplication extends Application {
    public static MyApplication instance;
    // The object that one screen hands to the next.
    public Object dataobject;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Before onCreate has run, getInstance returns null.
        instance = this;
    }

    public Object getDataobject() {
        return dataobject;
    }

    public void setDataobject(Object dataobject) {
        this.dataobject = dataobject;
    }
}

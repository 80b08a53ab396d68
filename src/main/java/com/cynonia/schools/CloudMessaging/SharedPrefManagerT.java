/*
 * Keeps one string, the last number, in the private preferences file FCMSharedPref through a
 * lazily created singleton. getInstance is synchronized, so concurrent first calls create a single
 * instance. Every instance method reopens the preferences through the stored context, so
 * getInstance must run before any save or read.
 */
package com.cynonia.schools.CloudMessaging;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefManagerT {

    private static final String SHARED_PREF_NAME = "FCMSharedPref";
    private static final String TAG_TOKEN = "tagtoken";
    /**
     * Serves as the preference key under which the number is stored, not as the stored value.
     */
    private static final String PHONE = "0000";
    private static Context mCtx;
    private static SharedPrefManagerT mInstance;

    private SharedPrefManagerT(Context context) {
        // The context is kept in a static field and set only by the first getInstance call;
        // contexts passed on later calls are ignored.
        mCtx = context;
    }

    public static synchronized SharedPrefManagerT getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPrefManagerT(context);
        }
        return mInstance;
    }

    public boolean saveLastNumber(String lastNumber) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PHONE, lastNumber);
        editor.apply();
        // apply writes to disk in the background and reports no result, so this method returns
        // true even if the write later fails. The new value is visible in memory to getLastNumber
        // at once.
        return true;
    }

    public String getLastNumber(){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Returns null when no number has been saved yet.
        return sharedPreferences.getString(PHONE, null);
    }
}

/*
 * Persists the signed-in user's session and the school profile in one private SharedPreferences
 * file, reached through a process-wide singleton. getInstance keeps the first Context it gets, and
 * each accessor reopens the same named file from it. Each accessor then either queues writes on an
 * Editor and publishes them with apply(), or reads one key with a fixed default (null, 0 or a
 * float literal). Login, FirstLogin, NewUser and the single-value setters overwrite overlapping
 * keys, so whichever ran last decides what getters such as getStatus or getUserId return, and
 * logout wipes the whole file.
 */
package com.cynonia.schools.Classes;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefernecesLog {
    /**
     * Every accessor opens the file by this name, so changing it leaves all values saved under the
     * old name unread.
     */
    private static final String SHARED_PREF_NAME = "mysharedpref12";
    /**
     * Login writes DEVICE_ID and saveThisDeviceId writes THIS_DEVICE_ID; they are different keys,
     * so neither write overwrites the other.
     */
    private static final String DEVICE_ID = "sfgadf";
    private static final String THIS_DEVICE_ID = "kkk";
    /**
     * Only Login writes SCHOOL_ID; FirstLogin and NewUser put their school or status value under
     * STATUS instead.
     */
    private static final String SCHOOL_ID = "school_id";
    private static final String PARENTID = "register_id";
    private static final String PASSCODE = "passcode";
    private static final String TOKEN = "token";
    private static final String USER_ID = "user_id";
    /**
     * getStudentName reads KEY_NAME_STUDEN and getSchoolname reads SCHOOLNAME, but no method in
     * this class stores either key.
     */
    private static final String KEY_NAME_STUDEN = "name_student";
    private static final String SCHOOLLOGO = "logo";
    private static final String NAME = "name";
    private static final String SCHOOLNAMEAR = "name arabic";
    private static final String SCHOOLNAMEEN = "name english";
    private static final String SCHOOLABOUT = "about school";
    private static final String SCHOOLMISSION = "mission";
    private static final String SCHOOLVISION = "vision";
    private static final String SCHOOLNAME = "name_school";
    private static final String SCHOOLADDRESS = "address";
    /**
     * Three phone keys stay separate: SCHOOLPHONE holds the school's number from School_info,
     * PHONE the user's number from Login, FirstLogin or setPhone, and PHONENUM the number from
     * NewUser or setPhoneNum.
     */
    private static final String SCHOOLPHONE = "school_phone";
    private static final String SCHOOLEMAIL = "email";
    private static final String PHONE = "phone";


    /**
     * Used only as preference keys by getLatitude and getLongitude; no method in this class writes
     * a float under them.
     */
    private static final String LATITUDE = "15.254874";
    private static final String LONGITUDE = "32.25487";
    /**
     * Login, FirstLogin, NewUser and saveUserStatus all write STATUS, so each call replaces the
     * previous value; getStatus and getUserStatus both read it.
     */
    private static final String STATUS = "";
    private static final String PHONENUM = "phone_num";
    /**
     * Static and set only inside the constructor, so the Context from the first getInstance call
     * is used for the life of the process.
     */
    private static Context mCtx;
    private static PrefernecesLog mInstance;

    private PrefernecesLog(Context context) {
        mCtx = context;
    }

    /**
     * Synchronized so racing first calls still build a single instance; getInstance(a) followed by
     * getInstance(b) returns the same object, which keeps using a.
     */
    public static synchronized PrefernecesLog getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PrefernecesLog(context);
        }
        return mInstance;
    }

    /**
     * Queues all nine school values on one Editor, so apply() publishes them together to the
     * in-memory copy before the background disk write. Returns true even if that write later
     * fails. A null argument removes its key, so the matching getter returns null again.
     */
    public boolean School_info(String nameAR, String nameEN, String about, String mission, String vission, String address, String phone, String email, String logo) {

        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SCHOOLNAMEAR, nameAR);
        editor.putString(SCHOOLNAMEEN, nameEN);
        editor.putString(SCHOOLABOUT, about);
        editor.putString(SCHOOLMISSION, mission);
        editor.putString(SCHOOLVISION, vission);
        editor.putString(SCHOOLADDRESS, address);
        editor.putString(SCHOOLPHONE, phone);
        editor.putString(SCHOOLEMAIL, email);
        editor.putString(SCHOOLLOGO, logo);
        editor.apply();
        return true;
    }

    /**
     * Like the other school getters, returns null until School_info has stored the value, and
     * again after logout.
     */
    public String getSchoolLogo() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(SCHOOLLOGO, null);
    }

    public String getSchoolName_ar() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(SCHOOLNAMEAR, null);
    }

    public String getSchoolName_en() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(SCHOOLNAMEEN, null);
    }

    public String getAboutSchool() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(SCHOOLABOUT, null);
    }

    public String getSchoolMission() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(SCHOOLMISSION, null);
    }

    public String getSchoolvision() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(SCHOOLVISION, null);
    }

    /**
     * Stores the login result. school_id goes under both STATUS and SCHOOL_ID, so it is read back
     * through getStatus, getUserStatus or getSchool_id.
     */
    public boolean Login(int id, String name, String phone, String passcode, String token, String device_id, int school_id, int parent_id) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(USER_ID, id);
        editor.putString(PASSCODE, passcode);
        editor.putString(TOKEN, token);
        editor.putString(DEVICE_ID, device_id);
        // Example: after Login with school_id 7 and then saveUserStatus(2), getStatus returns 2
        // while getSchool_id still returns 7.
        editor.putInt(STATUS, school_id);
        editor.putInt(SCHOOL_ID, school_id);
        // Writing NAME together with USER_ID is what makes isLoggedIn true. FirstLogin and NewUser
        // store no name, so after either one on a fresh file isLoggedIn stays false until setname
        // or Login supplies a name.
        editor.putString(NAME, name);
        editor.putString(PHONE, phone);
        editor.putInt(PARENTID, parent_id);
        editor.apply();
        return true;
    }

    /**
     * Replaces only the name; every other session key keeps its value.
     */
    public boolean setname(String name) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(NAME, name);
        editor.apply();
        return true;
    }

    /**
     * True only when a non-zero user id and a non-empty name are both stored. A missing name reads
     * as empty, so user id 5 with no name gives false, and after logout both checks fail.
     */
    public boolean isLoggedIn() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(USER_ID, 0) != 0 && !"".equals(sharedPreferences.getString(NAME, ""));
    }

    /**
     * Overwrites STATUS alone, leaving SCHOOL_ID as Login left it; always returns true.
     */
    public boolean saveUserStatus(int x) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(STATUS, x);
        editor.apply();
        return true;
    }

    public int getUserStatus() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(STATUS, 0);
    }

    /**
     * Shares TOKEN with Login, so getToken returns whichever of the two wrote last.
     */
    public boolean saveDeviceToken(String token) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(TOKEN, token);
        editor.apply();
        return true;
    }

    public boolean saveThisDeviceId(String d_id) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(THIS_DEVICE_ID, d_id);
        editor.apply();
        return true;
    }

    /**
     * Returns null when saveThisDeviceId has not run since the file was last cleared.
     */
    public String getThisDeviceID() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(THIS_DEVICE_ID, null);
    }

    /**
     * Reports presence only: true when TOKEN holds any non-null string, even an empty one;
     * getToken returns the value itself.
     */
    public boolean getDeviceToken() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(TOKEN, null) != null;
    }

    /**
     * True for any stored name, including an empty one, so it can be true while isLoggedIn, which
     * rejects an empty name, is false.
     */
    public boolean getUserName() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(NAME, null) != null;
    }

    public String getToken() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(TOKEN, null);
    }

    public String getDeviceID() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(DEVICE_ID, null);
    }

    /**
     * Does not store a name. parent_phone is written under PHONENUM, which Login reads back.
     */
    public boolean NewUser(int id, int status, int parent_id, String parent_phone, String parent_passcode) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(USER_ID, id);
        editor.putInt(STATUS, status);
        editor.putInt(PARENTID, parent_id);
        // The phone goes under PHONENUM, which only getPhoneNum reads; getPhone reads PHONE and
        // keeps its earlier value.
        editor.putString(PHONENUM, parent_phone);
        editor.putString(PASSCODE, parent_passcode);
        editor.apply();
        return true;
    }

    public boolean FirstLogin(int id, String phone, String passcode, int parent_id, int School_id) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(USER_ID, id);
        editor.putString(PASSCODE, passcode);
        editor.putInt(PARENTID, parent_id);
        // School_id goes under STATUS only, so getSchool_id still returns the value from an
        // earlier Login, or 0 if there was none.
        editor.putInt(STATUS, School_id);
        editor.putString(PHONE, phone);
        editor.apply();
        return true;
    }

    public String getName() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(NAME, null);
    }

    //this method will clear the shared preferences
    public boolean logout() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // clear() drops every key in the file, including the school profile and THIS_DEVICE_ID.
        // Afterwards the int getters return 0, the string getters null and the float getters their
        // literal defaults.
        editor.clear();
        editor.apply();
        return true;
    }

    /**
     * 0 means no Login has stored a school id since the file was last cleared.
     */
    public int getSchool_id() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(SCHOOL_ID, 0);
    }

    public int getStatus() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(STATUS, 0);
    }

    public String getPasscode() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(PASSCODE, null);
    }

    public void setPasscode(String Pass) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PASSCODE, Pass);
        editor.apply();
    }

    public void setParentid(int id) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(PARENTID, id);
        editor.apply();
    }

    public void setPhone(String phone) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PHONE, phone);
        editor.apply();
    }

    public void setPhoneNum(String parent_phone) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PHONENUM, parent_phone);
        editor.apply();
    }

    public String getPhone() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(PHONE, null);
    }

    public String getPhoneNum() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(PHONENUM, null);
    }

    public int getParent_id() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(PARENTID, 0);
    }

    public int getUserId() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(USER_ID, 0);
    }

    public String getSchoolname() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(SCHOOLNAME, null);
    }

    public String getStudentName() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_NAME_STUDEN, null);
    }

    /**
     * Same key and default as getSchool_id, so both always return the same number.
     */
    public int getSchool_ID_Demo() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(SCHOOL_ID, 0);
    }

    /**
     * Returns the literal default whenever no float is stored under this key.
     */
    public float getLatitude() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getFloat(LATITUDE, 15.364876f);
    }

    public float getLongitude() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getFloat(LONGITUDE, 32.15488f);
    }
}

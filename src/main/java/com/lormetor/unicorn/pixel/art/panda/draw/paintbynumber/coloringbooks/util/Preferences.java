/*
 * Wraps the app's default SharedPreferences with typed getters and setters for settings, counters,
 * flags, account details and a recent-colour list. Every instance opens the same default
 * preferences file, so a value written through one instance is visible through any other. Each
 * setter opens an editor, puts one key and calls apply, which updates memory at once and writes to
 * disk in the background. Each getter supplies a fixed default when its key was never written, and
 * the colour list is stored as a Gson-encoded JSON array of strings.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.AdultColoringBookAplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Preferences {

    /**
     * These are sentinel values; NULL_INT is the one setNotificationStringIndex compares against
     * to reset its counter.
     */
    public static final int NULL_INT = -1;
    public static final long NULL_LONG = -1;
    public static final double NULL_DOUBLE = -1;
    public static final String NULL_STRING = null;

    /**
     * The string values are the persisted key names; changing one leaves data saved under the old
     * name unreachable.
     */
    private static final String PREFERENCES_LAST_TIME_OPENED = "PREFERENCES_LAST_TIME_OPENED";
    private static final String PREFERENCES_NUMBER_OF_OPENED_APP = "PREFERENCES_NUMBER_OF_OPENED_APP";
    private static final String PREFERENCES_NUMBER_PICTURES = "PREFERENCES_NUMBER_OF_PICTURES";
    private static final String PREFERENCES_RIGHT_HANDED = "PREFERENCES_RIGHT_HANDED";
    private static final String PREFERENCES_RATED = "PREFERENCES_RATED";
    private static final String PREFERENCES_PAGE_POSITION = "PREFERENCES_PAGE_POSITION";
    private static final String PREFERENCES_COLOR_POSITION = "PREFERENCES_COLOR_POSITION";
    private static final String PREFERENCES_USERID = "PREFERENCES_USERID";
    private static final String PREFERENCES_USERNAME = "PREFERENCES_USERDNAME";
    private static final String SUNOK = "subok";
    private static final String TOKEN = "token";
    private static final String ISFIRT = "isFirst";
    private static final String REMOVE_ADS = "REMOVE_ADS";
    private static final String COLORLIST = "COLORLIST";
    private static final String FILENAMEUPLOAD = "FILENAMEUPLOAD";
    private static final String NUMDOWNLOAD = "num_download";
    private static final String IS_INVITE = "is_invite";
    private static final String UNLOCKALL = "unlock_all";
    private static final String UNLOCKAVAIBLE = "unlock_available";
    private static final String NOTIFICATION_STRING_INDEX = "NOTIFICATION_STRING_INDEX";
    private static final String POSISONPAGE = "POSISONPAGE";
    private static final String FACEBOOK_ID = "facebook_id";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String AVATAR = "avatar";
    /**
     * The backing store is resolved once in the constructor and used by every accessor.
     */
    private SharedPreferences mSharedPreferences;

    public Preferences(Context pContext) {

        // A null context falls back to the application context, so callers without one can still
        // construct this.
        if (pContext == null)
            pContext = AdultColoringBookAplication.getContext();

        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(pContext);
    }

    public void clearPreferences() {

        // This removes every key in the default preferences file, not only the keys named in this
        // class.
        SharedPreferences.Editor lPrefsEditor = mSharedPreferences.edit();
        lPrefsEditor.clear();
        lPrefsEditor.apply();
    }

    public void setRightHanded(boolean pRightHanded) {

        SharedPreferences.Editor lPrefsEditor = mSharedPreferences.edit();
        lPrefsEditor.putBoolean(PREFERENCES_RIGHT_HANDED, pRightHanded);
        lPrefsEditor.apply();
    }

    public boolean getRightHanded() {

        // It reports true when the key was never written.
        return mSharedPreferences.getBoolean(PREFERENCES_RIGHT_HANDED, true);
    }

    public void setRated(boolean pRated) {

        SharedPreferences.Editor lPrefsEditor = mSharedPreferences.edit();
        lPrefsEditor.putBoolean(PREFERENCES_RATED, pRated);
        lPrefsEditor.apply();
    }

    /**
     * This is 0 until the first increment and after a reset.
     */
    public int getNotificationStringIndex() {

        return mSharedPreferences.getInt(NOTIFICATION_STRING_INDEX, 0);
    }

    /**
     * The value of number matters only in its comparison with NULL_INT: any other value increments
     * the stored index by one, and NULL_INT resets it to zero. For example, with 3 stored, a call
     * with 7 stores 4, and a call with -1 stores 0.
     */
    public void setNotificationStringIndex(int number) {

        if (number != NULL_INT) {
            mSharedPreferences.edit().putInt(NOTIFICATION_STRING_INDEX,
                    getNotificationStringIndex() + 1).apply();

        } else {
            mSharedPreferences.edit().putInt(NOTIFICATION_STRING_INDEX, 0)
                    .apply();
        }
    }

    public void setPosisonpage(int num) {
        SharedPreferences.Editor lPrefsEditor = mSharedPreferences.edit();
        lPrefsEditor.putInt(POSISONPAGE, num);
        lPrefsEditor.apply();
    }

    /**
     * This returns 0 when setPosisonpage was never called.
     */
    public int getPosisionpage() {

        return mSharedPreferences.getInt(POSISONPAGE, 0);
    }

    /**
     * It defaults to true until setFirst stores false, and only clearPreferences brings it back to
     * true.
     */
    public boolean isFirst() {
        return mSharedPreferences.getBoolean(ISFIRT,
                true);
    }

    public void setFirst() {
        SharedPreferences.Editor lPrefsEditor = mSharedPreferences.edit();
        lPrefsEditor.putBoolean(ISFIRT, false);
        lPrefsEditor.apply();
    }

    public boolean isInvite() {
        return mSharedPreferences.getBoolean(IS_INVITE,
                false);
    }

    /**
     * This only ever stores true; the flag returns to false only through clearPreferences.
     */
    public void setInVite() {
        SharedPreferences.Editor lPrefsEditor = mSharedPreferences.edit();
        lPrefsEditor.putBoolean(IS_INVITE, true);
        lPrefsEditor.apply();
    }

    public boolean isRated() {
        return mSharedPreferences.getBoolean(PREFERENCES_RATED,
                false);
    }

    public void setSubOk(boolean subOk) {
        SharedPreferences.Editor lPrefsEditor = mSharedPreferences.edit();
        lPrefsEditor.putBoolean(SUNOK, subOk);
        lPrefsEditor.apply();
    }

    public boolean isSubOk() {
        return mSharedPreferences.getBoolean(SUNOK,
                false);
    }

    /**
     * This is a boolean flag under the key "token", separate from the access-token string kept by
     * setAccessToken.
     */
    public void setToken(boolean token) {
        SharedPreferences.Editor lPrefsEditor = mSharedPreferences.edit();
        lPrefsEditor.putBoolean(TOKEN, token);
        lPrefsEditor.apply();
    }

    public boolean isToken() {
        return mSharedPreferences.getBoolean(TOKEN,
                false);
    }

    /**
     * It overwrites the stored count, so incrementing requires reading getNumDownload first.
     */
    public void setNumDownload(int num) {
        SharedPreferences.Editor lPrefsEditor = mSharedPreferences.edit();
        lPrefsEditor.putInt(NUMDOWNLOAD, num);
        lPrefsEditor.apply();
    }

    public int getNumDownload() {
        return mSharedPreferences.getInt(NUMDOWNLOAD,
                0);
    }

    public boolean isUnlockAll() {
        return mSharedPreferences.getBoolean(UNLOCKALL,
                false);
    }

    public void setUnlockall(boolean unlockAll) {
        SharedPreferences.Editor lPrefsEditor = mSharedPreferences.edit();
        lPrefsEditor.putBoolean(UNLOCKALL, unlockAll);
        lPrefsEditor.apply();
    }

    /**
     * It returns 0 when no value was stored.
     */
    public int getUnlockAvailable() {
        return mSharedPreferences.getInt(UNLOCKAVAIBLE,
                0);
    }

    public void setUnlockavaible(int unlockavaible) {
        SharedPreferences.Editor lPrefsEditor = mSharedPreferences.edit();
        lPrefsEditor.putInt(UNLOCKAVAIBLE, unlockavaible);
        lPrefsEditor.apply();
    }

    public void setRemoveAds(boolean removeAds) {
        SharedPreferences.Editor lPrefsEditor = mSharedPreferences.edit();
        lPrefsEditor.putBoolean(REMOVE_ADS, removeAds);
        lPrefsEditor.apply();
    }

    /**
     * Returns null when nothing was saved yet, as Gson decodes the empty default to null;
     * saveListColorString handles the same case. The anonymous TypeToken subclass keeps the
     * List<String> element type that erasure would otherwise lose.
     */
    public List<String> getColorList() {
        Gson gson = new Gson();
        String json = mSharedPreferences.getString(COLORLIST, "");
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Moves newFile to the front of the saved list: a matching earlier entry is removed and
     * newFile is inserted at index 0, so the list stays most-recent-first. For example, saved [a,
     * b, c] with newFile b gives [b, a, c], and newFile d gives [d, a, b, c]. newFile must be
     * non-null once a list exists, since equals is called on it. The list has no size limit here.
     */
    public void saveListColorString(String newFile) {
        Gson gson = new Gson();
        String json = mSharedPreferences.getString(COLORLIST, "");
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> newList = gson.fromJson(json, type);
        // On the first save, there is no stored list yet, so a new one is started.
        if (newList == null) {
            newList = new ArrayList<>();
            newList.add(0, newFile);
        } else {
            for (int i = 0; i < newList.size(); i++) {
                if (newFile.equals(newList.get(i))) {
                    newList.remove(i);
                }
            }
            newList.add(0, newFile);
        }
        // The whole list is re-encoded and replaces the stored JSON string in one put.
        json = gson.toJson(newList);

        SharedPreferences.Editor lPrefsEditor = mSharedPreferences.edit();
        lPrefsEditor.putString(COLORLIST, json);
        lPrefsEditor.apply();
    }

    public boolean isRemoveAds() {
        return mSharedPreferences.getBoolean(REMOVE_ADS,
                false);
    }

    public String getUserid() {
        // This is an empty string when no user id was stored.
        return mSharedPreferences.getString(PREFERENCES_USERID, "");
    }

    public void setUserId(String userID) {
        SharedPreferences.Editor lPrefsEditor = mSharedPreferences.edit();
        lPrefsEditor.putString(PREFERENCES_USERID, userID);
        lPrefsEditor.apply();
    }

    public String getFacebookId() {
        // This is an empty string when never set; the same default applies to the access token,
        // user name, avatar and upload file name below.
        return mSharedPreferences.getString(FACEBOOK_ID, "");
    }

    public void setFacebookId(String facebookId) {
        SharedPreferences.Editor lPrefsEditor = mSharedPreferences.edit();
        lPrefsEditor.putString(FACEBOOK_ID, facebookId);
        lPrefsEditor.apply();
    }

    public String getAccessToken() {
        return mSharedPreferences.getString(ACCESS_TOKEN, "");
    }

    public void setAccessToken(String accessToken) {
        SharedPreferences.Editor lPrefsEditor = mSharedPreferences.edit();
        lPrefsEditor.putString(ACCESS_TOKEN, accessToken);
        lPrefsEditor.apply();
    }

    public String getUserName() {
        return mSharedPreferences.getString(PREFERENCES_USERNAME, "");
    }

    public void setAvatar(String avatar) {
        SharedPreferences.Editor lPrefsEditor = mSharedPreferences.edit();
        lPrefsEditor.putString(AVATAR, avatar);
        lPrefsEditor.apply();

    }

    public String getAvatar() {
        return mSharedPreferences.getString(AVATAR, "");
    }

    public void setFileNameUpload(String fileNameUpload) {
        SharedPreferences.Editor lPrefsEditor = mSharedPreferences.edit();
        lPrefsEditor.putString(FILENAMEUPLOAD, fileNameUpload);
        lPrefsEditor.apply();
    }

    public String getFileNameUpload() {
        return mSharedPreferences.getString(FILENAMEUPLOAD, "");
    }

    public void setUserName(String userName) {
        SharedPreferences.Editor lPrefsEditor = mSharedPreferences.edit();
        lPrefsEditor.putString(PREFERENCES_USERNAME, userName);
        lPrefsEditor.apply();
    }

    /**
     * The value is stored as given; getOpenedCount returns 0 until the first write.
     */
    public void setOpenedCount(long pOpenedCount) {

        SharedPreferences.Editor lPrefsEditor = mSharedPreferences.edit();
        lPrefsEditor.putLong(PREFERENCES_NUMBER_OF_OPENED_APP,
                pOpenedCount);
        lPrefsEditor.apply();
    }

    public long getOpenedCount() {

        return mSharedPreferences.getLong(
                PREFERENCES_NUMBER_OF_OPENED_APP, 0);
    }

    /**
     * The value is stored as given; getOpenedPicture returns 0 until the first write.
     */
    public void setOpenedPicture(long pOpenedPicture) {

        SharedPreferences.Editor lPrefsEditor = mSharedPreferences.edit();
        lPrefsEditor.putLong(PREFERENCES_NUMBER_PICTURES,
                pOpenedPicture);
        lPrefsEditor.apply();
    }

    public long getOpenedPicture() {

        return mSharedPreferences.getLong(PREFERENCES_NUMBER_PICTURES, 0);
    }

    public void setSelectedPagePosition(int pPosition) {

        SharedPreferences.Editor lPrefsEditor = mSharedPreferences.edit();
        lPrefsEditor.putInt(PREFERENCES_PAGE_POSITION, pPosition);
        lPrefsEditor.apply();
    }

    /**
     * It returns 0 when no position was saved, as does getSelectedColorPosition.
     */
    public int getSelectedPagePosition() {

        return mSharedPreferences.getInt(PREFERENCES_PAGE_POSITION, 0);
    }

    public void setSelectedColorPosition(int pPosition) {

        SharedPreferences.Editor lPrefsEditor = mSharedPreferences.edit();
        lPrefsEditor.putInt(PREFERENCES_COLOR_POSITION, pPosition);
        lPrefsEditor.apply();
    }

    public int getSelectedColorPosition() {

        return mSharedPreferences.getInt(PREFERENCES_COLOR_POSITION, 0);
    }

    public void setLastTimeOpened(long pLastTimeOpened) {

        SharedPreferences.Editor lPrefsEditor = mSharedPreferences.edit();
        lPrefsEditor.putLong(PREFERENCES_LAST_TIME_OPENED, pLastTimeOpened);
        lPrefsEditor.apply();
    }

    /**
     * It returns 0 when setLastTimeOpened was never called.
     */
    public long getLastTimeOpened() {

        return mSharedPreferences.getLong(PREFERENCES_LAST_TIME_OPENED, 0);
    }
}

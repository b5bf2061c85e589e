/*
 * Keeps app-wide flags, counters, strings and timestamps in one private SharedPreferences file,
 * reached through a single lazily created instance. Each getter reads a fixed key with a
 * hard-coded default, so an unset key yields that default rather than null. Most setters write
 * through an editor with apply(), which updates the in-memory map at once and persists in the
 * background, while putLong uses commit(). The preferences handle is taken once in the private
 * constructor from the application object, so getInstance needs that object to exist first. Some
 * setters derive the stored value from the current one: the usage, notification and reward
 * counters and the two space-separated gif name lists.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.AdultColoringBookAplication;

public class SandboxSPF {
    /**
     * Null until the first getInstance call, then holds the one shared object for the life of the
     * process.
     */
    private static SandboxSPF instance = null;

    /**
     * Builds the instance on the first call and returns that same object on every later call, so
     * all callers share one preferences handle.
     */
    public static SandboxSPF getInstance() {
        if (instance == null) {
            instance = new SandboxSPF();
        }
        return instance;
    }

    /**
     * Assigned once in the constructor and read by every accessor below.
     */
    private SharedPreferences sharedPreferences = null;

    /**
     * Name of the preference file; changing it points every accessor at a different file, so all
     * getters fall back to their defaults until values are written again.
     */
    private String SANDBOX_SPF_NAME = "Sandbox_SPF111";
    private String USER_SUBSCRIPTION = "user_subscription11";
    private String USER_FIRST_OPEN = "user_first_open11";
    private String USER_AGAIN_OPEN = "user_again_open11";
    private String USER_RATE_US = "user_rate_us";
    private String USER_FIRST_COLORING = "user_first_coloring";
    private String IS_READ_SERVER = "should_read_server";
    private String IS_SHOW_OWNER = "is_show_owner";
    private String BACK_UP_APP = "back_up_app_id";
    private String IS_FIRST_OPEN = "is_first_open";
    private String USER_USAGE = "user_usage";
    private String USER_SUBSCRIPTION_TYPE = "user_subscription_type";
    private String SHOW_SMALL_PURCHASE = "show_small_purchase";
    private String NOTIFICATION_STRING_INDEX = "notification_string_index";
    private String PER_REWARD_COUNT = "per_reward_count";
    private String CURRENT_DAY = "cur_day";
    private String HAVE_REWARD_COUNT = "reward_ed_count";
    private String IS_FIRST_ACCESS = "is_first_access";
    private String GIF_FINISH_FILE_NAME = "gif_finish_file_name";
    private String GIF_FILE_NAME = "gif_file_name";

    /**
     * Changing any key string leaves values stored under the old key unreachable;
     * IS_DRAW_BACKGROUND and LOCAITON_TIP_COUNT are public so other classes can refer to the same
     * keys.
     */
    private static final String NUM_IMPORT = "NUM_IMPORT";
    private static final String NUMNEWAPP = "NUMNEWAPP";
    private static final String AVATAR = "avatar111";
    private static final String SOCRE = "SOCRE11";
    private static final String NUMWIN = "NUMWIN11";
    private static final String NUM_BEAN = "NUM_BEAN11";
    private static final String TIME_RECEIVE = "TIME_RECEIVE11";
    private static final String DOWNLOADAPP = "DOWNLOADAPP";
    private static final String TIME = "TIME";
    private static final String DAILY = "DAILY";
    public static final String IS_DRAW_BACKGROUND = "is_draw_background11";
    private static final String PREFERENCES_USERID = "PREFERENCES_USERID111";
    private static final String PREFERENCES_USERNAME = "PREFERENCES_USERDNAME111";
    public static final String LOCAITON_TIP_COUNT = "location_tip_coind11";
    private static final String TOKEN = "TOKEN11";
    private static final String SUNOK = "subok11";

    private String REMOVE_ADS = "remove_ad11s";
    private String NUM_UNLOCK = "num_unlock11";
    private String UNLOCK_ALL = "unlock_all11";

    public void setSubOk(boolean subOk) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SUNOK, subOk);
        editor.apply();
    }

    public boolean isSubOk() {
        return sharedPreferences.getBoolean(SUNOK, false);
    }


    public void setToken(boolean tok) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(TOKEN, tok);
        editor.apply();
    }

    public boolean isToken() {
        return sharedPreferences.getBoolean(TOKEN, false);
    }

    /**
     * Defaults to true, so callers see true until setShowSmallPurchase(false) has been stored.
     */
    public boolean isShowSmallPurchase() {
        return sharedPreferences.getBoolean(SHOW_SMALL_PURCHASE, true);
    }

    public void setShowSmallPurchase(boolean flag) {
        sharedPreferences.edit().putBoolean(SHOW_SMALL_PURCHASE, flag).apply();
    }

    /**
     * Reads USER_SUBSCRIPTION_TYPE, a different key from the one isUserSubscription reads, so the
     * two flags are set and cleared independently.
     */
    public boolean getIsUserSubscription() {
        return sharedPreferences.getBoolean(USER_SUBSCRIPTION_TYPE, false);
    }

    /**
     * The only writer of USER_SUBSCRIPTION_TYPE, and it only ever stores true.
     */
    public void setUserHaveSubscription() {
        sharedPreferences.edit().putBoolean(USER_SUBSCRIPTION_TYPE, true).apply();
    }

    /**
     * Read-modify-write increment: reads the current count, 0 when unset, and stores it plus one,
     * so a stored 3 becomes 4.
     */
    public void setUserUsage() {
        sharedPreferences.edit().putInt(USER_USAGE, sharedPreferences.getInt(USER_USAGE, 0) + 1).apply();
    }

    public int getUserUsage() {
        return sharedPreferences.getInt(USER_USAGE, 0);
    }

    /**
     * Defaults to true; this IS_FIRST_OPEN key is separate from the USER_FIRST_OPEN key behind
     * isUserFirstOpen.
     */
    public boolean isFirstOpen() {
        return sharedPreferences.getBoolean(IS_FIRST_OPEN, true);
    }

    public void setFirstOpen(boolean firstOpen) {
        sharedPreferences.edit().putBoolean(IS_FIRST_OPEN, firstOpen).apply();
    }

    /**
     * Returns an empty string when no id has been stored.
     */
    public String getBACK_UP_APP() {
        return sharedPreferences.getString(BACK_UP_APP, "");
    }

    public void setBACK_UP_APP(String appId) {
        sharedPreferences.edit().putString(BACK_UP_APP, appId).apply();
    }


    /**
     * Opens the file in MODE_PRIVATE through the application object's getInstance, which must
     * return a live object by the time this class is first used.
     */
    private SandboxSPF() {
        sharedPreferences = AdultColoringBookAplication.getInstance().getSharedPreferences(SANDBOX_SPF_NAME, Context.MODE_PRIVATE);
    }

    public void setDownloadApp(boolean downloadApp) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(DOWNLOADAPP, downloadApp);
        editor.apply();
    }

    public boolean isDownloadApp() {
        return sharedPreferences.getBoolean(DOWNLOADAPP, false);
    }

    public boolean isShouldReadServer() {
        return sharedPreferences.getBoolean(IS_READ_SERVER, false);
    }

    public void setReadServer(boolean isReadServer) {
        sharedPreferences.edit().putBoolean(IS_READ_SERVER, isReadServer).apply();
    }

    public void setUserName(String name) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREFERENCES_USERNAME, name);
        editor.apply();
    }

    /**
     * Falls back to "Coloring Book" when no name has been stored.
     */
    public String getUserName() {
        return sharedPreferences.getString(PREFERENCES_USERNAME, "Coloring Book");
    }

    public String getUserid() {
        return sharedPreferences.getString(PREFERENCES_USERID, "");
    }

    public void setUserId(String id) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREFERENCES_USERID, id);
        editor.apply();
    }
    public void setNumnewapp(int numnewapp) {
        sharedPreferences.edit().putInt(NUMNEWAPP, numnewapp).apply();
    }

    /**
     * Defaults to 5 when nothing has been stored.
     */
    public int getNumNewApp() {
        return sharedPreferences.getInt(NUMNEWAPP, 5);
    }

    public void setLocationTipCount(int count) {
        sharedPreferences.edit().putInt(LOCAITON_TIP_COUNT, count).apply();
    }

    /**
     * Defaults to 5, like getNumNewApp, when nothing has been stored.
     */
    public int getLocationTipCount() {
        return sharedPreferences.getInt(LOCAITON_TIP_COUNT, 5);
    }

    public void setAvatar(String url) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(AVATAR, url);
        editor.apply();
    }

    public String getAvatar() {
        return sharedPreferences.getString(AVATAR, "");
    }

    /**
     * Defaults to true; the key is public, so other code can read or write it directly.
     */
    public boolean isDrawBackground() {
        return sharedPreferences.getBoolean(IS_DRAW_BACKGROUND, true);
    }

    public void setDrawBackground(boolean flag) {
        sharedPreferences.edit().putBoolean(IS_DRAW_BACKGROUND, flag).apply();
    }

    /**
     * Defaults to false; the matching writer is setShowOwner.
     */
    public boolean isShouldShowOwner() {
        return sharedPreferences.getBoolean(IS_SHOW_OWNER, false);
    }

    public void setREMOVE_ADS(boolean removeAds) {
        sharedPreferences.edit().putBoolean(REMOVE_ADS, removeAds).apply();
    }

    public boolean isRemoveAds() {
        return sharedPreferences.getBoolean(REMOVE_ADS, false);
    }

    public void setUnlockAll(boolean unlockAll) {
        sharedPreferences.edit().putBoolean(UNLOCK_ALL, unlockAll).apply();
    }

    public boolean isUnlockAll() {
        return sharedPreferences.getBoolean(UNLOCK_ALL, false);
    }

    public void setShowOwner(boolean isShowOwner) {
        sharedPreferences.edit().putBoolean(IS_SHOW_OWNER, isShowOwner).apply();
    }

    public int getNumUnlock() {
        return sharedPreferences.getInt(NUM_UNLOCK, 0);
    }

    public void setNumUnlock(int numUnlock) {
        sharedPreferences.edit().putInt(NUM_UNLOCK, numUnlock).apply();
    }

    /**
     * Defaults to 10 when unset.
     */
    public int getNumBean() {
        return sharedPreferences.getInt(NUM_BEAN, 10);
    }

    public void setNumBean(int numBean) {
        sharedPreferences.edit().putInt(NUM_BEAN, numBean).apply();
    }

    /**
     * Defaults to 100 when unset; the key constant is spelled SOCRE.
     */
    public int getScore() {
        return sharedPreferences.getInt(SOCRE, 100);
    }

    public void setScore(int score) {
        sharedPreferences.edit().putInt(SOCRE, score).apply();
    }

    public int getNumWin() {
        return sharedPreferences.getInt(NUMWIN, 0);
    }

    public void setNumWin(int numWin) {
        sharedPreferences.edit().putInt(NUMWIN, numWin).apply();
    }

    public void setNumImport(int numImport) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(NUM_IMPORT, numImport);
        editor.apply();
    }

    /**
     * Defaults to 1 rather than 0 when unset.
     */
    public int getNumImport() {
        return sharedPreferences.getInt(NUM_IMPORT, 1);
    }

    public void setTime(long tick) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(TIME, tick);
        editor.apply();
    }

    /**
     * Returns 0 when unset; the stored number is whatever long the caller passed to setTime.
     */
    public long getTime() {
        return sharedPreferences.getLong(TIME, 0);
    }

    public void setDaily(String day) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(DAILY, day);
        editor.apply();
    }

    public String getDaily() {
        return sharedPreferences.getString(DAILY, "");
    }

    /**
     * Returns 0 when unset, which callers cannot tell apart from a stored 0.
     */
    public long getTimeReceive() {
        return sharedPreferences.getLong(TIME_RECEIVE, 0);
    }

    public void setTimeReceive(long timeReceive) {
        sharedPreferences.edit().putLong(TIME_RECEIVE, timeReceive).apply();
    }
    /**
     * Reads USER_SUBSCRIPTION, not the USER_SUBSCRIPTION_TYPE key used by getIsUserSubscription.
     */
    public boolean isUserSubscription() {
        return sharedPreferences.getBoolean(USER_SUBSCRIPTION, false);
    }

    public void setUserSubscription(boolean isSubscription) {
        sharedPreferences.edit().putBoolean(USER_SUBSCRIPTION, isSubscription).apply();
    }

    /**
     * Defaults to true until setUserFirstOpen(false) is stored.
     */
    public boolean isUserFirstOpen() {
        return sharedPreferences.getBoolean(USER_FIRST_OPEN, true);
    }

    public void setUserFirstOpen(boolean isFirstOpen) {
        sharedPreferences.edit().putBoolean(USER_FIRST_OPEN, isFirstOpen).apply();
    }

    public boolean isUserAgainOpen() {
        return sharedPreferences.getBoolean(USER_AGAIN_OPEN, false);
    }

    public void setUserAgainOpen(boolean isAgainOpen) {
        sharedPreferences.edit().putBoolean(USER_AGAIN_OPEN, isAgainOpen).apply();
    }

    public boolean isUserRateUs() {
        return sharedPreferences.getBoolean(USER_RATE_US, false);
    }

    public void setUserRateUs(boolean isRateUs) {
        sharedPreferences.edit().putBoolean(USER_RATE_US, isRateUs).apply();
    }

    /**
     * Defaults to true until setUserFirstColoring(false) is stored.
     */
    public boolean isUserFirstColoring() {
        return sharedPreferences.getBoolean(USER_FIRST_COLORING, true);
    }

    public void setUserFirstColoring(boolean isFirstColoring) {
        sharedPreferences.edit().putBoolean(USER_FIRST_COLORING, isFirstColoring).apply();
    }

    /**
     * Writes a long under a key chosen by the caller, using commit(), which blocks the calling
     * thread until the write finishes; value is unboxed, so passing null throws a
     * NullPointerException.
     */
    public void putLong(String key, Long value) {
        sharedPreferences.edit().putLong(key, value).commit();
    }

    /**
     * defaultValue is unboxed before the lookup, so it must not be null; the primitive result is
     * boxed again on return.
     */
    public Long getLong(String key, Long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    public int getNotificationStringIndex() {
        return sharedPreferences.getInt(NOTIFICATION_STRING_INDEX, 0);
    }

    /**
     * The argument's value is never stored: -1 resets the index to 0, and any other value adds one
     * to the stored index, so with 2 stored, setNotificationStringIndex(7) stores 3.
     */
    public void setNotificationStringIndex(int index) {
        if (index != -1) {
            sharedPreferences.edit().putInt(NOTIFICATION_STRING_INDEX, getNotificationStringIndex() + 1).apply();
        } else {
            sharedPreferences.edit().putInt(NOTIFICATION_STRING_INDEX, 0).apply();
        }
    }

    public int getHaveRewardCount() {
        return sharedPreferences.getInt(HAVE_REWARD_COUNT, 0);
    }

    /**
     * Same scheme as setNotificationStringIndex: -1 resets to 0, any other argument increments, so
     * with 4 stored, setHaveRewardCount(0) stores 5.
     */
    public void setHaveRewardCount(int count) {
        if (count != -1) {
            sharedPreferences.edit().putInt(HAVE_REWARD_COUNT, getHaveRewardCount() + 1).apply();
        } else {
            sharedPreferences.edit().putInt(HAVE_REWARD_COUNT, 0).apply();
        }
    }

    /**
     * Always stores 5, the same value the getter uses as its default, so getPerRewardCount returns
     * 5 whether or not this has been called.
     */
    public void setPerRewardCount() {
        sharedPreferences.edit().putInt(PER_REWARD_COUNT, 5).apply();
    }

    public int getPerRewardCount() {
        return sharedPreferences.getInt(PER_REWARD_COUNT, 5);
    }

    /**
     * Returns the string last stored by setCurrentTime, or an empty string when unset.
     */
    public String getCurrentTime() {
        return sharedPreferences.getString(CURRENT_DAY, "");
    }

    public void setCurrentTime(String day) {
        sharedPreferences.edit().putString(CURRENT_DAY, day).apply();
    }

    public void setIsFirstAccess(boolean firstAccess) {
        sharedPreferences.edit().putBoolean(IS_FIRST_ACCESS, firstAccess).apply();
    }
    /**
     * Defaults to true until setIsFirstAccess(false) is stored.
     */
    public boolean getIsFirstAccess() {
        return sharedPreferences.getBoolean(IS_FIRST_ACCESS, true);
    }

    /**
     * Returns the space-separated list built by setGifFinishFileName, or an empty string when
     * nothing has been added.
     */
    public String getGifFinishFileName() {
        return sharedPreferences.getString(GIF_FINISH_FILE_NAME, "");
    }

    /**
     * Appends name plus a space to the stored list unless the stored string already contains name
     * anywhere as a substring; for example "a.gif " plus "b.gif" becomes "a.gif b.gif ", and a
     * second call with "b.gif" changes nothing.
     */
    public void setGifFinishFileName(String name) {
        if (!getGifFinishFileName().contains(name)) {
            StringBuilder stringBuilder = new StringBuilder(getGifFinishFileName());
            stringBuilder.append(name + " ");
            sharedPreferences.edit().putString(GIF_FINISH_FILE_NAME, stringBuilder.toString()).apply();
        }
    }

    /**
     * Removes every occurrence of name's text and writes the result back; the space after it is
     * not part of the match, so removing "a.gif" from "a.gif b.gif " leaves " b.gif ".
     */
    public void removeGifFinishFileName(String name) {
        sharedPreferences.edit().putString(GIF_FINISH_FILE_NAME, getGifFinishFileName().replace(name, "")).apply();
    }


    public String getGifFileName() {
        return sharedPreferences.getString(GIF_FILE_NAME, "");
    }

    /**
     * Same append-if-absent scheme as setGifFinishFileName, but on GIF_FILE_NAME, reading the
     * current list once into gifName for both the substring check and the append.
     */
    public void setGifFileName(String name) {
        String gifName = getGifFileName();
        if (!gifName.contains(name)) {
            StringBuilder stringBuilder = new StringBuilder(gifName);
            stringBuilder.append(name + " ");
            sharedPreferences.edit().putString(GIF_FILE_NAME, stringBuilder.toString()).apply();
        }
    }

}

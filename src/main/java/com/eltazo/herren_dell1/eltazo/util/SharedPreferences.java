/*
 * Wraps the app's private preferences file with typed getters and setters, one key per pair,
 * covering login data, shop settings, reservation view options, widget state, popup state and a
 * device UUID. Every instance opens the same "SharedPreferences" file, so values written through
 * one instance are visible through any other. Getters return a fixed default when the key is
 * missing. Setters write through a single editor created in the constructor and call commit(),
 * which saves synchronously on the calling thread before returning.
 */
package com.eltazo.herren_dell1.eltazo.util;

import android.content.Context;
import android.text.TextUtils;

import com.eltazo.herren_dell1.eltazo.extend.DateExtendKt;

import java.util.UUID;

public class SharedPreferences {
    /**
     * The file name passed to getSharedPreferences; changing it would make the app start from an
     * empty store and lose every saved value.
     */
    private static final String APP_SHARED_PREFS = "SharedPreferences"; //  Name of the file -.xml
    private final android.content.SharedPreferences _sharedPrefs;
    /**
     * Created once and reused by every setter; each setter flushes its own put with its own
     * commit, so every setter call is a separate disk write.
     */
    private final android.content.SharedPreferences.Editor _prefsEditor;

    public SharedPreferences(Context context) {
        // Opens, or creates, the app-private preferences file; the editor below is derived from
        // this same instance.
        this._sharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);
        this._prefsEditor = _sharedPrefs.edit();
    }

    /**
     * Defaults to true until setFirst stores a value, so a fresh install reports true.
     */
    public boolean isFirst() {
        return _sharedPrefs.getBoolean("isFirst", true);
    }

    public void setFirst(boolean text) {
        _prefsEditor.putBoolean("isFirst", text);
        _prefsEditor.commit();
    }

    public boolean getIsUpdate() {
        return _sharedPrefs.getBoolean("isUpdate", false);
    }

    public void setIsUpdate(boolean isOn) {
        _prefsEditor.putBoolean("isUpdate", isOn);
        _prefsEditor.commit();
    }

    public int getDayOfWeek() {
        return _sharedPrefs.getInt("dayofweek", 1);
    }

    public void setDayOfWeek(int mDayOrWeek) {
        _prefsEditor.putInt("dayofweek", mDayOrWeek);
        _prefsEditor.commit();
    }

    public void setHasLoggedIn(boolean text) {
        _prefsEditor.putBoolean("isLogin", text);
        _prefsEditor.commit();
    }

    public boolean hasLoggedIn() {
        return _sharedPrefs.getBoolean("isLogin", false);
    }

    public String getType() {
        // String getters such as this one return an empty string when the key is absent, so
        // callers should test with TextUtils.isEmpty rather than for null.
        return _sharedPrefs.getString("type", "");
    }

    public void setType(String text) {
        _prefsEditor.putString("type", text);
        _prefsEditor.commit();
    }

    public boolean getChargeYN() {
        return _sharedPrefs.getBoolean("isChargeYN", false);
    }

    public void setChargeYN(boolean text) {
        _prefsEditor.putBoolean("isChargeYN", text);
        _prefsEditor.commit();
    }

    /**
     * These flags are stored as booleans despite the YN naming, unlike getGroupYn and getPetYn,
     * which store strings.
     */
    public boolean getCMSYN() {
        return _sharedPrefs.getBoolean("isCMSYN", false);
    }

    public void setCMSYN(boolean text) {
        _prefsEditor.putBoolean("isCMSYN", text);
        _prefsEditor.commit();
    }

    public String getCategory() {
        return _sharedPrefs.getString("category", "");
    }

    public void setCategory(String text) {
        _prefsEditor.putString("category", text);
        _prefsEditor.commit();
    }

    public String getId() {
        return _sharedPrefs.getString("id", "");
    }

    public void setId(String text) {
        _prefsEditor.putString("id", text);
        _prefsEditor.commit();
    }

    public String getPw() {
        return _sharedPrefs.getString("pw", "");
    }

    public void setPw(String text) {
        _prefsEditor.putString("pw", text);
        _prefsEditor.commit();
    }

    public String getRoll() {
        return _sharedPrefs.getString("roll", "");
    }

    public void setRoll(String text) {
        _prefsEditor.putString("roll", text);
        _prefsEditor.commit();
    }

    public String getShopStartTime() {
        return _sharedPrefs.getString("shopstarttime", "");
    }

    public void setShopStartTime(String text) {
        _prefsEditor.putString("shopstarttime", text);
        _prefsEditor.commit();
    }

    public String getShopEndTime() {
        return _sharedPrefs.getString("shopendtime", "");
    }

    public void setShopEndTime(String text) {
        _prefsEditor.putString("shopendtime", text);
        _prefsEditor.commit();
    }

    public String getShopName() {
        return _sharedPrefs.getString("shopname", "");
    }

    public void setShopName(String text) {
        _prefsEditor.putString("shopname", text);
        _prefsEditor.commit();
    }

    public String getEmpNo() {
        return _sharedPrefs.getString("empno", "");
    }

    public void setEmpNo(String text) {
        _prefsEditor.putString("empno", text);
        _prefsEditor.commit();
    }

    public String getFCMToken() {
        return _sharedPrefs.getString("fcmtoken", "");
    }

    public void setFCMToken(String text) {
        _prefsEditor.putString("fcmtoken", text);
        _prefsEditor.commit();
    }

    public String getSaleDel() {
        return _sharedPrefs.getString("saledel", "");
    }

    public void setSaleDel(String text) {
        _prefsEditor.putString("saledel", text);
        _prefsEditor.commit();
    }

    public String getRsvType() {
        String result = _sharedPrefs.getString("rsvtype", "hourly");

        // getString's default applies only when the key is missing; this check also turns a stored
        // empty string into "hourly", so the result is never empty. For example, after
        // setRsvType("") this still returns "hourly".
        if (!TextUtils.isEmpty(result)) {
            return result;
        }

        return "hourly";
    }

    public void setRsvType(String text) {
        _prefsEditor.putString("rsvtype", text);
        _prefsEditor.commit();
    }

    public String getRsvViewType() {

        // Unlike getRsvType, a stored empty string is returned as is; the "day" default covers
        // only a missing key.
        return _sharedPrefs.getString("rsvviewtype", "day");

    }

    public void setRsvViewType(String text) {
        _prefsEditor.putString("rsvviewtype", text);
        _prefsEditor.commit();
    }

    public String getTimeUnit() {
        return _sharedPrefs.getString("timeunit", "");
    }

    public void setTimeUnit(String text) {
        _prefsEditor.putString("timeunit", text);
        _prefsEditor.commit();
    }

    public boolean getChanged() {
        return _sharedPrefs.getBoolean("changed", false);
    }

    public void setChanged(boolean text) {
        _prefsEditor.putBoolean("changed", text);
        _prefsEditor.commit();
    }

    public boolean getClickable() {
        return _sharedPrefs.getBoolean("clickable", false);
    }

    public void setClickable(boolean text) {
        _prefsEditor.putBoolean("clickable", text);
        _prefsEditor.commit();
    }

    public boolean getAppWidgetToday() {
        return _sharedPrefs.getBoolean("appwidgettoday", true);
    }

    public void setAppWidgetToday(boolean text) {
        _prefsEditor.putBoolean("appwidgettoday", text);
        _prefsEditor.commit();
    }

    public String getAppWidgetDate() {
        // The default is evaluated on every call, even when a date is stored; until
        // setAppWidgetDate runs, the result follows whatever DateExtendKt.getTodayString() returns
        // at that moment.
        return _sharedPrefs.getString("appwidgetdate", DateExtendKt.getTodayString());
    }

    public void setAppWidgetDate(String text) {
        _prefsEditor.putString("appwidgetdate", text);
        _prefsEditor.commit();
    }

    public boolean getHoliDialogVisible() {
        // Stored under the generic key "visible"; any other code that uses that key in the same
        // file would share this flag.
        return _sharedPrefs.getBoolean("visible", true);
    }

    public void setHoliDialogVisible(boolean text) {
        _prefsEditor.putBoolean("visible", text);
        _prefsEditor.commit();
    }

    public boolean getCustInfoChange() {
        return _sharedPrefs.getBoolean("custinfochange", false);
    }

    public void setCustInfoChange(boolean custInfochange) {
        _prefsEditor.putBoolean("custinfochange", custInfochange);
        _prefsEditor.commit();
    }

    public String getPopUpDate() {
        return _sharedPrefs.getString("popupdate", "");
    }

    public void setPopUpDate(String text) {
        _prefsEditor.putString("popupdate", text);
        _prefsEditor.commit();
    }

    public int getPopNotSeeDay() {

        return _sharedPrefs.getInt("pnsd", 1);

    }

    public void setPopNotSeeDay(int accept) {

        _prefsEditor.putInt("pnsd", accept);
        _prefsEditor.commit();
    }

    public String getGroupYn() {
        // Defaults to "N" when the key is missing, as getPetYn does.
        return _sharedPrefs.getString("groupyn", "N");

    }

    public void setGroupYn(String accept) {
        _prefsEditor.putString("groupyn", accept);
        _prefsEditor.commit();
    }

    public String getPetYn() {
        return _sharedPrefs.getString("petyn", "N");

    }

    public void setPetYn(String accept) {
        _prefsEditor.putString("petyn", accept);
        _prefsEditor.commit();
    }

    public String getUUID() {
        //to make sure UUID is unique in this device (not public)
        String uuid = _sharedPrefs.getString("UUID", "");
        // Creates the identifier on first use and persists it, so later calls return the same
        // value until the app's data is cleared; an empty stored string also triggers a new value.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            setUUID(uuid);
        }
        return uuid;
    }

    /**
     * Private, so the identifier can only be created through getUUID and cannot be overwritten
     * from outside this class.
     */
    private void setUUID(String uuid) {
        //to make sure UUID is unique in this device (not public)
        _prefsEditor.putString("UUID", uuid);
        _prefsEditor.commit();
    }

    public void setHasUnreadChat(boolean text) {
        _prefsEditor.putBoolean("hasUnreadChat", text);
        _prefsEditor.commit();
    }

    public boolean hasUnreadChat() {
        return _sharedPrefs.getBoolean("hasUnreadChat", false);
    }


}

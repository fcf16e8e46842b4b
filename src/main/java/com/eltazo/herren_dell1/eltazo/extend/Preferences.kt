/*
 * Keeps login tokens, a tab index, a chat flag and a deep-link value in one private
 * SharedPreferences file, exposed as properties of a singleton. initializePreference must run on
 * the Application before any property is touched, because every getter and setter uses the
 * lateinit field. Writes go through putAny and are saved asynchronously with apply().
 */
package com.eltazo.herren_dell1.eltazo.extend

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

object Preferences {

    private const val JWT = "jwt"
    private const val JWT_CHAT = "jwtChat"
    private const val SHOP_CHAT_ABLE = "shopChatAble"
    private const val TAB_POSITION = "tabPosition"
    private const val DEEP_LINK_EXEC = "deepLinkExec"

    private lateinit var preferences: SharedPreferences

    fun Application.initializePreference() {
        preferences = applicationContext.getSharedPreferences("gongBiz", Context.MODE_PRIVATE)
    }

    /**
     * Only String, Int, Boolean, Float and Long are stored; any other type is dropped without
     * error, and each call opens and applies its own editor.
     */
    private fun putAny(name: String, value: Any) {
        when (value) {
            is String -> preferences.edit().putString(name, value).apply()
            is Int -> preferences.edit().putInt(name, value).apply()
            is Boolean -> preferences.edit().putBoolean(name, value).apply()
            is Float -> preferences.edit().putFloat(name, value).apply()
            is Long -> preferences.edit().putLong(name, value).apply()
        }
    }

    @JvmStatic
    var jwt: String
        get() = preferences.getString(JWT, "") ?: ""
        set(value) { putAny(JWT, value) }

    // Kotlin callers read the token in this form too.
    @JvmName("jwtValue")
    fun getJwt(): String = jwt

    @JvmName("jwtChatValue")
    fun getJwtChat(): String = jwtChat

    @JvmStatic
    var jwtChat: String
        get() = preferences.getString(JWT_CHAT, "") ?: ""
        set(value) {
            // The literal FAIL_STATE is stored as an empty string, so readers see the same value
            // as when there is no token.
            if(value == "FAIL_STATE")
                putAny(JWT_CHAT, "")
            else
                putAny(JWT_CHAT, value)
        }

    var currentTabPosition: Int
        get() = preferences.getInt(TAB_POSITION, 0)
        set(value) { putAny(TAB_POSITION, value) }

    /**
     * Reads as true until a value has been written.
     */
    @JvmStatic
    var shopChatAble: Boolean
        get() = preferences.getBoolean(SHOP_CHAT_ABLE, true)
        set(value) { putAny(SHOP_CHAT_ABLE, value) }

    /**
     * Assigning null is ignored and keeps the previous value; the getter returns an empty string
     * when nothing was stored.
     */
    var deepLinkExec: String?
        get() = preferences.getString(DEEP_LINK_EXEC, "")
        set(value) { value?.let { putAny(DEEP_LINK_EXEC, value) } }

}

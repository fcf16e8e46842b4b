/*
 * Declares two chat message code constants, and a helper that starts an activity of a given class
 * from an AppCompatActivity.
 */
package com.eltazo.herren_dell1.eltazo.extend

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

const val SEND_CHAT_MESSAGE = 10001
const val RECEIVE_CHAT_MESSAGE = 10002


fun <T> AppCompatActivity.startActivity(clazz: Class<T>) {
    startActivity(Intent(applicationContext, clazz))
}

fun currentMethodName(): String {
    return String.empty
}

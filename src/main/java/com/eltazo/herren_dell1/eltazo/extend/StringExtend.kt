/*
 * String helpers: one turns HTML into plain text, one tests for numbers, and one undoes entity
 * escaping. Constant strings are exposed on String.Companion, so callers write String.empty or
 * String.buildTypeRelease.
 */
package com.eltazo.herren_dell1.eltazo.extend

import android.os.Build
import android.text.Html

private const val BUILD_TYPE_DEBUG = "debug"
private const val BUILD_TYPE_RELEASE = "release"
private const val BUILD_TYPE_RELEASE_WITH_ADDITIONAL_PERMISSION = "releaseWithAdditionalPermission"

private const val inner_space = " "
private const val inner_empty = ""

fun String.htmlToString() : String {
    // The flags overload exists from API 24; FROM_HTML_MODE_LEGACY keeps the older one-argument
    // behaviour, and toString drops all markup.
    return if (Build.VERSION.SDK_INT >= 24) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString()
    } else {
        Html.fromHtml(this).toString()
    }
}

fun String.checkNumeric(): Boolean {
    return toDoubleOrNull() != null
}

/**
 * Reverses a fixed set of entities, and none of the patterns holds a regex metacharacter, so each
 * matches literally. Example: "&lt;b&gt;" becomes "<b>", and curly-quote entities become straight
 * quotes.
 */
fun String.decodeXSS() : String {
    var result = this
    result = result.replace("&lt;".toRegex(), "<")
    result = result.replace("&gt;".toRegex(), ">")
    result = result.replace("&#39;".toRegex(), "'")
    result = result.replace("&quot;".toRegex(), "\"")
    result = result.replace("&lsquo;".toRegex(), "'")
    result = result.replace("&ldquo;".toRegex(), "\"")
    // &amp; goes last, so "&amp;lt;" becomes "&lt;" and not "<".
    result = result.replace("&amp;".toRegex(), "&")
    return result
}

val String.Companion.buildTypeDebug : String get() = BUILD_TYPE_DEBUG

val String.Companion.buildTypeRelease : String get() = BUILD_TYPE_RELEASE

val String.Companion.buildTypeReleaseWithAdditionalPermission : String get() = BUILD_TYPE_RELEASE_WITH_ADDITIONAL_PERMISSION

val String.Companion.empty : String get() = inner_empty

val String.Companion.space : String get() = inner_space

/*
 * Parses a percent-encoded URL into a table of query keys and value lists held in this singleton,
 * and lets callers read, edit and rebuild it. queryWithString decodes the text as EUC-KR, clears
 * the table, splits comma-joined values into separate entries and stores the scheme, host and path
 * as hostUrl. Each call replaces what earlier callers parsed. buildQuery writes the table back out
 * with keys and values sorted.
 */
package com.eltazo.herren_dell1.eltazo.schemeControl

import com.eltazo.herren_dell1.eltazo.BuildConfig
import android.net.Uri
import android.text.TextUtils
import com.eltazo.herren_dell1.eltazo.extend.empty
import java.net.URLDecoder
import java.util.Collections
import java.util.TreeMap

object GongQuery {

    const val CHAT = "CHAT"
    const val PAGE = "page"
    const val DETAIL = "detail"
    const val RESERVATION = "reservation"
    const val ID = "id"
    const val PARAM = "param"

    /**
     * Each key maps to its distinct non-empty values in first-seen order; getValue may later sort
     * a list in place.
     */
    private var queryItems = HashMap<String, ArrayList<String>>()
    /**
     * Scheme, host and path of the last non-empty URL parsed; an empty URL leaves it unchanged.
     */
    private var _onlyHost = String.empty

    /**
     * URLDecoder.decode throws IllegalArgumentException on a malformed percent escape, and the
     * table has already been replaced by then, so it is left empty.
     */
    fun queryWithString(url: String = String.empty): GongQuery {
        queryItems = HashMap()
        val decodeUrl = URLDecoder.decode(url, "EUC-KR")
        parsingQuery(decodeUrl)
        return this
    }

    private fun parsingQuery(query: String) {
        queryItems.clear()
        addQuery(query)
    }

    private fun addQuery(tempQuery: String) {
        if (TextUtils.isEmpty(tempQuery)) {
            return
        }

        val uri = Uri.parse(tempQuery)
        for (key in uri.queryParameterNames) {
            if (!TextUtils.isEmpty(key)) {
                val value = uri.getQueryParameters(key)
                for (item in value) {
                    // comma-separated values are stored as separate entries under the same key
                    if (item.contains(",")) {
                        val arr = item.split(",").toTypedArray()
                        addParamsWithKey(key, *arr)
                    } else {
                        addParamsWithKey(key, item)
                    }
                }
            }
        }
        var url = StringBuilder()
        url.append(uri.scheme)
        url.append("://")
        url.append(uri.host)

        for (segment in uri.pathSegments) {
            url.append("/")
            url.append(segment)
        }
        val path = url.toString()
        _onlyHost = path
    }

    val hostUrl: String
        get() = _onlyHost

    private fun addParamsWithKey(key: String, vararg arr: String) {
        for (item in arr) {
            addParam(key, item)
        }
    }

    /**
     * Example: a=1,2&a=2 stores a -> [1, 2]: the first value splits into 1 and 2, and the repeated
     * 2 is skipped.
     */
    private fun addParam(key: String, value: String) {
        if (!TextUtils.isEmpty(value)) {
            val values = queryItems[key]
            if (values == null) {
                val arr = ArrayList<String>()
                if (!TextUtils.isEmpty(value)) {
                    arr.add(value)
                }
                queryItems[key] = arr
            } else {
                if (!TextUtils.isEmpty(value) && !values!!.contains(value)) {
                    values!!.add(value)
                }
                queryItems.remove(key)
                queryItems[key] = values
            }
        }
    }

    /**
     * Sorts the stored list itself, so after buildQuery, getQueryValueOfKey returns the lowest
     * value of a multi-valued key.
     */
    private fun getValue(arr: ArrayList<String>?): String {
        if (arr == null) {
            return String.empty
        }
        if (arr.size > 1) {
            Collections.sort(arr, AscendingSort())
        }
        return TextUtils.join(",", arr)
    }

    fun hasQueryWithKey(key: String): Boolean {
        return queryItems.containsKey(key)
    }

    fun removeParamsWithKey(key: String) {
        queryItems.remove(key)
    }

    /**
     * A missing key does nothing; removing the last value drops the key, so hasQueryWithKey turns
     * false.
     */
    fun removeParamsWithKeyValue(key: String, value: String) {
        val values = queryItems[key] ?: ArrayList<String>()
        values.remove(value)
        if (values.size == 0) {
            queryItems.remove(key)
        } else {
            queryItems.remove(key)
            queryItems[key] = values
        }
    }

    /**
     * Keys come out in TreeMap order with values comma-joined, and empty keys are skipped. Only
     * the decoded query part is returned: {page:[b,a], id:[7]} yields id=7&page=a,b.
     */
    fun buildQuery(): String? {
        val builder = Uri.parse(BuildConfig.BASE_ADDRESS).buildUpon().clearQuery()
        val sortedMap = TreeMap<String, ArrayList<String>>(queryItems)
        for (s in sortedMap.keys) {
            if (TextUtils.isEmpty(s)) {
                continue
            }
            val value = getValue(queryItems[s])
            if (TextUtils.isEmpty(value)) {
                continue
            }
            builder.appendQueryParameter(s, getValue(queryItems[s]))
        }
        return builder.build().query
    }

    fun hasQueryValuesWithKey(key: String, value: String): Boolean {
        val values = queryItems[key]
        return if (values != null) {
            values!!.contains(value)
        } else {
            false
        }
    }

    /**
     * Returns only the first stored value, and turns the literal text null, in any case, into an
     * empty string.
     */
    fun getQueryValueOfKey(key: String): String {
        var value: String = String.empty
        val values = queryItems[key]
        value = if (values != null && values!!.size > 0) {
            values!![0]
        } else {
            String.empty
        }
        if (!TextUtils.isEmpty(value) && value!!.equals("null", ignoreCase = true)) {
            value = String.empty
        }
        return value
    }


    /**
     * Plain String.compareTo order, so 10 sorts before 9.
     */
    class AscendingSort : Comparator<String> {
        override fun compare(a: String, b: String): Int {
            return a.compareTo(b)
        }
    }
}

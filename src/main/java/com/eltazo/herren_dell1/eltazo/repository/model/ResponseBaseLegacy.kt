/*
 * Open base holding a nullable result string so subclasses such as ResponseDataChat can extend it.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import com.eltazo.herren_dell1.eltazo.extend.empty

open class ResponseBaseLegacy(val result: String? = String.empty)

/*
 * A data class that carries one message string, defaulting to String.empty.
 */
package com.eltazo.herren_dell1.eltazo.repository.tab.chat

import com.eltazo.herren_dell1.eltazo.extend.empty

data class Sender(val message: String = String.empty)

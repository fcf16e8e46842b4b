/*
 * Carries reservations in a ResponseBaseLegacy subclass; the list defaults to empty.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import java.util.ArrayList

data class DataReservationList(val list: List<DataReservation> = ArrayList())
    : ResponseBaseLegacy()

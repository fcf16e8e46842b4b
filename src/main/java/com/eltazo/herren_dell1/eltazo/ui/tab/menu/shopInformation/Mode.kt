/*
 * Names two modes, ADD and UPDATE, with no data or behavior of their own.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.menu.shopInformation

enum class Mode {
    ADD,
    UPDATE
    ;
}

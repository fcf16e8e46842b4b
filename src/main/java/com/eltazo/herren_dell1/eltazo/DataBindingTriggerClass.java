/*
 * Declares an empty public class with no fields or methods.
 */
package com.eltazo.herren_dell1.eltazo;

public class DataBindingTriggerClass {
}

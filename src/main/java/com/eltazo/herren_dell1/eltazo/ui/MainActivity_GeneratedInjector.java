/*
 * Declares the hook through which Hilt injects dependencies into MainActivity.
 */
package com.eltazo.herren_dell1.eltazo.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

/*
 * Declares the hook through which Hilt injects dependencies into EventWebViewActivity.
 */
package com.eltazo.herren_dell1.eltazo.ui.event;

public interface EventWebViewActivity_GeneratedInjector {
  void injectEventWebViewActivity(EventWebViewActivity eventWebViewActivity);
}

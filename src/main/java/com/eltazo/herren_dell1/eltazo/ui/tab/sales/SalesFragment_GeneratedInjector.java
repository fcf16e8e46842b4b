package com.eltazo.herren_dell1.eltazo.ui.tab.sales;

/**
 * The Hilt component implements this to inject SalesFragment's members.
 */
public interface SalesFragment_GeneratedInjector {
  void injectSalesFragment(SalesFragment salesFragment);
}

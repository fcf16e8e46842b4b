package com.eltazo.herren_dell1.eltazo.ui.tab.sales.registered;

/**
 * The Hilt component implements this to inject RegisteredSalesListFragment's members.
 */
public interface RegisteredSalesListFragment_GeneratedInjector {
  void injectRegisteredSalesListFragment(RegisteredSalesListFragment registeredSalesListFragment);
}

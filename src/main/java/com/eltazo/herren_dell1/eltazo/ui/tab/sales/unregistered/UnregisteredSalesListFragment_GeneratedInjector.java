package com.eltazo.herren_dell1.eltazo.ui.tab.sales.unregistered;

/**
 * The Hilt component implements this to inject UnregisteredSalesListFragment's members.
 */
public interface UnregisteredSalesListFragment_GeneratedInjector {
  void injectUnregisteredSalesListFragment(UnregisteredSalesListFragment unregisteredSalesListFragment);
}

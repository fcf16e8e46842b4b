package com.eltazo.herren_dell1.eltazo.ui.tab.customers;

/**
 * Declares one method that takes a CustomersFragment to have its dependencies injected.
 */
public interface CustomersFragment_GeneratedInjector {
  void injectCustomersFragment(CustomersFragment customersFragment);
}

/*
 * Declares the single method an injection component uses to supply a SalesDeleteDialog's
 * dependencies.
 */
package com.eltazo.herren_dell1.eltazo.dialog;

public interface SalesDeleteDialog_GeneratedInjector {
  void injectSalesDeleteDialog(SalesDeleteDialog salesDeleteDialog);
}

package com.eltazo.herren_dell1.eltazo.ui.tab.menu.shopInformation;

/**
 * Generated entry point for Hilt.
 */
public interface ShopInformationActivity_GeneratedInjector {
  /**
   * Hilt calls this to supply dependencies to the given activity instance.
   */
  void injectShopInformationActivity(ShopInformationActivity shopInformationActivity);
}

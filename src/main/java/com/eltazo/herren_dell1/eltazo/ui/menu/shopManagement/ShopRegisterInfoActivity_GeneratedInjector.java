/*
 * Declares the hook through which Hilt injects dependencies into ShopRegisterInfoActivity.
 */
package com.eltazo.herren_dell1.eltazo.ui.menu.shopManagement;

public interface ShopRegisterInfoActivity_GeneratedInjector {
  void injectShopRegisterInfoActivity(ShopRegisterInfoActivity shopRegisterInfoActivity);
}

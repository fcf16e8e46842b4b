/*
 * Declares the hook through which Hilt injects dependencies into ShopRegisterInfoFragment.
 */
package com.eltazo.herren_dell1.eltazo.ui.menu.shopManagement;

public interface ShopRegisterInfoFragment_GeneratedInjector {
  void injectShopRegisterInfoFragment(ShopRegisterInfoFragment shopRegisterInfoFragment);
}

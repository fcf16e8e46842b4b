package com.eltazo.herren_dell1.eltazo.ui.tab.menu;

/**
 * Generated entry point for Hilt.
 */
public interface MainMenuFragment_GeneratedInjector {
  /**
   * Hilt calls this to supply dependencies to the given fragment instance.
   */
  void injectMainMenuFragment(MainMenuFragment mainMenuFragment);
}

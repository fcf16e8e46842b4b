/*
 * Registers ChatListViewModel with Dagger through two modules. BindsModule maps the view model
 * under its fully qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChatListViewModel_HiltModules {
  private ChatListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.eltazo.herren_dell1.eltazo.ui.tab.chat.ChatListViewModel")
    public abstract ViewModel binds(ChatListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule, or the name in the set will not match
      // the map entry.
      return "com.eltazo.herren_dell1.eltazo.ui.tab.chat.ChatListViewModel";
    }
  }
}

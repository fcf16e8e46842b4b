package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMain;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.eltazo.herren_dell1.eltazo.base.BaseFragment;
import com.eltazo.herren_dell1.eltazo.databinding.FragmentMainReservationManageBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * What @AndroidEntryPoint generates for ReservationMainFragment: it builds the fragment's component under the host
 * activity's and injects the fragment in onAttach. The host activity must be an entry point too.
 */
public abstract class Hilt_ReservationMainFragment extends BaseFragment<ReservationMainViewModel, FragmentMainReservationManageBinding> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ReservationMainFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // The wrapper hands out a LayoutInflater that knows this fragment, so views inflated from it
    // can reach the fragment's component.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  /**
   * Null while the fragment is not attached, as for a plain fragment; the wrapped context
   * otherwise.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ReservationMainFragment_GeneratedInjector) this.generatedComponent()).injectReservationMainFragment(UnsafeCasts.<ReservationMainFragment>unsafeCast(this));
    }
  }

  /**
   * Lets by viewModels() build the view models the component provides, falling back to the
   * default factory for the others.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

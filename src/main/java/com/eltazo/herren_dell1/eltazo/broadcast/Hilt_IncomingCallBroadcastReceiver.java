package com.eltazo.herren_dell1.eltazo.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * What @AndroidEntryPoint generates for IncomingCallBroadcastReceiver: the receiver is injected from the application's
 * component on its first broadcast. The subclass's onReceive must call super.onReceive first.
 */
public abstract class Hilt_IncomingCallBroadcastReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((IncomingCallBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectIncomingCallBroadcastReceiver(UnsafeCasts.<IncomingCallBroadcastReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}

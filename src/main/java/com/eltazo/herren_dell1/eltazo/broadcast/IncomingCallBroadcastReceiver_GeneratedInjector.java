package com.eltazo.herren_dell1.eltazo.broadcast;

/**
 * The Hilt component implements this to inject IncomingCallBroadcastReceiver's members.
 */
public interface IncomingCallBroadcastReceiver_GeneratedInjector {
  void injectIncomingCallBroadcastReceiver(IncomingCallBroadcastReceiver incomingCallBroadcastReceiver);
}

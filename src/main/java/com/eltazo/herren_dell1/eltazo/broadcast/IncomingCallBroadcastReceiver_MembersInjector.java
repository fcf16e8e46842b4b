/*
 * Sets the customerDao field of IncomingCallBroadcastReceiver. injectMembers takes a DAO from the
 * provider it was built with and hands it to the static injectCustomerDao, which writes the field
 * directly.
 */
package com.eltazo.herren_dell1.eltazo.broadcast;

import com.eltazo.herren_dell1.eltazo.db.CustomerDao;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of IncomingCallBroadcastReceiver: its CustomerDao.
 */
public final class IncomingCallBroadcastReceiver_MembersInjector implements MembersInjector<IncomingCallBroadcastReceiver> {
  private final Provider<CustomerDao> customerDaoProvider;

  public IncomingCallBroadcastReceiver_MembersInjector(Provider<CustomerDao> customerDaoProvider) {
    this.customerDaoProvider = customerDaoProvider;
  }

  /**
   * Static factory that does the same as the constructor; it keeps the provider for later
   * injectMembers calls.
   */
  public static MembersInjector<IncomingCallBroadcastReceiver> create(
      Provider<CustomerDao> customerDaoProvider) {
    return new IncomingCallBroadcastReceiver_MembersInjector(customerDaoProvider);
  }

  @Override
  public void injectMembers(IncomingCallBroadcastReceiver instance) {
    // The provider is asked on every injection, so the DAO's scope comes from its binding.
    injectCustomerDao(instance, customerDaoProvider.get());
  }

  @InjectedFieldSignature("com.eltazo.herren_dell1.eltazo.broadcast.IncomingCallBroadcastReceiver.customerDao")
  public static void injectCustomerDao(IncomingCallBroadcastReceiver instance,
      CustomerDao customerDao) {
    // This is a plain field write from another class in the same package, so customerDao in the
    // receiver cannot be private.
    instance.customerDao = customerDao;
  }
}

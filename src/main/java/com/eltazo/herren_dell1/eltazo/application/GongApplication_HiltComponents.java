/*
 * Declares the Dagger component tree that Hilt uses to inject the app's application object,
 * activities, fragments, ViewModels, views, services and a broadcast receiver. SingletonC is the
 * root. Each nested builder module attaches one child subcomponent to its parent, which gives the
 * chain SingletonC to ActivityRetainedC to ActivityC and ViewModelC, then ActivityC to FragmentC
 * and ViewC, and FragmentC to ViewWithFragmentC, with ServiceC hanging off the root. Children are
 * built through their Builder interfaces from a live parent, so a child can resolve every binding
 * of its ancestors but not of its siblings or descendants. Where each project module and injector
 * interface is listed decides which screens can see which bindings.
 */
package com.eltazo.herren_dell1.eltazo.application;

import com.eltazo.herren_dell1.eltazo.activity.AddReservationActivity_GeneratedInjector;
import com.eltazo.herren_dell1.eltazo.broadcast.IncomingCallBroadcastReceiver_GeneratedInjector;
import com.eltazo.herren_dell1.eltazo.di.AppModule;
import com.eltazo.herren_dell1.eltazo.di.DataSourceModule;
import com.eltazo.herren_dell1.eltazo.di.DatabaseModule;
import com.eltazo.herren_dell1.eltazo.di.ServiceModule;
import com.eltazo.herren_dell1.eltazo.dialog.SalesDeleteDialog_GeneratedInjector;
import com.eltazo.herren_dell1.eltazo.ui.MainActivity_GeneratedInjector;
import com.eltazo.herren_dell1.eltazo.ui.MainViewModel_HiltModules;
import com.eltazo.herren_dell1.eltazo.ui.ReservationManageActivity_GeneratedInjector;
import com.eltazo.herren_dell1.eltazo.ui.event.EventWebViewActivityViewModel_HiltModules;
import com.eltazo.herren_dell1.eltazo.ui.event.EventWebViewActivity_GeneratedInjector;
import com.eltazo.herren_dell1.eltazo.ui.menu.shopManagement.ShopRegisterInfoActivity_GeneratedInjector;
import com.eltazo.herren_dell1.eltazo.ui.menu.shopManagement.ShopRegisterInfoFragment_GeneratedInjector;
import com.eltazo.herren_dell1.eltazo.ui.menu.shopManagement.ShopRegisterInfoViewModel_HiltModules;
import com.eltazo.herren_dell1.eltazo.ui.tab.chat.ChatFragment_GeneratedInjector;
import com.eltazo.herren_dell1.eltazo.ui.tab.chat.ChatListViewModel_HiltModules;
import com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom.ChatRoomActivity_GeneratedInjector;
import com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom.ChatRoomFragment_GeneratedInjector;
import com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom.ChatRoomViewModel_HiltModules;
import com.eltazo.herren_dell1.eltazo.ui.tab.customers.CustomersFragment_GeneratedInjector;
import com.eltazo.herren_dell1.eltazo.ui.tab.customers.CustomersViewModel_HiltModules;
import com.eltazo.herren_dell1.eltazo.ui.tab.menu.MainMenuFragment_GeneratedInjector;
import com.eltazo.herren_dell1.eltazo.ui.tab.menu.MainMenuViewModel_HiltModules;
import com.eltazo.herren_dell1.eltazo.ui.tab.menu.alarm.AlarmActivity_GeneratedInjector;
import com.eltazo.herren_dell1.eltazo.ui.tab.menu.alarm.AlarmSetViewModel_HiltModules;
import com.eltazo.herren_dell1.eltazo.ui.tab.menu.shopInformation.ShopInformationActivityViewModel_HiltModules;
import com.eltazo.herren_dell1.eltazo.ui.tab.menu.shopInformation.ShopInformationActivity_GeneratedInjector;
import com.eltazo.herren_dell1.eltazo.ui.tab.notificationList.NotificationListActivityViewModel_HiltModules;
import com.eltazo.herren_dell1.eltazo.ui.tab.notificationList.NotificationListActivity_GeneratedInjector;
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.addReservation.ReservationOriginalFragment_GeneratedInjector;
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.addReservation.ReservationOriginalViewModel_HiltModules;
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.calendarPopup.CalendarPopUpDialog_GeneratedInjector;
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationByTime.ReservationByTimeFragment_GeneratedInjector;
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationByTime.ReservationByTimeViewModel_HiltModules;
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMain.ReservationMainFragment_GeneratedInjector;
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMain.ReservationMainViewModel_HiltModules;
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMonthly.ReservationMonthlyFragment_GeneratedInjector;
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMonthly.ReservationMonthlyViewModel_HiltModules;
import com.eltazo.herren_dell1.eltazo.ui.tab.sales.SalesFragment_GeneratedInjector;
import com.eltazo.herren_dell1.eltazo.ui.tab.sales.SalesViewModel_HiltModules;
import com.eltazo.herren_dell1.eltazo.ui.tab.sales.registered.RegisteredSalesListFragment_GeneratedInjector;
import com.eltazo.herren_dell1.eltazo.ui.tab.sales.unregistered.UnregisteredSalesListFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only a namespace for the nested components and modules; the private constructor below keeps it
 * from being instantiated.
 */
public final class GongApplication_HiltComponents {
  private GongApplication_HiltComponents() {
  }

  /**
   * Naming ServiceC in subcomponents makes it a child of whichever component installs this module
   * (SingletonC below), and the binding exposes its builder under Hilt's ServiceComponentBuilder
   * type, which is the type ServiceComponentManager asks for.
   */
  @Module(subcomponents = ServiceC.class)
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, so every ActivityRetainedC is created from the single root instance
   * and shares its singletons.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is a child of a retained component and sees
   * its bindings.
   */
  @Module(subcomponents = ActivityC.class)
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC: ViewModels
   * see retained and singleton bindings but none from activity, fragment or view components.
   */
  @Module(subcomponents = ViewModelC.class)
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so views created here see activity bindings but not fragment ones.
   */
  @Module(subcomponents = ViewC.class)
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC; every FragmentC therefore hangs under the activity that hosts it.
   */
  @Module(subcomponents = FragmentC.class)
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so a view built here sees its fragment's bindings as well as the
   * activity's.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * No modules and no injector interfaces are listed, so a service built from this component can
   * only use bindings it inherits from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Each KeyModule adds one ViewModel class to the set of keys HiltViewModelFactory checks before
   * it creates a ViewModel. A new ViewModel needs its KeyModule here and its BindsModule in
   * ViewModelC; with only one of the two it cannot be built through the factory.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          AlarmSetViewModel_HiltModules.KeyModule.class,
          ChatListViewModel_HiltModules.KeyModule.class,
          ChatRoomViewModel_HiltModules.KeyModule.class,
          CustomersViewModel_HiltModules.KeyModule.class,
          EventWebViewActivityViewModel_HiltModules.KeyModule.class,
          MainMenuViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          NotificationListActivityViewModel_HiltModules.KeyModule.class,
          ReservationByTimeViewModel_HiltModules.KeyModule.class,
          ReservationMainViewModel_HiltModules.KeyModule.class,
          ReservationMonthlyViewModel_HiltModules.KeyModule.class,
          ReservationOriginalViewModel_HiltModules.KeyModule.class,
          SalesViewModel_HiltModules.KeyModule.class,
          ShopInformationActivityViewModel_HiltModules.KeyModule.class,
          ShopRegisterInfoViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Each BindsModule maps a ViewModel class to its provider, and the factory entry point reads
   * that map. DataSourceModule is installed only here, and ViewModelC has no children, so its
   * bindings reach ViewModels and nothing else; an activity or fragment that injects one of those
   * types directly would fail to resolve it.
   */
  @Subcomponent(
      modules = {
          AlarmSetViewModel_HiltModules.BindsModule.class,
          ChatListViewModel_HiltModules.BindsModule.class,
          ChatRoomViewModel_HiltModules.BindsModule.class,
          CustomersViewModel_HiltModules.BindsModule.class,
          DataSourceModule.class,
          EventWebViewActivityViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainMenuViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          NotificationListActivityViewModel_HiltModules.BindsModule.class,
          ReservationByTimeViewModel_HiltModules.BindsModule.class,
          ReservationMainViewModel_HiltModules.BindsModule.class,
          ReservationMonthlyViewModel_HiltModules.BindsModule.class,
          ReservationOriginalViewModel_HiltModules.BindsModule.class,
          SalesViewModel_HiltModules.BindsModule.class,
          ShopInformationActivityViewModel_HiltModules.BindsModule.class,
          ShopRegisterInfoViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Every activity that takes field injection needs its injector interface listed here, because
   * this component supplies the inject method the activity calls. The two view-model factory entry
   * points let an activity get a default factory that can build the ViewModels registered above.
   * The builder entry points expose the FragmentC and ViewC builders to the component managers.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements AddReservationActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ReservationManageActivity_GeneratedInjector,
      EventWebViewActivity_GeneratedInjector,
      ShopRegisterInfoActivity_GeneratedInjector,
      ChatRoomActivity_GeneratedInjector,
      AlarmActivity_GeneratedInjector,
      ShopInformationActivity_GeneratedInjector,
      NotificationListActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * The injectors for both dialogs are listed with the fragments, so this component injects them.
   * Fragment-scoped objects are created per FragmentC, and a fragment asks for its ViewModel
   * through the FragmentEntryPoint factory, which reaches the same retained key set and binding
   * map as the host activity.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements SalesDeleteDialog_GeneratedInjector,
      ShopRegisterInfoFragment_GeneratedInjector,
      ChatFragment_GeneratedInjector,
      ChatRoomFragment_GeneratedInjector,
      CustomersFragment_GeneratedInjector,
      MainMenuFragment_GeneratedInjector,
      ReservationOriginalFragment_GeneratedInjector,
      CalendarPopUpDialog_GeneratedInjector,
      ReservationByTimeFragment_GeneratedInjector,
      ReservationMainFragment_GeneratedInjector,
      ReservationMonthlyFragment_GeneratedInjector,
      SalesFragment_GeneratedInjector,
      RegisteredSalesListFragment_GeneratedInjector,
      UnregisteredSalesListFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Holds no modules of its own, so a view injected here only sees what the owning ActivityC and
   * its ancestors provide.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Like ViewC but built from a FragmentC, so bindings from the enclosing fragment are also
   * reachable.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          DatabaseModule.class,
          ServiceModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements GongApplication_GeneratedInjector,
      IncomingCallBroadcastReceiver_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}

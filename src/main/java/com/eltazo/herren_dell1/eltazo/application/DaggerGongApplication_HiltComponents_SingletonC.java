/*
 * Wires the app's object graph as a tree of containers rooted in a singleton container that lazily
 * creates and keeps one database and one Retrofit instance. Child containers for retained activity
 * scope, activity, fragment, view, view-model and service each hold references to their parents,
 * and reach shared objects by calling the root's private factory methods. View models are created
 * on demand: a map from class name to provider hands each request to a SwitchingProvider, which
 * switches on an integer id to call the matching factory method. The root must be built first
 * through Builder, which requires an ApplicationContextModule. Retained, activity, fragment, view
 * and view-model containers are then built in that order, each from its parent.
 */
package com.eltazo.herren_dell1.eltazo.application;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.eltazo.herren_dell1.eltazo.activity.AddReservationActivity;
import com.eltazo.herren_dell1.eltazo.broadcast.IncomingCallBroadcastReceiver;
import com.eltazo.herren_dell1.eltazo.broadcast.IncomingCallBroadcastReceiver_MembersInjector;
import com.eltazo.herren_dell1.eltazo.db.AppDatabase;
import com.eltazo.herren_dell1.eltazo.db.CustomerDao;
import com.eltazo.herren_dell1.eltazo.db.MessageDao;
import com.eltazo.herren_dell1.eltazo.di.AppModule;
import com.eltazo.herren_dell1.eltazo.di.AppModule_ProvideRetrofitFactory;
import com.eltazo.herren_dell1.eltazo.di.DatabaseModule;
import com.eltazo.herren_dell1.eltazo.di.DatabaseModule_ProvideAppDatabaseFactory;
import com.eltazo.herren_dell1.eltazo.di.DatabaseModule_ProvideCustomerDaoFactory;
import com.eltazo.herren_dell1.eltazo.di.DatabaseModule_ProvideMessageDaoFactory;
import com.eltazo.herren_dell1.eltazo.di.ServiceModule;
import com.eltazo.herren_dell1.eltazo.di.ServiceModule_ProvideSearchCustomerServiceFactory;
import com.eltazo.herren_dell1.eltazo.di.ServiceModule_ProvideStoreEventServiceFactory;
import com.eltazo.herren_dell1.eltazo.dialog.SalesDeleteDialog;
import com.eltazo.herren_dell1.eltazo.repository.menu.MenuDataSourceImpl;
import com.eltazo.herren_dell1.eltazo.repository.menu.alarm.AlarmSetDataSourceImpl;
import com.eltazo.herren_dell1.eltazo.repository.menu.shopInformation.ShopInformationDataSourceImpl;
import com.eltazo.herren_dell1.eltazo.repository.sale.RegisteredSalesDataSourceImpl;
import com.eltazo.herren_dell1.eltazo.repository.sale.UnregisteredSalesDataSourceImpl;
import com.eltazo.herren_dell1.eltazo.repository.storeEvent.StoreEventDataSource;
import com.eltazo.herren_dell1.eltazo.repository.storeEvent.StoreEventRepository;
import com.eltazo.herren_dell1.eltazo.repository.storeEvent.StoreEventService;
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.ChatListDataSourceImpl;
import com.eltazo.herren_dell1.eltazo.repository.tab.customers.CustomersDataSourceImpl;
import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.MainAlarmDataSourceImpl;
import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.addReservation.ReservationOriginalRepository;
import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.reservationByTime.MainReservationManageDataSourceImpl;
import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.reservationMonthly.MonthlyReservationDataSourceImpl;
import com.eltazo.herren_dell1.eltazo.repository.users.UsersDataSourceImpl;
import com.eltazo.herren_dell1.eltazo.service.SearchCustomerService;
import com.eltazo.herren_dell1.eltazo.ui.MainActivity;
import com.eltazo.herren_dell1.eltazo.ui.MainViewModel;
import com.eltazo.herren_dell1.eltazo.ui.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.eltazo.herren_dell1.eltazo.ui.ReservationManageActivity;
import com.eltazo.herren_dell1.eltazo.ui.event.EventWebViewActivity;
import com.eltazo.herren_dell1.eltazo.ui.event.EventWebViewActivityViewModel;
import com.eltazo.herren_dell1.eltazo.ui.event.EventWebViewActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.eltazo.herren_dell1.eltazo.ui.menu.shopManagement.ShopRegisterInfoActivity;
import com.eltazo.herren_dell1.eltazo.ui.menu.shopManagement.ShopRegisterInfoFragment;
import com.eltazo.herren_dell1.eltazo.ui.menu.shopManagement.ShopRegisterInfoViewModel;
import com.eltazo.herren_dell1.eltazo.ui.menu.shopManagement.ShopRegisterInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.eltazo.herren_dell1.eltazo.ui.tab.chat.ChatFragment;
import com.eltazo.herren_dell1.eltazo.ui.tab.chat.ChatListViewModel;
import com.eltazo.herren_dell1.eltazo.ui.tab.chat.ChatListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom.ChatRoomActivity;
import com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom.ChatRoomFragment;
import com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom.ChatRoomViewModel;
import com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom.ChatRoomViewModel_HiltModules_KeyModule_ProvideFactory;
import com.eltazo.herren_dell1.eltazo.ui.tab.customers.CustomersFragment;
import com.eltazo.herren_dell1.eltazo.ui.tab.customers.CustomersViewModel;
import com.eltazo.herren_dell1.eltazo.ui.tab.customers.CustomersViewModel_HiltModules_KeyModule_ProvideFactory;
import com.eltazo.herren_dell1.eltazo.ui.tab.menu.MainMenuFragment;
import com.eltazo.herren_dell1.eltazo.ui.tab.menu.MainMenuViewModel;
import com.eltazo.herren_dell1.eltazo.ui.tab.menu.MainMenuViewModel_HiltModules_KeyModule_ProvideFactory;
import com.eltazo.herren_dell1.eltazo.ui.tab.menu.alarm.AlarmActivity;
import com.eltazo.herren_dell1.eltazo.ui.tab.menu.alarm.AlarmSetViewModel;
import com.eltazo.herren_dell1.eltazo.ui.tab.menu.alarm.AlarmSetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.eltazo.herren_dell1.eltazo.ui.tab.menu.shopInformation.ShopInformationActivity;
import com.eltazo.herren_dell1.eltazo.ui.tab.menu.shopInformation.ShopInformationActivityViewModel;
import com.eltazo.herren_dell1.eltazo.ui.tab.menu.shopInformation.ShopInformationActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.eltazo.herren_dell1.eltazo.ui.tab.notificationList.NotificationListActivity;
import com.eltazo.herren_dell1.eltazo.ui.tab.notificationList.NotificationListActivityViewModel;
import com.eltazo.herren_dell1.eltazo.ui.tab.notificationList.NotificationListActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.addReservation.ReservationOriginalFragment;
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.addReservation.ReservationOriginalViewModel;
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.addReservation.ReservationOriginalViewModel_HiltModules_KeyModule_ProvideFactory;
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.calendarPopup.CalendarPopUpDialog;
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationByTime.ReservationByTimeFragment;
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationByTime.ReservationByTimeViewModel;
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationByTime.ReservationByTimeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMain.ReservationMainFragment;
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMain.ReservationMainViewModel;
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMain.ReservationMainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMonthly.ReservationMonthlyFragment;
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMonthly.ReservationMonthlyViewModel;
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMonthly.ReservationMonthlyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.eltazo.herren_dell1.eltazo.ui.tab.sales.SalesFragment;
import com.eltazo.herren_dell1.eltazo.ui.tab.sales.SalesViewModel;
import com.eltazo.herren_dell1.eltazo.ui.tab.sales.SalesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.eltazo.herren_dell1.eltazo.ui.tab.sales.registered.RegisteredSalesListFragment;
import com.eltazo.herren_dell1.eltazo.ui.tab.sales.unregistered.UnregisteredSalesListFragment;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root container holding application-wide state: the two modules, the memoized database and
 * Retrofit fields, and the factory methods that every nested container calls back into through its
 * singletonC reference.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerGongApplication_HiltComponents_SingletonC extends GongApplication_HiltComponents.SingletonC {
  // Supplies the application Context and Application; Builder.build throws if it was never set, so
  // this is never null.
  private final ApplicationContextModule applicationContextModule;

  // Used to build the database and both DAOs; Builder.build substitutes a new DatabaseModule when
  // none was passed in.
  private final DatabaseModule databaseModule;

  // Self-reference passed into every builder and nested container so they can call this root's
  // private factory methods and read its module fields.
  private final DaggerGongApplication_HiltComponents_SingletonC singletonC =
      this;

  // Holds a MemoizedSentinel until the first appDatabase() call replaces it with the created
  // database. It is volatile so a thread that sees the replacement also sees a fully built object,
  // which the unlocked first read in appDatabase() relies on.
  private volatile Object appDatabase = new MemoizedSentinel();

  // Same memoization scheme as appDatabase: a MemoizedSentinel until retrofit() first runs, then
  // the one Retrofit instance shared by every service built here.
  private volatile Object retrofit = new MemoizedSentinel();

  // Private, so the only way to create the root is Builder.build, which has already checked or
  // defaulted both arguments.
  private DaggerGongApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam,
      DatabaseModule databaseModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.databaseModule = databaseModuleParam;
  }

  // Entry point for constructing the root. Callers chain applicationContextModule and optionally
  // databaseModule, then call build.
  public static Builder builder() {
    return new Builder();
  }

  // Injects nothing, so the application object gets no fields from this container.
  @Override
  public void injectGongApplication(GongApplication application) {
  }

  // Returns the single AppDatabase, creating it on first use with double-checked locking. The
  // volatile field is read once without a lock, and the lock is taken only while it still holds
  // the sentinel. Each memoized field has its own sentinel object, so creating the database does
  // not block creating Retrofit.
  private AppDatabase appDatabase() {
    Object local = appDatabase;
    if (local instanceof MemoizedSentinel) {
      // Locks on the sentinel object itself. All threads racing for the first database see the
      // same sentinel, so they queue on the same monitor.
      synchronized (local) {
        // Re-reads after acquiring the lock because another thread may have finished creating the
        // database while this one waited. Without this check the database would be built twice.
        local = appDatabase;
        if (local instanceof MemoizedSentinel) {
          // Builds the database from the DatabaseModule and the application Context taken from
          // ApplicationContextModule.
          local = DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          // reentrantCheck returns the new instance when the field still holds the sentinel. It
          // throws if a nested call during creation already stored a different object, which would
          // mean the database was created recursively.
          appDatabase = DoubleCheck.reentrantCheck(appDatabase, local);
        }
      }
    }
    // After both branches, local holds the stored database, either read at the start or just
    // created.
    return (AppDatabase) local;
  }

  // Not cached. Each call asks the module for a CustomerDao again, but always over the same
  // memoized database.
  private CustomerDao customerDao() {
    return DatabaseModule_ProvideCustomerDaoFactory.provideCustomerDao(databaseModule, appDatabase());
  }

  // Like customerDao(), uncached per call, backed by the one shared database.
  private MessageDao messageDao() {
    return DatabaseModule_ProvideMessageDaoFactory.provideMessageDao(databaseModule, appDatabase());
  }

  // Returns the single Retrofit instance using the same double-checked locking as appDatabase(),
  // with its own sentinel and lock.
  private Retrofit retrofit() {
    Object local = retrofit;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = retrofit;
        if (local instanceof MemoizedSentinel) {
          // Created through a static provider that takes no module instance. This matches
          // Builder.appModule discarding its argument.
          local = AppModule_ProvideRetrofitFactory.provideRetrofit();
          retrofit = DoubleCheck.reentrantCheck(retrofit, local);
        }
      }
    }
    return (Retrofit) local;
  }

  // A fresh StoreEventService per call, always built from the shared Retrofit instance.
  private StoreEventService storeEventService() {
    return ServiceModule_ProvideStoreEventServiceFactory.provideStoreEventService(retrofit());
  }

  // A fresh SearchCustomerService per call, built from the shared Retrofit instance; used only by
  // reservationOriginalRepository().
  private SearchCustomerService searchCustomerService() {
    return ServiceModule_ProvideSearchCustomerServiceFactory.provideSearchCustomerService(retrofit());
  }

  // Public entry that delegates to the private helper, which does the actual member assignment.
  @Override
  public void injectIncomingCallBroadcastReceiver(
      IncomingCallBroadcastReceiver incomingCallBroadcastReceiver) {
    injectIncomingCallBroadcastReceiver2(incomingCallBroadcastReceiver);
  }

  // Each call creates a new builder, and each build() yields a new retained container with its own
  // lifecycle object.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  // Each call creates a new service builder, which needs a Service before build() succeeds.
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  // Sets the receiver's customerDao field, backed by the shared database. It returns the same
  // instance so the call can be chained.
  private IncomingCallBroadcastReceiver injectIncomingCallBroadcastReceiver2(
      IncomingCallBroadcastReceiver instance) {
    IncomingCallBroadcastReceiver_MembersInjector.injectCustomerDao(instance, customerDao());
    return instance;
  }

  // Builds retained containers. It needs no Android object, only the root reference.
  private static final class ActivityRetainedCBuilder implements GongApplication_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerGongApplication_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerGongApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public GongApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  // Collects the Service for a new service container. service() must be called before build().
  private static final class ServiceCBuilder implements GongApplication_HiltComponents.ServiceC.Builder {
    private final DaggerGongApplication_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerGongApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // checkNotNull throws NullPointerException right away on a null Service instead of failing
      // later.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public GongApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service() was never called, so a ServiceCImpl always
      // receives a Service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  // Collects what a view-model container needs: the root, the retained container, and a
  // SavedStateHandle that must be set before build().
  private static final class ViewModelCBuilder implements GongApplication_HiltComponents.ViewModelC.Builder {
    private final DaggerGongApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerGongApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle is rejected here with NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public GongApplication_HiltComponents.ViewModelC build() {
      // Fails with IllegalStateException if savedStateHandle() was skipped. The handle is passed
      // on but ViewModelCImpl does not store it.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  // Builder for view containers tied to an activity. It needs a View set before build().
  private static final class ViewCBuilder implements GongApplication_HiltComponents.ViewC.Builder {
    private final DaggerGongApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerGongApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public GongApplication_HiltComponents.ViewC build() {
      // Throws IllegalStateException when view() was not called before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Like ViewCBuilder, but also carries the owning fragment container, so views inside a fragment
  // sit below it in the tree.
  private static final class ViewWithFragmentCBuilder implements GongApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerGongApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerGongApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public GongApplication_HiltComponents.ViewWithFragmentC build() {
      // The View is required. build() throws IllegalStateException when view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builds fragment containers under an activity container. A Fragment must be supplied before
  // build().
  private static final class FragmentCBuilder implements GongApplication_HiltComponents.FragmentC.Builder {
    private final DaggerGongApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerGongApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public GongApplication_HiltComponents.FragmentC build() {
      // Missing fragment() before build() raises IllegalStateException.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // View-level container holding only parent references. The View passed in is not kept, and no
  // view bindings are exposed.
  private static final class ViewCImpl extends GongApplication_HiltComponents.ViewC {
    private final DaggerGongApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference kept in the same form as the other containers.
     */
    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerGongApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // Activity-level container. Its inject methods add no fields; it hands out view-model factories
  // and child builders for fragments and views.
  private static final class ActivityCImpl extends GongApplication_HiltComponents.ActivityC {
    private final DaggerGongApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed into fragment and view builders as their parent activity container.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * The Activity argument is accepted but not stored; only the parent references are kept.
     */
    private ActivityCImpl(DaggerGongApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Injects nothing. This activity, like the others below, gets its dependencies through view
     * models rather than field injection.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectAlarmActivity(AlarmActivity alarmActivity) {
    }

    @Override
    public void injectChatRoomActivity(ChatRoomActivity chatRoomActivity) {
    }

    @Override
    public void injectEventWebViewActivity(EventWebViewActivity eventWebViewActivity) {
    }

    @Override
    public void injectShopInformationActivity(ShopInformationActivity shopInformationActivity) {
    }

    @Override
    public void injectNotificationListActivity(NotificationListActivity notificationListActivity) {
    }

    @Override
    public void injectAddReservationActivity(AddReservationActivity addReservationActivity) {
    }

    @Override
    public void injectReservationManageActivity(ReservationManageActivity reservationManageActivity) {
    }

    @Override
    public void injectShopRegisterInfoActivity(ShopRegisterInfoActivity shopRegisterInfoActivity) {
    }

    /**
     * Builds the view-model factory helper from three parts: the Application, the set of
     * view-model keys, and a new ViewModelCBuilder bound to this activity's retained container.
     * Each call creates new objects.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    /**
     * Fifteen keys, one per view model the graph can build. Each key must correspond to an entry
     * in ViewModelCImpl.getHiltViewModelMap, or that view model cannot be looked up.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(AlarmSetViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChatListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChatRoomViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CustomersViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EventWebViewActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainMenuViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationListActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReservationByTimeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReservationMainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReservationMonthlyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReservationOriginalViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SalesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShopInformationActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShopRegisterInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * A new builder per call, parented to the retained container, so view models live with that
     * container rather than with this activity instance.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * Fragment builders get this activity container as parent, which fragments later use for
     * view-model factories.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * View builders are parented to this activity container and its retained container.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }
  }

  // Fragment-level container. Its inject methods add no fields, and view-model creation is
  // delegated to the parent activity container.
  private static final class FragmentCImpl extends GongApplication_HiltComponents.FragmentC {
    private final DaggerGongApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference passed to ViewWithFragmentCBuilder as the owning fragment container.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerGongApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Injects nothing, like every fragment and dialog inject method in this container.
     */
    @Override
    public void injectMainMenuFragment(MainMenuFragment mainMenuFragment) {
    }

    @Override
    public void injectSalesFragment(SalesFragment salesFragment) {
    }

    @Override
    public void injectRegisteredSalesListFragment(
        RegisteredSalesListFragment registeredSalesListFragment) {
    }

    @Override
    public void injectUnregisteredSalesListFragment(
        UnregisteredSalesListFragment unregisteredSalesListFragment) {
    }

    @Override
    public void injectChatFragment(ChatFragment chatFragment) {
    }

    @Override
    public void injectChatRoomFragment(ChatRoomFragment chatRoomFragment) {
    }

    @Override
    public void injectCustomersFragment(CustomersFragment customersFragment) {
    }

    @Override
    public void injectSalesDeleteDialog(SalesDeleteDialog salesDeleteDialog) {
    }

    @Override
    public void injectReservationMainFragment(ReservationMainFragment reservationMainFragment) {
    }

    @Override
    public void injectCalendarPopUpDialog(CalendarPopUpDialog calendarPopUpDialog) {
    }

    @Override
    public void injectReservationByTimeFragment(
        ReservationByTimeFragment reservationByTimeFragment) {
    }

    @Override
    public void injectReservationMonthlyFragment(
        ReservationMonthlyFragment reservationMonthlyFragment) {
    }

    @Override
    public void injectShopRegisterInfoFragment(ShopRegisterInfoFragment shopRegisterInfoFragment) {
    }

    @Override
    public void injectReservationOriginalFragment(
        ReservationOriginalFragment reservationOriginalFragment) {
    }

    /**
     * Delegates to the activity, so a fragment uses the same key set and the same retained
     * container as its host activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Views created inside a fragment are parented to this fragment container and to its
      // activity and retained containers.
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Container for views inside a fragment. It holds only the chain of parent references; the View
  // is not stored.
  private static final class ViewWithFragmentCImpl extends GongApplication_HiltComponents.ViewWithFragmentC {
    private final DaggerGongApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerGongApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // One container per view-model creation request. It owns lazily created providers, one per view
  // model, and factory methods that build each view model with its data sources. The
  // SavedStateHandle passed in is not stored.
  private static final class ViewModelCImpl extends GongApplication_HiltComponents.ViewModelC {
    private final DaggerGongApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed into each SwitchingProvider so the provider can call this container's private factory
     * methods.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Null until alarmSetViewModelProvider() first runs. The same holds for each provider field
     * below. They are volatile so a provider created on one thread is seen whole by another.
     */
    private volatile Provider<AlarmSetViewModel> alarmSetViewModelProvider;

    private volatile Provider<ChatListViewModel> chatListViewModelProvider;

    private volatile Provider<ChatRoomViewModel> chatRoomViewModelProvider;

    private volatile Provider<CustomersViewModel> customersViewModelProvider;

    private volatile Provider<EventWebViewActivityViewModel> eventWebViewActivityViewModelProvider;

    private volatile Provider<MainMenuViewModel> mainMenuViewModelProvider;

    private volatile Provider<MainViewModel> mainViewModelProvider;

    private volatile Provider<NotificationListActivityViewModel> notificationListActivityViewModelProvider;

    private volatile Provider<ReservationByTimeViewModel> reservationByTimeViewModelProvider;

    private volatile Provider<ReservationMainViewModel> reservationMainViewModelProvider;

    private volatile Provider<ReservationMonthlyViewModel> reservationMonthlyViewModelProvider;

    private volatile Provider<ReservationOriginalViewModel> reservationOriginalViewModelProvider;

    private volatile Provider<SalesViewModel> salesViewModelProvider;

    private volatile Provider<ShopInformationActivityViewModel> shopInformationActivityViewModelProvider;

    private volatile Provider<ShopRegisterInfoViewModel> shopRegisterInfoViewModelProvider;

    private ViewModelCImpl(DaggerGongApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * A new view model per call with a new AlarmSetDataSourceImpl. No state is shared between
     * instances.
     */
    private AlarmSetViewModel alarmSetViewModel() {
      return new AlarmSetViewModel(new AlarmSetDataSourceImpl());
    }

    /**
     * Lazily creates and keeps the provider without locking. If two threads race, each may build
     * its own provider, and every such provider behaves the same because it holds only references
     * and id 0.
     */
    private Provider<AlarmSetViewModel> alarmSetViewModelProvider() {
      Provider<AlarmSetViewModel> local = alarmSetViewModelProvider;
      if (local == null) {
        // Id 0 must stay in step with case 0 in SwitchingProvider.get, which calls
        // alarmSetViewModel().
        local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
        alarmSetViewModelProvider = local;
      }
      return local;
    }

    /**
     * A fresh ChatListDataSourceImpl per view model.
     */
    private ChatListViewModel chatListViewModel() {
      return new ChatListViewModel(new ChatListDataSourceImpl());
    }

    /**
     * Provider with id 1, matching case 1 in SwitchingProvider.get.
     */
    private Provider<ChatListViewModel> chatListViewModelProvider() {
      Provider<ChatListViewModel> local = chatListViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
        chatListViewModelProvider = local;
      }
      return local;
    }

    /**
     * Combines a new ChatListDataSourceImpl with a MessageDao taken from the root, so chat rooms
     * read from the shared database.
     */
    private ChatRoomViewModel chatRoomViewModel() {
      return new ChatRoomViewModel(new ChatListDataSourceImpl(), singletonC.messageDao());
    }

    private Provider<ChatRoomViewModel> chatRoomViewModelProvider() {
      Provider<ChatRoomViewModel> local = chatRoomViewModelProvider;
      if (local == null) {
        // Id 2 selects chatRoomViewModel() in SwitchingProvider.get.
        local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
        chatRoomViewModelProvider = local;
      }
      return local;
    }

    private CustomersViewModel customersViewModel() {
      // The CustomerDao comes from the root, so it is backed by the single memoized database.
      return new CustomersViewModel(new CustomersDataSourceImpl(), singletonC.customerDao());
    }

    private Provider<CustomersViewModel> customersViewModelProvider() {
      Provider<CustomersViewModel> local = customersViewModelProvider;
      if (local == null) {
        // Id 3 maps to customersViewModel() in SwitchingProvider.get.
        local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
        customersViewModelProvider = local;
      }
      return local;
    }

    /**
     * First step of the event chain: a StoreEventService built from the shared Retrofit is wrapped
     * in a new data source per call.
     */
    private StoreEventDataSource storeEventDataSource() {
      return new StoreEventDataSource(singletonC.storeEventService());
    }

    private StoreEventRepository storeEventRepository() {
      // The repository wraps a fresh data source; nothing in this chain is cached apart from
      // Retrofit.
      return new StoreEventRepository(storeEventDataSource());
    }

    private EventWebViewActivityViewModel eventWebViewActivityViewModel() {
      // Chain traced for one request: storeEventService() from the root, then
      // StoreEventDataSource, then StoreEventRepository, then this view model.
      return new EventWebViewActivityViewModel(storeEventRepository());
    }

    private Provider<EventWebViewActivityViewModel> eventWebViewActivityViewModelProvider() {
      Provider<EventWebViewActivityViewModel> local = eventWebViewActivityViewModelProvider;
      if (local == null) {
        // Id 4 selects eventWebViewActivityViewModel() in SwitchingProvider.get.
        local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
        eventWebViewActivityViewModelProvider = local;
      }
      return local;
    }

    private MainMenuViewModel mainMenuViewModel() {
      // Backed by a new MenuDataSourceImpl each time.
      return new MainMenuViewModel(new MenuDataSourceImpl());
    }

    private Provider<MainMenuViewModel> mainMenuViewModelProvider() {
      Provider<MainMenuViewModel> local = mainMenuViewModelProvider;
      if (local == null) {
        // Id 5 pairs with case 5, which calls mainMenuViewModel().
        local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
        mainMenuViewModelProvider = local;
      }
      return local;
    }

    private MainViewModel mainViewModel() {
      // Takes three inputs: a new user data source, the shared-database CustomerDao, and a new
      // chat list data source.
      return new MainViewModel(new UsersDataSourceImpl(), singletonC.customerDao(), new ChatListDataSourceImpl());
    }

    private Provider<MainViewModel> mainViewModelProvider() {
      Provider<MainViewModel> local = mainViewModelProvider;
      if (local == null) {
        // Id 6 matches case 6, which returns mainViewModel().
        local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
        mainViewModelProvider = local;
      }
      return local;
    }

    private NotificationListActivityViewModel notificationListActivityViewModel() {
      // Built on a new MainAlarmDataSourceImpl per instance.
      return new NotificationListActivityViewModel(new MainAlarmDataSourceImpl());
    }

    private Provider<NotificationListActivityViewModel> notificationListActivityViewModelProvider() {
      Provider<NotificationListActivityViewModel> local = notificationListActivityViewModelProvider;
      if (local == null) {
        // Id 7 maps to notificationListActivityViewModel() in SwitchingProvider.get.
        local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
        notificationListActivityViewModelProvider = local;
      }
      return local;
    }

    private ReservationByTimeViewModel reservationByTimeViewModel() {
      // Uses a new MainReservationManageDataSourceImpl. The ReservationMain view model below gets
      // its own separate instance of the same type.
      return new ReservationByTimeViewModel(new MainReservationManageDataSourceImpl());
    }

    private Provider<ReservationByTimeViewModel> reservationByTimeViewModelProvider() {
      Provider<ReservationByTimeViewModel> local = reservationByTimeViewModelProvider;
      if (local == null) {
        // Id 8 selects reservationByTimeViewModel() in SwitchingProvider.get.
        local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
        reservationByTimeViewModelProvider = local;
      }
      return local;
    }

    private ReservationMainViewModel reservationMainViewModel() {
      // Receives its own MainReservationManageDataSourceImpl, not the one given to
      // ReservationByTimeViewModel.
      return new ReservationMainViewModel(new MainReservationManageDataSourceImpl());
    }

    private Provider<ReservationMainViewModel> reservationMainViewModelProvider() {
      Provider<ReservationMainViewModel> local = reservationMainViewModelProvider;
      if (local == null) {
        // Id 9 matches case 9, which calls reservationMainViewModel().
        local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
        reservationMainViewModelProvider = local;
      }
      return local;
    }

    private ReservationMonthlyViewModel reservationMonthlyViewModel() {
      // Backed by a new MonthlyReservationDataSourceImpl.
      return new ReservationMonthlyViewModel(new MonthlyReservationDataSourceImpl());
    }

    private Provider<ReservationMonthlyViewModel> reservationMonthlyViewModelProvider() {
      Provider<ReservationMonthlyViewModel> local = reservationMonthlyViewModelProvider;
      if (local == null) {
        // Id 10 selects reservationMonthlyViewModel() in SwitchingProvider.get.
        local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
        reservationMonthlyViewModelProvider = local;
      }
      return local;
    }

    private ReservationOriginalRepository reservationOriginalRepository() {
      // The repository wraps a SearchCustomerService built from the shared Retrofit instance.
      return new ReservationOriginalRepository(singletonC.searchCustomerService());
    }

    private ReservationOriginalViewModel reservationOriginalViewModel() {
      // Chain per request: searchCustomerService() from the root, then
      // ReservationOriginalRepository, then this view model.
      return new ReservationOriginalViewModel(reservationOriginalRepository());
    }

    private Provider<ReservationOriginalViewModel> reservationOriginalViewModelProvider() {
      Provider<ReservationOriginalViewModel> local = reservationOriginalViewModelProvider;
      if (local == null) {
        // Id 11 maps to reservationOriginalViewModel() in SwitchingProvider.get.
        local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
        reservationOriginalViewModelProvider = local;
      }
      return local;
    }

    private SalesViewModel salesViewModel() {
      // Gets two new data sources, one for unregistered sales and one for registered sales, in
      // that constructor order.
      return new SalesViewModel(new UnregisteredSalesDataSourceImpl(), new RegisteredSalesDataSourceImpl());
    }

    private Provider<SalesViewModel> salesViewModelProvider() {
      Provider<SalesViewModel> local = salesViewModelProvider;
      if (local == null) {
        // Id 12 selects salesViewModel() in SwitchingProvider.get.
        local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
        salesViewModelProvider = local;
      }
      return local;
    }

    /**
     * Has no factory method of its own. Case 13 in SwitchingProvider.get calls the no-argument
     * constructor directly.
     */
    private Provider<ShopInformationActivityViewModel> shopInformationActivityViewModelProvider() {
      Provider<ShopInformationActivityViewModel> local = shopInformationActivityViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
        shopInformationActivityViewModelProvider = local;
      }
      return local;
    }

    private ShopRegisterInfoViewModel shopRegisterInfoViewModel() {
      // Backed by a new ShopInformationDataSourceImpl per instance.
      return new ShopRegisterInfoViewModel(new ShopInformationDataSourceImpl());
    }

    private Provider<ShopRegisterInfoViewModel> shopRegisterInfoViewModelProvider() {
      Provider<ShopRegisterInfoViewModel> local = shopRegisterInfoViewModelProvider;
      if (local == null) {
        // Id 14 is the highest id assigned, matching the last case in SwitchingProvider.get.
        local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
        shopRegisterInfoViewModelProvider = local;
      }
      return local;
    }

    /**
     * Maps each view model's fully qualified class name to its provider, fifteen entries in all.
     * Calling this creates any missing providers but builds no view model until a provider's get()
     * runs. For example, a lookup of the ChatRoomViewModel name returns the id 2 provider. Its
     * get() calls chatRoomViewModel(), which pulls messageDao() from the root and so triggers
     * creation of the memoized database the first time.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The raw Provider casts let each typed provider sit in a map of Provider of ViewModel. Each
      // key string must match the key set returned by ActivityCImpl.getViewModelKeys.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(15).put("com.eltazo.herren_dell1.eltazo.ui.tab.menu.alarm.AlarmSetViewModel", ((Provider) alarmSetViewModelProvider())).put("com.eltazo.herren_dell1.eltazo.ui.tab.chat.ChatListViewModel", ((Provider) chatListViewModelProvider())).put("com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom.ChatRoomViewModel", ((Provider) chatRoomViewModelProvider())).put("com.eltazo.herren_dell1.eltazo.ui.tab.customers.CustomersViewModel", ((Provider) customersViewModelProvider())).put("com.eltazo.herren_dell1.eltazo.ui.event.EventWebViewActivityViewModel", ((Provider) eventWebViewActivityViewModelProvider())).put("com.eltazo.herren_dell1.eltazo.ui.tab.menu.MainMenuViewModel", ((Provider) mainMenuViewModelProvider())).put("com.eltazo.herren_dell1.eltazo.ui.MainViewModel", ((Provider) mainViewModelProvider())).put("com.eltazo.herren_dell1.eltazo.ui.tab.notificationList.NotificationListActivityViewModel", ((Provider) notificationListActivityViewModelProvider())).put("com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationByTime.ReservationByTimeViewModel", ((Provider) reservationByTimeViewModelProvider())).put("com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMain.ReservationMainViewModel", ((Provider) reservationMainViewModelProvider())).put("com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMonthly.ReservationMonthlyViewModel", ((Provider) reservationMonthlyViewModelProvider())).put("com.eltazo.herren_dell1.eltazo.ui.tab.reservation.addReservation.ReservationOriginalViewModel", ((Provider) reservationOriginalViewModelProvider())).put("com.eltazo.herren_dell1.eltazo.ui.tab.sales.SalesViewModel", ((Provider) salesViewModelProvider())).put("com.eltazo.herren_dell1.eltazo.ui.tab.menu.shopInformation.ShopInformationActivityViewModel", ((Provider) shopInformationActivityViewModelProvider())).put("com.eltazo.herren_dell1.eltazo.ui.menu.shopManagement.ShopRegisterInfoViewModel", ((Provider) shopRegisterInfoViewModelProvider())).build();
    }

    /**
     * A single provider type serving all fifteen view models. The id chooses which factory method
     * get() calls, so every get() builds a new instance.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerGongApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction. It must be one of the ids assigned by the provider accessors, 0
       * through 14.
       */
      private final int id;

      SwitchingProvider(DaggerGongApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case returns a freshly built view model. The unchecked cast is correct only while
        // each id is used with the matching type parameter in its accessor.
        switch (id) {
          case 0: // com.eltazo.herren_dell1.eltazo.ui.tab.menu.alarm.AlarmSetViewModel 
          return (T) viewModelCImpl.alarmSetViewModel();

          case 1: // com.eltazo.herren_dell1.eltazo.ui.tab.chat.ChatListViewModel 
          return (T) viewModelCImpl.chatListViewModel();

          case 2: // com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom.ChatRoomViewModel 
          return (T) viewModelCImpl.chatRoomViewModel();

          case 3: // com.eltazo.herren_dell1.eltazo.ui.tab.customers.CustomersViewModel 
          return (T) viewModelCImpl.customersViewModel();

          case 4: // com.eltazo.herren_dell1.eltazo.ui.event.EventWebViewActivityViewModel 
          return (T) viewModelCImpl.eventWebViewActivityViewModel();

          case 5: // com.eltazo.herren_dell1.eltazo.ui.tab.menu.MainMenuViewModel 
          return (T) viewModelCImpl.mainMenuViewModel();

          case 6: // com.eltazo.herren_dell1.eltazo.ui.MainViewModel 
          return (T) viewModelCImpl.mainViewModel();

          case 7: // com.eltazo.herren_dell1.eltazo.ui.tab.notificationList.NotificationListActivityViewModel 
          return (T) viewModelCImpl.notificationListActivityViewModel();

          case 8: // com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationByTime.ReservationByTimeViewModel 
          return (T) viewModelCImpl.reservationByTimeViewModel();

          case 9: // com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMain.ReservationMainViewModel 
          return (T) viewModelCImpl.reservationMainViewModel();

          case 10: // com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMonthly.ReservationMonthlyViewModel 
          return (T) viewModelCImpl.reservationMonthlyViewModel();

          case 11: // com.eltazo.herren_dell1.eltazo.ui.tab.reservation.addReservation.ReservationOriginalViewModel 
          return (T) viewModelCImpl.reservationOriginalViewModel();

          case 12: // com.eltazo.herren_dell1.eltazo.ui.tab.sales.SalesViewModel 
          return (T) viewModelCImpl.salesViewModel();

          case 13: // com.eltazo.herren_dell1.eltazo.ui.tab.menu.shopInformation.ShopInformationActivityViewModel 
          // The only case that builds its view model inline, with no constructor arguments.
          return (T) new ShopInformationActivityViewModel();

          case 14: // com.eltazo.herren_dell1.eltazo.ui.menu.shopManagement.ShopRegisterInfoViewModel 
          return (T) viewModelCImpl.shopRegisterInfoViewModel();

          // Reached only if an id outside 0 to 14 were passed in. None of the accessors above do
          // that, and the AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Retained-scope container that outlives single activity instances. It keeps one lifecycle
  // object and parents the activity containers built from it.
  private static final class ActivityRetainedCImpl extends GongApplication_HiltComponents.ActivityRetainedC {
    private final DaggerGongApplication_HiltComponents_SingletonC singletonC;

    /**
     * Self-reference passed to each ActivityCBuilder so activity containers share this retained
     * container.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * A MemoizedSentinel until lifecycle() first creates the lifecycle object, then that object
     * for the life of this container.
     */
    private volatile Object lifecycle = new MemoizedSentinel();

    private ActivityRetainedCImpl(DaggerGongApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity built here shares this retained container, so its view-model builders and
      // lifecycle come from the same place.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast holds because lifecycle() stores only the object from the lifecycle factory.
      return ((ActivityRetainedLifecycle) lifecycle());
    }

    /**
     * Double-checked locking as in the root's appDatabase(). The unlocked volatile read is
     * followed by a locked re-read on this container's own sentinel, so at most one lifecycle
     * object is kept per container.
     */
    private Object lifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            // reentrantCheck stores the new object, or throws if a recursive call during creation
            // already stored a different one.
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
          }
        }
      }
      return (Object) local;
    }

    /**
     * Builds activity containers under one retained container. An Activity must be set before
     * build().
     */
    private static final class ActivityCBuilder implements GongApplication_HiltComponents.ActivityC.Builder {
      private final DaggerGongApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private Activity activity;

      private ActivityCBuilder(DaggerGongApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ActivityCBuilder activity(Activity activity) {
        // Rejects a null Activity immediately with NullPointerException.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public GongApplication_HiltComponents.ActivityC build() {
        // Throws IllegalStateException if activity() was never called before build().
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
      }
    }
  }

  // Service-level container with no bindings of its own. It keeps only the root reference and does
  // not store the Service.
  private static final class ServiceCImpl extends GongApplication_HiltComponents.ServiceC {
    private final DaggerGongApplication_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerGongApplication_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;
    }
  }

  // Collects modules for the root. applicationContextModule is required; databaseModule is
  // optional.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private DatabaseModule databaseModule;

    private Builder() {
    }

    public Builder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      // A null module fails here with NullPointerException, not later in build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Optional. If it is skipped or never called, build() creates a default DatabaseModule.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Deprecated no-op: the argument is null-checked and then discarded, because Retrofit is
     * created from a static provider that needs no module instance.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Deprecated no-op like appModule. Services are built from static module methods, so the
     * instance passed in is never kept.
     */
    @Deprecated
    public Builder serviceModule(ServiceModule serviceModule) {
      Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Validates and fills in modules, then creates the root. Calling build() twice yields two
     * independent roots, each with its own database and Retrofit.
     */
    public GongApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException when applicationContextModule() was never called, since
      // Context and Application come only from this module.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Fills the optional module with a no-argument DatabaseModule so the root never holds a null
      // databaseModule.
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      return new DaggerGongApplication_HiltComponents_SingletonC(applicationContextModule, databaseModule);
    }
  }
}

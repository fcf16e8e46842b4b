/*
 * Tells Hilt which concrete class to supply wherever one of the app's data-source interfaces is
 * injected in the application-wide component. Each abstract @Binds method maps one interface to
 * one implementation. Hilt generates the wiring, so these methods are never called directly. Every
 * implementation must itself be buildable by Hilt, and anything it depends on must be provided in
 * SingletonComponent. Otherwise the dependency graph fails when it is generated at build time. No
 * scope annotation sits on these bindings, so whether an instance is shared depends on the
 * implementation class.
 */
package com.eltazo.herren_dell1.eltazo.di

import com.eltazo.herren_dell1.eltazo.repository.menu.MenuDataSource
import com.eltazo.herren_dell1.eltazo.repository.menu.MenuDataSourceImpl
import com.eltazo.herren_dell1.eltazo.repository.menu.alarm.AlarmSetDataSource
import com.eltazo.herren_dell1.eltazo.repository.menu.alarm.AlarmSetDataSourceImpl
import com.eltazo.herren_dell1.eltazo.repository.menu.shopInformation.ShopInformationDataSource
import com.eltazo.herren_dell1.eltazo.repository.menu.shopInformation.ShopInformationDataSourceImpl
import com.eltazo.herren_dell1.eltazo.repository.sale.RegisteredSalesDataSource
import com.eltazo.herren_dell1.eltazo.repository.sale.RegisteredSalesDataSourceImpl
import com.eltazo.herren_dell1.eltazo.repository.sale.SaleRegisterDataSource
import com.eltazo.herren_dell1.eltazo.repository.sale.SaleRegisterDataSourceImpl
import com.eltazo.herren_dell1.eltazo.repository.sale.UnregisteredSalesDataSource
import com.eltazo.herren_dell1.eltazo.repository.sale.UnregisteredSalesDataSourceImpl
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.ChatListDataSource
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.ChatListDataSourceImpl
import com.eltazo.herren_dell1.eltazo.repository.tab.customers.CustomersDataSource
import com.eltazo.herren_dell1.eltazo.repository.tab.customers.CustomersDataSourceImpl
import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.MainAlarmDataSource
import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.MainAlarmDataSourceImpl
import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.reservationByTime.MainReservationManageDataSource
import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.reservationByTime.MainReservationManageDataSourceImpl
import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.reservationMonthly.MonthlyReservationDataSource
import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.reservationMonthly.MonthlyReservationDataSourceImpl
import com.eltazo.herren_dell1.eltazo.repository.users.UsersDataSource
import com.eltazo.herren_dell1.eltazo.repository.users.UsersDataSourceImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class DataSourceModule {
    /**
     * The parameter type is what Hilt constructs, and the return type is the interface it
     * satisfies. The implementation must be a subtype of that interface. A second binding for the
     * same interface would be a duplicate-binding error.
     */
    @Binds
    abstract fun bindMainReservationManageDataSource(mainReservationManageDataSourceImpl: MainReservationManageDataSourceImpl) : MainReservationManageDataSource

    @Binds
    abstract fun bindMainAlarmDataSource(mainAlarmDataSourceImpl: MainAlarmDataSourceImpl) : MainAlarmDataSource

    @Binds
    abstract fun bindMonthlyReservationDataSource(monthlyReservationDataSourceImpl: MonthlyReservationDataSourceImpl) : MonthlyReservationDataSource

    /**
     * The customers binding follows the same one-to-one pattern. Renaming or moving an Impl class
     * means updating its parameter type and import here.
     */
    @Binds
    abstract fun bindCustomersDataSource(customersDataSourceImpl: CustomersDataSourceImpl) : CustomersDataSource

    /**
     * The three sale sources are separate interfaces, so each needs its own line. Removing one
     * leaves every injection point for that interface unresolved.
     */
    @Binds
    abstract fun bindSaleRegisterDataSource(saleRegisterDataSourceImpl: SaleRegisterDataSourceImpl) : SaleRegisterDataSource

    @Binds
    abstract fun bindRegisteredSalesDataSource(registeredSalesDataSourceImpl: RegisteredSalesDataSourceImpl) : RegisteredSalesDataSource

    @Binds
    abstract fun bindUnregisteredSalesDataSource(unregisteredSalesDataSourceImpl: UnregisteredSalesDataSourceImpl) : UnregisteredSalesDataSource

    /**
     * The menu, alarm and shop-information sources are bound the same way. A binding can be
     * removed only once nothing injects its interface.
     */
    @Binds
    abstract fun bindMenuDataSource(menuDataSourceImpl: MenuDataSourceImpl) : MenuDataSource

    @Binds
    abstract fun bindAlarmSetDataSource(alarmSetDataSourceImpl: AlarmSetDataSourceImpl) : AlarmSetDataSource

    @Binds
    abstract fun bindShopInformationDataSource(shopInformationDataSourceImpl: ShopInformationDataSourceImpl) : ShopInformationDataSource

    @Binds
    abstract fun bindChatListDataSource(chatListDataSourceImpl: ChatListDataSourceImpl) : ChatListDataSource

    /**
     * Adding a new data source means adding one more abstract method in this shape.
     */
    @Binds
    abstract fun bindUsersDataSource(usersDataSourceImpl: UsersDataSourceImpl) : UsersDataSource
}

/*
 * Dagger module that keeps the Context it was created with and builds singleton API services from
 * it. Each API provider calls RetrofitUtil.getService with the interface class, a base URL from
 * ApiConfig, the SP instance and the stored context. The base URL is read only when a provider
 * first runs; the singleton scope then keeps that service for the component's lifetime.
 */
package com.solvoza.passenger.common;

import android.content.Context;

import com.solvoza.passenger.api.ApiConfig;
import com.solvoza.passenger.api.CommonApi;
import com.solvoza.passenger.api.ConfigApi;
import com.solvoza.passenger.api.OrderApi;
import com.solvoza.passenger.api.PassengerApi;
import com.solvoza.passenger.api.SafeContactApi;
import com.solvoza.passenger.api.SpecialApi;
import com.solvoza.utils.SP;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    /**
     * Set once in the constructor, where Application passes itself. It is returned by
     * provideContext and also passed directly into every service.
     */
    private Context mContext;

    public AppModule(Context context) {
        mContext = context;
    }

    /**
     * This singleton Context is what provideSP receives.
     */
    @Provides @Singleton Context provideContext() {
        return mContext;
    }

    @Provides @Singleton SP provideSP(Context context) {
        return new SP(context);
    }

    @Provides
    @Singleton
    CommonApi provideCommonApi(SP sp) {
        return RetrofitUtil.getService(CommonApi.class, ApiConfig.getCommonApi(), sp, mContext);
    }

    @Provides @Singleton
    ConfigApi provideConfigApi(SP sp) {
        return RetrofitUtil.getService(ConfigApi.class, ApiConfig.getConfigApi(), sp, mContext);
    }

    @Provides @Singleton
    OrderApi provideOrderApi(SP sp) {
        return RetrofitUtil.getService(OrderApi.class, ApiConfig.getOrderApi(), sp, mContext);
    }

    @Provides
    @Singleton
    PassengerApi providePassengerApi(SP sp) {
        return RetrofitUtil.getService(PassengerApi.class, ApiConfig.getPassengerApi(), sp, mContext);
    }

    @Provides @Singleton
    SpecialApi provideSpecialApi(SP sp) {
        // Built against ApiConfig.getCommonApi(), the same base URL used for CommonApi, so
        // SpecialApi paths resolve under that host.
        return RetrofitUtil.getService(SpecialApi.class, ApiConfig.getCommonApi(), sp, mContext);
    }

    @Provides @Singleton
    SafeContactApi getContactSafeApi(SP sp) {
        return RetrofitUtil.getService(SafeContactApi.class, ApiConfig.getContactSafeApi(), sp, mContext);
    }
}

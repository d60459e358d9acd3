/*
 * Implements PassengersSource by forwarding each call to the injected PassengerApi and returning
 * the Observable it gives back. The only state is the api reference set in the constructor.
 * couponList and couponPay turn a CarType into its numeric code through CarType.getType.
 * walletWxPay adds a fixed second argument, and listBilling picks one of two endpoints by state.
 * Every other method passes its arguments straight through.
 */
package com.solvoza.passenger.data.passengers;

import com.solvoza.passenger.api.PassengerApi;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.data.entity.BillingEntity;
import com.solvoza.passenger.data.entity.CouponEntity;
import com.solvoza.passenger.data.entity.DetailsEntity;
import com.solvoza.passenger.data.entity.InvoiceHistoryEntity;
import com.solvoza.passenger.data.entity.MessageEntity;
import com.solvoza.passenger.data.entity.MoneyEntity;
import com.solvoza.passenger.data.entity.WalletEntity;
import com.solvoza.passenger.data.entity.WechatEntity;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class PassengersRepository implements PassengersSource {
    private PassengerApi passengerApi;

    @Inject
    public PassengersRepository(PassengerApi passengerApi) {
        this.passengerApi = passengerApi;
    }

    @Override
    public Observable<List<CouponEntity>> couponList(int nowPage, CarType carType) {
        // A null carType is sent as a null Integer instead of being passed to CarType.getType, so
        // the api receives null rather than a code.
        return passengerApi.couponList(nowPage, carType == null ? null : Integer.valueOf(CarType.getType(carType)));
    }

    @Override
    public Observable<List<CouponEntity>> couponPay(CarType carType, double tripServiceFare) {
        // carType goes to CarType.getType as is, and tripServiceFare is passed through unchanged.
        return passengerApi.couponPay(CarType.getType(carType), tripServiceFare);
    }

    @Override
    public Observable<List<MessageEntity>> messageList(int nowPage, String areaId) {
        return passengerApi.messageList(nowPage, areaId);
    }

    @Override
    public Observable<WalletEntity> getWallet() {
        return passengerApi.getWallet();
    }

    @Override
    public Observable<List<MoneyEntity>> getDenominations(String areaCode) {
        return passengerApi.getDenominations(areaCode);
    }

    @Override
    public Observable<WechatEntity> walletWxPay(String rechargeOrderNo) {
        // The recharge order number is sent along with a constant second argument that callers
        // cannot supply.
        return passengerApi.walletWxPay(rechargeOrderNo, "192.168.1.1");
    }

    @Override
    public Observable<String> walletAliPay(String rechargeOrderNo) {
        return passengerApi.walletAliPay(rechargeOrderNo);
    }

    @Override
    public Observable<List<DetailsEntity>> getAccount(int nowPage) {
        return passengerApi.getAccount(nowPage);
    }

    @Override
    public Observable<List<BillingEntity>> listBilling(int state, int page) {
        // state 1 queries billingByRoute and state 2 queries billingByCharge. Any other value,
        // such as 0 or 3, returns Observable.empty(), which completes at once without emitting a
        // list.
        if (state == 1) {
            return passengerApi.billingByRoute(page);
        } else if (state == 2) {
            return passengerApi.billingByCharge(page);
        }
        return Observable.empty();
    }

    @Override
    public Observable<List<InvoiceHistoryEntity>> listBillingHistory(int page) {
        return passengerApi.listBillingHistory(page);
    }

    @Override
    public Observable<String> payment(HashMap<String, Object> params) {
        // The map goes to the api as given; no keys or values are checked here.
        return passengerApi.payment(params);
    }

    @Override
    public Observable<String> exchange(String exCode) {
        return passengerApi.exchange(exCode);
    }

}

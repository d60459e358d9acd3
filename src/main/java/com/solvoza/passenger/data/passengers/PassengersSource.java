/*
 * Declares the passenger account operations: coupons, messages, wallet and recharge denominations,
 * recharge payment through walletWxPay and walletAliPay, account details, billing and invoice
 * history, payment and code exchange. Each method returns an rx Observable, so results come
 * through subscription. Paged methods take the page as an int. PassengersRepository implements the
 * interface by forwarding to PassengerApi.
 */
package com.solvoza.passenger.data.passengers;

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

import rx.Observable;

public interface PassengersSource {
    Observable<List<CouponEntity>> couponList(int nowPage, CarType carType);

    Observable<List<CouponEntity>> couponPay(CarType carType, double tripServiceFare);

    Observable<List<MessageEntity>> messageList(int nowPage, String areaId);

    Observable<WalletEntity> getWallet();

    Observable<List<MoneyEntity>> getDenominations(String areaCode);

    Observable<WechatEntity> walletWxPay(String rechargeOrderNo);

    Observable<String> walletAliPay(String rechargeOrderNo);

    Observable<List<DetailsEntity>> getAccount(int nowPage);

    /**
     * state selects which billing list is returned. In PassengersRepository only 1 and 2 produce
     * data, and any other value gives an empty Observable.
     */
    Observable<List<BillingEntity>> listBilling(int state, int page);

    Observable<List<InvoiceHistoryEntity>> listBillingHistory(int page);

    Observable<String> payment(HashMap<String, Object> params);

    Observable<String> exchange(String exCode);
}

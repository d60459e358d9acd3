/*
 * Pairs the presenter and view of the address-selection screen. The view sends search keywords
 * with a city, chosen addresses with their type, cache clears and a default city. The presenter
 * answers through the view with result lists, the selected address entity, limit information, the
 * saved home and company addresses and the current city.
 */
package com.solvoza.passenger.module.selectaddress;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.config.AddressType;
import com.solvoza.passenger.data.entity.AddressEntity;
import com.solvoza.passenger.module.vo.AddressVO;
import com.solvoza.passenger.module.vo.LimitVO;

import java.util.List;

public interface SelectAddressContract {
  interface Presenter extends IBasePresenter {

    /**
     * 搜索地址
     *
     * @param key 搜索关键字
     */
    void search(String key, String city);

    /**
     * 选取地址
     *
     * @param type {@link com.solvoza.passenger.config.AddressType}
     */
    void selectAddress(AddressType type, AddressVO addressVO);


    /**
     * 清空缓存
     */
    void clearCache();

    /**
     * 设置城市
     */
    void setDefaultCity(String city);
  }

  interface View extends IBaseView<Presenter> {

    /**
     * 显示地址列表
     */
    void showAddressList(List<AddressVO> addressVOList);

    /**
     * 选取地址成功后
     */
    void setAddressSuccess(AddressEntity addressEntity);

    /**
     * 设置限流信息
     */
    void setLimit(LimitVO limitVO);

    /**
     * The saved company and home entries each arrive through a separate call carrying one address.
     */
    void setCompanyAddress(AddressVO addressVO);

    void setHomeAddress(AddressVO addressVO);

    /**
     * 设置当前所在城市
     * @param city 当前城市名称
     */
    void setCity(String city, boolean needSetOrigin);
  }
}

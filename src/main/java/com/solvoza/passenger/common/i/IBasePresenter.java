package com.solvoza.passenger.common.i;

/**
 * desc：BasePresenter顶级接口
 */
public interface IBasePresenter {

    /**
     * desc：开始订阅
     */
    void subscribe();

    /**
     * desc：停止订阅
     */
    void unsubscribe();
}

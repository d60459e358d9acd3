/*
 * Combines a driver's profile, converted through DriverVO.createFrom, with a list of evaluation
 * tags, each converted through TagVO.createFrom.
 */
package com.solvoza.passenger.module.vo;

import com.solvoza.passenger.data.entity.DriverDetailEntity;
import com.solvoza.passenger.data.entity.TagEntity;

import java.util.ArrayList;
import java.util.List;

public class DriverDetailVO {
    private DriverVO userInfo;
    private List<TagVO> evaluateCount;

    public static DriverDetailVO createFrom(DriverDetailEntity entity) {
        DriverDetailVO vo = new DriverDetailVO();
        vo.userInfo = DriverVO.createFrom(entity.getUserInfo());

        vo.evaluateCount = new ArrayList<>();
        // Each element is cast to TagEntity before conversion, so an element of another type
        // throws ClassCastException. The entity's list must be non-null, and an empty list gives
        // an empty result.
        for (int i = 0; i < entity.getEvaluateCount().size(); i++) {
            TagVO tagVO = TagVO.createFrom((TagEntity) entity.getEvaluateCount().get(i));
            vo.evaluateCount.add(tagVO);
        }
        return vo;
    }

    public DriverVO getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(DriverVO userInfo) {
        this.userInfo = userInfo;
    }

    public List<TagVO> getEvaluateCount() {
        return evaluateCount;
    }

    public void setEvaluateCount(List<TagVO> evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

}

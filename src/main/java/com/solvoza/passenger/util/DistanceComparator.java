/*
 * Orders addresses by ascending distance using the sign of the float difference: 3.5 against 1.2
 * gives 2.3, so the result is 1.
 */
package com.solvoza.passenger.util;

import com.solvoza.passenger.data.entity.AddressEntity;

import java.util.Comparator;

public class DistanceComparator implements Comparator<AddressEntity> {
    @Override
    public int compare(AddressEntity o1, AddressEntity o2) {
        float dis = o1.getDistance() - o2.getDistance();
        return dis > 0 ? 1 : (dis == 0 ? 0 : -1);
    }
}

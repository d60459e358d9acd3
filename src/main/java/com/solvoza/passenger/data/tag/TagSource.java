/*
 * Declares the tag data contract that TagRepository implements: a set-and-read pair for an
 * in-memory words string, plus reads that each return an RxJava Observable of lists or strings.
 */
package com.solvoza.passenger.data.tag;

import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.data.entity.CustomEntity;
import com.solvoza.passenger.data.entity.FeedbackEntity;
import com.solvoza.passenger.data.entity.TagEntity;
import com.solvoza.view.admanager.AdEntity;

import java.util.List;

import rx.Observable;

public interface TagSource {

    void saveWords(String words);

    Observable<String> getWords();

    Observable<List<TagEntity>> getTag(CarType carType);

    /**
     * fetch remote related questions.
     */
    Observable<List<CustomEntity>> getList();

    Observable<List<FeedbackEntity>> getFeedback(int curPage);

    Observable<String> doFeedBack(String content);

    Observable<List<TagEntity>> getComplain();

    Observable<List<TagEntity>> getEva();

    Observable<List<TagEntity>> getCancelMsg();

    /**
     * cityCode may be empty; TagRepository then substitutes the stored AD_CODE value before
     * calling the API.
     */
    Observable<List<AdEntity>> getAds(String cityCode, Integer adPosition, int show);
}

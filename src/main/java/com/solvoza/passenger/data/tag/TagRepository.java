/*
 * Serves tag, complaint, evaluation, cancel-reason, feedback and ad data by handing each call to
 * CommonApi, and keeps one words string in memory. The constructor receives the API, but mSP is
 * filled afterwards by field injection. getAds therefore needs injection to have finished before
 * it runs.
 */
package com.solvoza.passenger.data.tag;

import android.text.TextUtils;

import com.solvoza.passenger.api.CommonApi;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.data.entity.CustomEntity;
import com.solvoza.passenger.data.entity.FeedbackEntity;
import com.solvoza.passenger.data.entity.TagEntity;
import com.solvoza.utils.SP;
import com.solvoza.view.admanager.AdEntity;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class TagRepository implements TagSource {

    private final CommonApi mCommonApi;

    /**
     * Held only in memory on this singleton, so it lasts as long as the instance and stays null
     * until saveWords runs.
     */
    private String words;

    @Inject
    SP mSP;


    @Inject
    public TagRepository(CommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void saveWords(String words) {
        this.words = words;
    }

    @Override
    public Observable<String> getWords() {
        // Emits the saved string once, or completes with no items when nothing was saved.
        return words != null ? Observable.just(words) : Observable.empty();
    }

    @Override
    public Observable<List<TagEntity>> getTag(CarType type) {
        // A null type is forwarded as null instead of being converted with CarType.getType.
        return mCommonApi.getTag(type == null ? null : CarType.getType(type));
    }

    @Override
    public Observable<List<CustomEntity>> getList() {
        HashMap<String, String> hashMap = new HashMap<>();
        return mCommonApi.getProblem(hashMap);
    }

    @Override
    public Observable<List<FeedbackEntity>> getFeedback(int curPage) {
        return mCommonApi.getFeedback(curPage);
    }

    @Override
    public Observable<String> doFeedBack(String content) {
        return mCommonApi.doFeedBack(content, content);
    }

    @Override
    public Observable<List<TagEntity>> getComplain() {
        return mCommonApi.getComplain();
    }

    @Override
    public Observable<List<TagEntity>> getEva() {
        return mCommonApi.getEva();
    }

    @Override
    public Observable<List<TagEntity>> getCancelMsg() {
        return mCommonApi.getCancelMsg();
    }

    @Override
    public Observable<List<AdEntity>> getAds(String cityCode, Integer adPosition, int show) {
        // A null or empty city code is replaced by the stored AD_CODE value, with the original
        // value passed as the default for that lookup.
        cityCode = TextUtils.isEmpty(cityCode) ? mSP.getString("AD_CODE", cityCode) : cityCode;
        return mCommonApi.getAds(cityCode, adPosition, show);
    }
}

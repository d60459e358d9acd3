/*
 * Lets the user pick tags from a three-column grid and saves them as a comma-joined message.
 * onAttach injects the presenter and passes it the car type from the arguments, and onResume and
 * onPause subscribe and unsubscribe it. When setList delivers tags, the fragment stores them and
 * asks for saved words, and setWords then marks the matching tags as selected. Clicking a tag
 * toggles it within a 20-character budget, and the header's right button saves the joined text, or
 * null, before closing the activity.
 */
package com.solvoza.passenger.module.sendword;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.module.sendword.adapter.SendWordAdapter;
import com.solvoza.passenger.module.vo.TagVO;
import com.solvoza.view.HeadView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class SendWordFragment extends BaseFragment implements SendWordContract.View {

    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.rv_money)
    RecyclerView rvMoney;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @Inject
    SendWordPresenter mPresenter;
    private SendWordAdapter mAdapter;
    private static final String KEY_CAR_TYPE="CAR_TYPE";
    private CarType mCarType;
    /**
     * Characters still available; it starts at 20 and drops by each selected tag's name length, so
     * selecting tags of 4 and 6 characters leaves 10.
     */
    private int length=20;
    /**
     * Names of the selected tags in selection order; whether it is empty decides if the save
     * button sends text or null.
     */
    private List<String> tagString=new ArrayList<>();
    /**
     * Last list received by setList; setWords searches it to mark saved words as selected.
     */
    private List<TagVO> tagVo=new ArrayList<>();

    public static SendWordFragment newInstance(CarType car){
        Bundle bundle=new Bundle();
        bundle.putSerializable(KEY_CAR_TYPE,car);
        SendWordFragment fragment=new SendWordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView=inflater.inflate(R.layout.fragment_sendword,container,false);
        ButterKnife.bind(this,mView);
        initView();

        // Sends the displayed text, which holds the comma-joined selection whenever tagString is
        // non-empty, then finishes the activity right after the call.
        headView.findViewById(R.id.tx_head_right).setOnClickListener(v->{
            if (!tagString.isEmpty()){
                mPresenter.saveWords(tvContent.getText().toString());
            }
            else{
                mPresenter.saveWords(null);
            }
            getActivity().finish();
        });
        return mView;
    }

    private void initView() {
        mAdapter = new SendWordAdapter(getContext());
        rvMoney.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvMoney.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((position, view, o) -> {
            TagVO item = (TagVO) o;
            // Selecting is refused when the tag is longer than the remaining budget, for example a
            // 6-character tag with 5 left; deselecting always passes because it only gives
            // characters back.
            if (!item.isSelected() && length < item.getTagName().length()){
                toast(R.string.more_than_length);
            }
            else{
                item.setSelected(!item.isSelected());
                mAdapter.notifyDataSetChanged();

                if (item.isSelected()){
                    tagString.add(item.getTagName());
                    length=length-item.getTagName().length();
                }
                else{
                    // remove(Object) drops the first equal name, so duplicate names are removed
                    // one at a time.
                    tagString.remove(item.getTagName());
                    length=length+item.getTagName().length();
                }
                // Rebuilds the joined text from scratch on each click; with tags A and BC it shows
                // A,BC and the counter shows 17.
                if (!tagString.isEmpty()){
                    StringBuilder content=new StringBuilder();
                    for (int i = 0; i < tagString.size(); i++) {
                        content.append(tagString.get(i));
                        if (i!=tagString.size()-1){
                            content.append(",");
                        }
                    }
                    tvContent.setText(content.toString());
                    tvNums.setText(String.format(Locale.CHINA,"%d",length));
                }
                else {
                    // With nothing selected, the placeholder prompt returns while the counter
                    // still shows the remaining budget.
                    tvContent.setText(getString(R.string.sendword_to_driver));
                    tvNums.setText(String.format(Locale.CHINA,"%d",length));
                }
            }
        });
        // Retitles for every car type except TAXI; mCarType is already set because onAttach runs
        // before onCreateView.
        if (mCarType!=CarType.TAXI){
            headView.setTitle(getString(R.string.extra_demand));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come before the setCarType call below, since mPresenter stays null until
        // inject runs.
        DaggerSendWordComponent.builder()
                .appComponent(Application.getAppComponent())
                .sendWordModule(new SendWordModule(this))
                .build()
                .inject(this);
        // The arguments come from newInstance; a fragment created without them would throw here.
        mCarType= (CarType) getArguments().getSerializable(KEY_CAR_TYPE);
        mPresenter.setCarType(mCarType);
    }


    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void setList(List<TagVO> vos) {
        // Stores the list before asking for saved words so setWords can match against it; the
        // adapter receives the same list afterwards.
        tagVo=vos;
        mPresenter.getWords();
        mAdapter.setAll(vos);
    }

    @Override
    public void setWords(String words) {
        // Null leaves the current selection untouched. Otherwise the budget resets to 20 and each
        // saved word found among the tags is reselected, so the saved text "ab,cde" with both tags
        // present leaves 15.
        if (words!=null){
            tagString.clear();
            length=20;
            String[] word=words.split(",");
            for (int i = 0; i < word.length; i++) {
                for (int j = 0; j < tagVo.size(); j++) {
                    if (word[i].equals(tagVo.get(j).getTagName())){
                        tagVo.get(j).setSelected(true);
                        tagString.add(word[i]);
                        length=length-tagVo.get(j).getTagName().length();
                    }
                }
            }
            mAdapter.setAll(tagVo);
            tvContent.setText(words);
            tvNums.setText(String.format(Locale.CHINA,"%d",length));
        }
    }


}

/*
 * Last questionnaire step: lists lifestyle questions with their answer options and closes the host
 * activity when next is pressed. initViews fills answerInfos with the question definitions and
 * marks each id unanswered in answerSelections. It then hands that map and itemList to a
 * QuestionnaireAdapter, fills itemList through buildItems and expands every question so its
 * answers show.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.CollectionUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.QuestionnaireAdapter;
import com.alverel.app.main.bean.AnswerItem;
import com.alverel.app.main.bean.QuestionAnswerInfo;
import com.alverel.app.main.bean.QuestionItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionFourFragment extends AbsMvpFragment implements QuestionnaireAdapter
        .OnCheckBoxListener,
        ProgressView {
    Context mContext;

    private Button nextButton;
    private RecyclerView recyclerView;
    private QuestionnaireAdapter answerAdapter;
    /**
     * Question definitions, cleared and rebuilt on each initViews call.
     */
    private ArrayList<QuestionAnswerInfo> answerInfos = new ArrayList<>();
    /**
     * The same list object given to the adapter. It is filled after setAdapter, so
     * notifyDataSetChanged is needed for the rows to appear.
     */
    private ArrayList<MultiItemEntity> itemList = new ArrayList<>();
    /**
     * Maps each question id to a selected index, where -1 means nothing is selected. The adapter
     * is given this same map.
     */
    Map<Integer, Integer> answerSelections = new HashMap<>();
    /**
     * Always true in this class, so the three-question branch with ids 16 to 18 is the one that
     * runs. The else branch would list only the routine and exercise questions, as ids 16 and 17.
     */
    private boolean isFullQuestionnaire = true;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return createFragmentPresenter(context);
    }

    public static QuestionFourFragment newInstance() {
        QuestionFourFragment examinationInfoFrag = new QuestionFourFragment();
        return examinationInfoFrag;
    }

    @NonNull
    protected ProgressPresenter createFragmentPresenter(Context context) {
        mContext = context;
        return new ProgressPresenter(context);
    }

    @Override
    public void onAnswerSelected(String ansId, int position) {
    }

    @Override
    public void onMultiAnswerChanged(String ansId, int position) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        // Shares its layout with QuestionOneFragment, which provides the list and the next button
        // looked up in initViews.
        return R.layout.fragment_question_one;
    }

    @Override
    protected void initViews() {
        recyclerView = getContentView().findViewById(R.id.rv_questionnaire_list);
        nextButton = getContentView().findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);

        List<String> workOption = new ArrayList<>();
        workOption.add("早睡早起，睡眠充足");
        workOption.add("偶尔熬夜失眠，睡眠时间基本足够");
        workOption.add("经常熬夜失眠，睡眠不足");

        List<String> sportOption = new ArrayList<>();
        sportOption.add("每周运动5天或以上");
        sportOption.add("每周运动2-3天");
        sportOption.add("几乎不运动");

        // Clearing both lists keeps a repeated initViews call from appending a second copy of the
        // questions.
        answerInfos.clear();
        itemList.clear();
        if (isFullQuestionnaire) {
            List<String> eateOption = new ArrayList<>();
            eateOption.add("主要靠外食或叫外卖");
            eateOption.add("三餐常常无法定时定量进食");
            eateOption.add("每餐常常吃到吃不下了才停止");
            eateOption.add("偏好吃主食");
            eateOption.add("偏好吃肉，不爱吃蔬菜");
            eateOption.add("喜欢吃酱料与腌制食品（榨菜、腊肉、酸菜、蜜饯、罐头等）");
            eateOption.add("一周喝3次以上甜饮料（汽水、灌装果汁、奶茶等）");
            eateOption.add("常吃各种包装类零食");
            eateOption.add("常吃面包、糕饼等烘焙类食品");
            eateOption.add("常吃各种包装类零食");
            eateOption.add("没有上述情况");

            // This question has type 1 and the other two have type 0. The type reaches the adapter
            // through AnswerItem.
            QuestionAnswerInfo item16 = new QuestionAnswerInfo(16, "您的饮食习惯?", 1,
                    eateOption);

            QuestionAnswerInfo item17 = new QuestionAnswerInfo(17, "您的作息习惯?", 0,
                    workOption);
            QuestionAnswerInfo item18 = new QuestionAnswerInfo(18, "您的运动习惯?", 0, sportOption);
            answerInfos.add(item16);
            answerInfos.add(item17);
            answerInfos.add(item18);
        } else {
            QuestionAnswerInfo item16 = new QuestionAnswerInfo(16, "您的作息习惯?", 0, workOption);
            QuestionAnswerInfo item17 = new QuestionAnswerInfo(17, "您的运动习惯?", 0, sportOption);
            answerInfos.add(item16);
            answerInfos.add(item17);
        }

        for (int index = 0; index < answerInfos.size(); ++index) {
            // Marks every question id as unanswered before the adapter receives the map.
            answerSelections.put(answerInfos.get(index).getId(), -1);
        }

        answerAdapter = new QuestionnaireAdapter(answerSelections, itemList);
        answerAdapter.setOnCheckBoxListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(answerAdapter);
        // Keeps up to 20 off-screen rows before recycling them.
        recyclerView.setItemViewCacheSize(20);
        itemList.addAll(buildItems());
        answerAdapter.notifyDataSetChanged();
        // Expands every question so its answer row shows without a tap.
        answerAdapter.expandAll();
    }

    /**
     * Builds one expandable QuestionItem per definition, titled with its id and label and keyed by
     * the id as a string; for example, id 17 gives "17、您的作息习惯?". Each gets a single AnswerItem
     * child with the same key, the type and a copy of the options, where a null or empty option
     * list becomes an empty list. The id's selection is also reset to -1.
     */
    private ArrayList<MultiItemEntity> buildItems() {
        ArrayList<MultiItemEntity> itemArrayList = new ArrayList<>();
        for (int index = 0; index < answerInfos.size(); ++index) {
            QuestionItem item = new QuestionItem(answerInfos.get(index).getId() + "、"
                    + answerInfos.get(index).getLabel(),
                    String.valueOf(answerInfos.get(index).getId()));
            List<String> options = new ArrayList<>();
            if (!CollectionUtils.isEmpty(answerInfos.get(index).getOptions())) {
                for (int i = 0; i < answerInfos.get(index).getOptions().size(); ++i) {
                    options.add(answerInfos.get(index).getOptions().get(i));
                }
            }
            AnswerItem answer = new AnswerItem(String.valueOf(answerInfos.get(index).getId()),
                    answerInfos.get(index).getType(), options);
            item.addSubItem(answer);
            answerSelections.put(answerInfos.get(index).getId(), -1);
            itemArrayList.add(item);
        }
        return itemArrayList;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next) {
            // Next on this last step closes the whole questionnaire activity.
            getActivity().finish();
        }
    }
}

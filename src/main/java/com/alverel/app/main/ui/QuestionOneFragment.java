/*
 * First questionnaire step: shows five questions and, when next is pressed, has the host
 * QuestionActivity swap in the second step. initViews defines the questions and marks every id
 * unanswered with -1 in answerSelections. It then gives that map and itemList to a
 * QuestionnaireAdapter, fills itemList through buildItems and expands all groups.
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

public class QuestionOneFragment extends AbsMvpFragment implements QuestionnaireAdapter
        .OnCheckBoxListener, DetailView {
    /**
     * Context passed to createFragmentPresenter, later used to build the list's layout manager.
     */
    Context mContext;
    private Button nextButton;
    private RecyclerView recyclerView;
    private QuestionnaireAdapter answerAdapter;
    private ArrayList<QuestionAnswerInfo> answerInfos = new ArrayList<>();
    private ArrayList<MultiItemEntity> itemList = new ArrayList<>();
    /**
     * Question id to selected index, where -1 marks unanswered. The adapter is given this same
     * map.
     */
    Map<Integer, Integer> answerSelections = new HashMap<>();

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return createFragmentPresenter(context);
    }

    public static QuestionOneFragment newInstance() {
        QuestionOneFragment examinationInfoFrag = new QuestionOneFragment();
        return examinationInfoFrag;
    }

    @NonNull
    protected DetailPresenter createFragmentPresenter(Context context) {
        mContext = context;
        return new DetailPresenter(context);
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
        return R.layout.fragment_question_one;
    }

    @Override
    protected void initViews() {
        recyclerView = getContentView().findViewById(R.id.rv_questionnaire_list);
        nextButton = getContentView().findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);

        List<String> conditionOption = new ArrayList<>();
        conditionOption.add("糖尿病");
        conditionOption.add("高血压");
        conditionOption.add("两者都有");
        conditionOption.add("无以上状况");
        // Questions 1 and 2 carry option lists and type 0. Questions 3, 4 and 5 have type 2 and
        // null options, so buildItems gives them empty option lists.
        QuestionAnswerInfo item1 = new QuestionAnswerInfo(1, "您是否已患有" +
                "以下疾病?", 0, conditionOption);

        List<String> genderOption = new ArrayList<>();
        genderOption.add("男");
        genderOption.add("女");
        QuestionAnswerInfo item2 = new QuestionAnswerInfo(2, "您的性别?", 0, genderOption);

        QuestionAnswerInfo item3 = new QuestionAnswerInfo(3, "您的身高（m）?", 2, null);

        QuestionAnswerInfo item4 = new QuestionAnswerInfo(4, "您的体重（kg）?", 2, null);

        QuestionAnswerInfo item5 = new QuestionAnswerInfo(5, "您的空腹血糖（mmol/L）?",
                2, null);

        // Clearing first keeps a repeated initViews call from duplicating the questions.
        answerInfos.clear();
        itemList.clear();
        answerInfos.add(item1);
        answerInfos.add(item2);
        answerInfos.add(item3);
        answerInfos.add(item4);
        answerInfos.add(item5);

        for (int index = 0; index < answerInfos.size(); ++index) {
            answerSelections.put(answerInfos.get(index).getId(), -1);
        }

        // The adapter is built over itemList while it is still empty. The items are added
        // afterwards, hence notifyDataSetChanged before expandAll.
        answerAdapter = new QuestionnaireAdapter(answerSelections, itemList);
        answerAdapter.setOnCheckBoxListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(answerAdapter);
        recyclerView.setItemViewCacheSize(20);
        itemList.addAll(buildItems());
        answerAdapter.notifyDataSetChanged();
        answerAdapter.expandAll();
    }

    /**
     * Turns each definition into a QuestionItem titled "id、label" and keyed by the id string; for
     * example, id 2 gives "2、您的性别?". Each gets one AnswerItem child holding the key, the type and
     * a copy of the options, and null options become an empty list. Each id's selection is reset
     * to -1 again here.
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
        // The cast requires the host to be QuestionActivity; any other host throws
        // ClassCastException.
        if (v.getId() == R.id.btn_next) {
            ((QuestionActivity)getActivity()).showTwoFragment();
        }
    }
}

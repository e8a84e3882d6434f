/*
 * Runs a questionnaire for the gender passed in the intent, showing each question as an expandable
 * row with one answer row and tracking choices per question id in answerMap. Committing starts a
 * chain of callbacks. The returned question result id is joined with the stored face and tongue
 * ids into a report request. The report's symptom scores then become a physique request, and the
 * resulting physique id is saved into the stored user info. After that the screen finishes,
 * navigates to a route and posts event code 2.
 */
package com.alverel.app.custom.activity;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alverel.app.custom.R;
import com.alverel.app.custom.adapter.QuestionnaireAdapter;
import com.alverel.app.custom.bean.AnswerInfo;
import com.alverel.app.custom.bean.AnswerItem;
import com.alverel.app.custom.bean.PhysiqueIdParam;
import com.alverel.app.custom.bean.PhysiqueInfo;
import com.alverel.app.custom.bean.PhysiqueProportionList;
import com.alverel.app.custom.bean.QuestionAnswerInfo;
import com.alverel.app.custom.bean.QuestionItem;
import com.alverel.app.custom.bean.ReportInfo;
import com.alverel.app.custom.bean.ReportParam;
import com.alverel.app.custom.bean.SymptomStatusBean;
import com.alverel.app.custom.util.ActivityJumper;
import com.alverel.app.custom.result.AnswerListInfo;
import com.alverel.app.custom.ui.QuestionnaireView;
import com.alverel.app.custom.ui.QuestionnairePresenter;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.framework.eventbus.EventBusManager;
import com.alverel.app.framework.eventbus.EventMessage;
import com.alverel.app.framework.utils.IdStore;
import com.alverel.app.framework.utils.LogUtils;
import com.alverel.app.framework.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 问卷
 */
public class QuestionnaireActivity extends AbsMvpActivity implements View.OnClickListener, QuestionnaireAdapter.OnCheckBoxListener, QuestionnaireView {
    private final String tag = "QuestionnaireActivity";
    TextView titleView;
    Toolbar toolbar;
    private Context context;
    private RecyclerView recyclerView;
    private QuestionnaireAdapter adapter;
    private int gender;
    private View headView;
    private View footView;
    TextView questionNumView;
    private Button commitButton;
    /**
     * Questions as returned by the presenter; the answer callbacks search this list to match a
     * question id.
     */
    private ArrayList<QuestionAnswerInfo> questions = new ArrayList<>();
    /**
     * Adapter data, holding each QuestionItem with its single AnswerItem child; it is filled only
     * after the adapter has been built.
     */
    private ArrayList<MultiItemEntity> questionItems = new ArrayList<>();
    private List<String> selectedSingle = new ArrayList<>();
    private List<String> selectedMultiple = new ArrayList<>();
    private List<AnswerInfo> answers = new ArrayList<>();
    /**
     * Holds the current answer per numeric question id, and its size decides whether a commit is
     * allowed. A question that is answered and then unchecked keeps its entry here with an empty
     * answer list.
     */
    Map<Integer, AnswerInfo> answerMap = new HashMap<>();
    /**
     * Handed to the adapter; once questions have loaded, every question id maps to -1.
     */
    Map<Integer, Integer> questionAnswerMap = new HashMap<>();


    @NonNull
    protected BasePresenter initPresenter(Context context) {
        return createPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder()
                .applyNav(false).build(this).apply();
        return R.layout.activity_questionnaire;
    }

    @Override
    protected void initView() {
        // Defaults to 0 when the extra is missing; SelectGenderActivity sends 1 or 2.
        gender = getIntent().getIntExtra("INTENT_EXTRA_KEY_GENDER", 0);
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.title_exam);
        recyclerView = findViewById(R.id.rv_questionnaire_list);
    }

    @NonNull
    protected QuestionnairePresenter createPresenter(Context context) {
        this.context = context;
        return new QuestionnairePresenter(context);
    }

    @Override
    protected void initData() {
        ((QuestionnairePresenter) getPresenter()).loadQuestions(gender);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onQuestionsLoaded(List<QuestionAnswerInfo> list) {
        // Appends the loaded list to questions, then sets every id to the starting value -1 before
        // the adapter receives the map.
        questions.addAll(list);

        for (int i = 0; i < questions.size(); i++) {
            questionAnswerMap.put(questions.get(i).getId(), -1);
        }

        // The adapter is created only after questions arrive, with questionAnswerMap already
        // filled and questionItems still empty.
        adapter = new QuestionnaireAdapter(questionAnswerMap, questionItems);
        adapter.setOnCheckBoxListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemViewCacheSize(20);
        // The header and footer must be added before the setText below, because addHeadView is
        // what assigns questionNumView.
        addHeadView();
        addFootView();
        questionNumView.setText(getString(R.string.question_num, list.size()));
        questionItems.addAll(buildQuestionItems());
        adapter.notifyDataSetChanged();
        // Expands every question so its answer row shows without a tap.
        adapter.expandAll();
    }

    @Override
    public void onAnswersCommitted(AnswerListInfo data) {
        // Saves the question result id first, because the report request reads it back from
        // IdStore together with the face and tongue ids.
        IdStore.setQuestionResultId(data.getId());
        ReportParam reportParam = new ReportParam();
        reportParam.setFace_result_id(IdStore.getFaceResultId());
        reportParam.setTongue_result_id(IdStore.getTongueResultId());
        reportParam.setQuestion_result_id(IdStore.getQuestionResultId());
        ((QuestionnairePresenter) getPresenter()).loadReport(reportParam);
    }

    @Override
    public void onReportLoaded(ReportInfo data) {
        List<PhysiqueProportionList> physiqueProportionLists = new ArrayList<>();
        PhysiqueIdParam physiqueIdParam = new PhysiqueIdParam();
        // Turns each symptom status into a physique proportion, copying its name and score and
        // keeping the same order. Each element is cast to SymptomStatusBean.
        for (int i = 0; i < data.getSymptom_status().size(); i++) {
            PhysiqueProportionList physiqueProportionList = new PhysiqueProportionList();
            physiqueProportionList.setZyPhysiqueName(((SymptomStatusBean) data.getSymptom_status().get(i)).getName());
            physiqueProportionList.setProportion(((SymptomStatusBean) data.getSymptom_status().get(i)).getScore());
            physiqueProportionLists.add(physiqueProportionList);
        }
        physiqueIdParam.setPhysiqueProportionList(physiqueProportionLists);
        ((QuestionnairePresenter) getPresenter()).loadPhysiqueId(physiqueIdParam);
    }

    @Override
    public void onPhysiqueLoaded(AliObjectResult<PhysiqueInfo> result) {
        LogUtils.e(tag, "physiqueId=" + result.getData().getPhysiqueId());
        UserInfo userInfo = IdStore.getUserInfo();
        // Writes the physique id back into the stored user info, so later readers of IdStore see
        // it.
        userInfo.setPhysiqueId(result.getData().getPhysiqueId());
        IdStore.setUserInfo(userInfo);
        // Finishes first. A worker thread then waits 200 ms and, back on the UI thread, navigates
        // to the route and posts event code 2.
        ActivityJumper.finish(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(200);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ARouter.getInstance().build("/exclusive/fragment").navigation();
                        EventMessage eventMessage = new EventMessage();
                        eventMessage.setCode(2);
                        EventBusManager.getInstance().post(eventMessage);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.btn_commit) {
                // all 25 questions must be answered before committing
                if (answerMap.size() == 25) {
                    answers.clear();
                    // The HashMap's key order, not the question order, sets the order of the
                    // submitted answers. answers is cleared first, so repeated commits do not pile
                    // up entries.
                    for (Integer i : answerMap.keySet()) {
                        answers.add(answerMap.get(i));
                    }
                    ((QuestionnairePresenter) getPresenter()).submitAnswers(answers);
                } else {
                    ToastUtils.show(getString(R.string.not_answer_all));
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    private ArrayList<MultiItemEntity> buildQuestionItems() {
        ArrayList<MultiItemEntity> items = new ArrayList<>();
        QuestionItem item;
        for (int i = 0; i < questions.size(); i++) {
            // Numbers each label from 1 with the separator 、. For example, index 0 with label X
            // becomes 1、X. The question id is carried as a string.
            item = new QuestionItem(((i + 1) + "、" + questions.get(i).getLabel()),
                    String.valueOf(questions.get(i).getId()));

            List<String> list = new ArrayList<>();
            for (int k = 0; k < questions.get(i).getOptions().size(); k++) {
                list.add(questions.get(i).getOptions().get(k));
            }
            // The answer row gets the type string multiple or radio depending on isMultiple; the
            // options are copied into a new list first.
            if (questions.get(i).isMultiple()) {
                item.addSubItem(new AnswerItem(String.valueOf(questions.get(i).getId()), "multiple", list));
            } else {
                item.addSubItem(new AnswerItem(String.valueOf(questions.get(i).getId()), "radio", list));
            }

            questionAnswerMap.put(questions.get(i).getId(), -1);
            items.add(item);
        }
        return items;
    }

    private void addHeadView() {
        // Inflated against recyclerView without attaching it, then handed to the adapter as its
        // header.
        headView = LayoutInflater.from(context).inflate(com.alverel.app.custom.R.layout.headview_questionnaire_list, recyclerView, false);
        questionNumView = headView.findViewById(R.id.tv_question);
        adapter.addHeaderView(headView);
    }

    private void addFootView() {
        footView = LayoutInflater.from(context).inflate(com.alverel.app.custom.R.layout.footview_questionnaire_list, recyclerView, false);
        commitButton = footView.findViewById(R.id.btn_commit);
        // The commit button lives in the footer, so a commit is possible only after addFootView
        // has run.
        commitButton.setOnClickListener(this);
        adapter.addFooterView(footView);
    }

    @Override
    public void onRadioChecked(String questionId, int position) {
        // Positions map to letters, 0 to A through 4 to E; any position above 4 throws
        // ArrayIndexOutOfBoundsException.
        String[] strArray = new String[]{"A", "B", "C", "D", "E"};
        AnswerInfo info = new AnswerInfo();
        AnswerInfo previous = answerMap.get(Integer.parseInt(questionId));
        // Copies the previous answer, so the AnswerInfo already stored in answerMap is not changed
        // in place.
        selectedSingle = previous != null ? new ArrayList<>(previous.getAnswer()) : new ArrayList<String>();
        for (int i = 0; i < questions.size(); i++) {
            if (questionId.equals(String.valueOf(questions.get(i).getId()))) {
                // Clicking the chosen letter again clears it, and any other letter replaces it, so
                // at most one letter is kept. For example, with a previous answer of [B], position
                // 1 gives [] and position 3 gives [D].
                if (selectedSingle.contains(strArray[position])) {
                    selectedSingle.remove(strArray[position]);
                } else {
                    selectedSingle.clear();
                    selectedSingle.add(strArray[position]);
                }
                info.setId(questionId);
                info.setAnswer(selectedSingle);
            }
        }
        // Question ids come from String.valueOf on an int in buildQuestionItems, so parseInt
        // succeeds, and a fresh AnswerInfo replaces the old one.
        answerMap.put(Integer.parseInt(questionId), info);
        LogUtils.e(tag, "size=" + answers.size());
    }

    @Override
    public void onMultipleChecked(String questionId, int position) {
        AnswerInfo info = new AnswerInfo();
        String[] strArray = new String[]{"A", "B", "C", "D", "E"};
        AnswerInfo previous = answerMap.get(Integer.parseInt(questionId));
        selectedMultiple = previous != null ? new ArrayList<>(previous.getAnswer()) : new ArrayList<String>();
        for (int i = 0; i < questions.size(); i++) {
            if (questionId.equals(String.valueOf(questions.get(i).getId()))) {
                // Toggles one letter and keeps the rest. For example, with a previous answer of
                // [A, C], position 2 gives [A] and position 3 gives [A, C, D].
                if (selectedMultiple.contains(strArray[position])) {
                    selectedMultiple.remove(strArray[position]);
                } else {
                    selectedMultiple.add(strArray[position]);
                }
                info.setId(questionId);
                info.setAnswer(selectedMultiple);
            }
        }
        // Keeps answers in step by dropping any earlier entry for this id and appending the new
        // one; onClick rebuilds answers from answerMap before submitting in any case.
        List<AnswerInfo> removeList = new ArrayList<>();
        if (answers != null && answers.size() > 0) {
            for (int j = 0; j < answers.size(); j++) {
                if (questionId.equals(String.valueOf(answers.get(j).getId()))) {
                    removeList.add(answers.get(j));
                }
            }
            answers.removeAll(removeList);
            answers.add(info);
        } else {
            answers.add(info);
        }
        answerMap.put(Integer.parseInt(questionId), info);
        LogUtils.e(tag, "size=" + answers.size());
    }

    @Override
    protected void onBackKeyPressed() {
        super.onBackKeyPressed();
        ActivityJumper.finish(context);
    }
}

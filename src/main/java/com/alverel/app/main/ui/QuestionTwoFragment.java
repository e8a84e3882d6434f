/*
 * Shows the second questionnaire page. initViews defines five questions with ids 6 to 10, all of
 * type 2 and with a null option list. buildItems converts them into expandable QuestionItem rows
 * with one AnswerItem each, which are bound to a RecyclerView through QuestionnaireAdapter
 * together with an answer map keyed by question id. The next button asks the hosting
 * QuestionActivity to show the third page.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.base.mvp.MvpPresenter;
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

public class QuestionTwoFragment extends AbsMvpFragment implements QuestionnaireAdapter.OnCheckBoxListener,
		QuestionTwoView{
	
	/**
	 * Stored by newPresenter and used by initViews for the layout manager, so the presenter must
	 * be created before initViews runs.
	 */
	Context context;
	private RecyclerView recyclerView;
	private QuestionnaireAdapter adapter;
	private Button nextButton;
	
	//问题集合
	private ArrayList<QuestionAnswerInfo> questions = new ArrayList<>();
	private ArrayList<com.chad.library.adapter.base.entity.MultiItemEntity> items = new ArrayList<>();
	//选择的答案
	Map<Integer, Integer> checkedAnswers = new HashMap<>();
	
	@NonNull
	@Override
	protected MvpPresenter createPresenter(Context context) {
		// Delegates to newPresenter so the context is recorded as a side effect.
		return newPresenter(context);
	}
	public static QuestionTwoFragment newInstance() {
		return new QuestionTwoFragment();
	}
	
	@NonNull
	protected QuestionTwoPresenter newPresenter(Context context){
		this.context = context;
		return new QuestionTwoPresenter(context);
	}
	
	@Override
	protected void initData() {
	
	}
	
	@Override
	protected void initViews() {
		this.recyclerView = getContentView().findViewById( R.id.rv_questionnaire_list);
		this.nextButton = getContentView().findViewById(R.id.btn_next);
		this.nextButton.setOnClickListener(this);
		
		//设置问题
		QuestionAnswerInfo question1 = new QuestionAnswerInfo(6, "您的餐后2小时血糖（mmol/L）?", 2, null);
		// Type 2 and a null option list are shared by all five questions on this page.
		QuestionAnswerInfo question2 = new QuestionAnswerInfo(7, "您的血清甘油三酯（TG）（mmol/L）?", 2, null);
		QuestionAnswerInfo question3 = new QuestionAnswerInfo(8, "您的血清高密度脂蛋白胆固醇（HDL-C）（mmol/L）?", 2, null);
		QuestionAnswerInfo question4 = new QuestionAnswerInfo(9, "您的收缩压（mmHg）?", 2, null);
		QuestionAnswerInfo question5 = new QuestionAnswerInfo(10, "您的舒张压（mmHg）?", 2, null);
		
		// Clearing first prevents duplicated questions if initViews runs again.
		questions.clear();
		items.clear();
		questions.add(question1);
		questions.add(question2);
		questions.add(question3);
		questions.add(question4);
		questions.add(question5);
		
		//默认未选择答案
		for (int i=0; i<questions.size(); i++){
			// -1 is the unanswered default for each id; buildItems sets it again.
			checkedAnswers.put(questions.get(i).getId(), -1);
		}
		// Items is still empty here; it is filled after the adapter is attached.
		adapter = new QuestionnaireAdapter(checkedAnswers, items);
		adapter.setOnCheckBoxListener(this);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setAdapter(adapter);
		recyclerView.setItemViewCacheSize(20);
		
		//初始化
		items.addAll(buildItems());
		// Required because items changed after setAdapter; expandAll then opens each header so its
		// answer child shows.
		adapter.notifyDataSetChanged();
		adapter.expandAll();
	}
	
	/**
	 * Headers are titled id, 、, label (6 gives "6、" then its label) and keyed by the id string.
	 * The option copy is filled only when CollectionUtils.isEmpty reports the source non-empty,
	 * otherwise the AnswerItem gets a fresh empty list.
	 */
	private ArrayList<com.chad.library.adapter.base.entity.MultiItemEntity> buildItems(){
		ArrayList<com.chad.library.adapter.base.entity.MultiItemEntity> result = new ArrayList<com.chad.library.adapter.base.entity.MultiItemEntity>();
		
		for (int i = 0; i < questions.size(); i++) {
			QuestionItem item = new QuestionItem(questions.get(i).getId() + "、" + questions.get(i).getLabel(), String.valueOf(questions.get(i).getId()));
			List<String> options = new ArrayList<>();
			if(!CollectionUtils.isEmpty(questions.get(i).getOptions())){
				for (int c = 0; c < questions.get(i).getOptions().size(); c++) {
					options.add(questions.get(i).getOptions().get(c));
				}
			}
			item.addSubItem(new AnswerItem(String.valueOf(questions.get(i).getId()), questions.get(i).getType(), options));
			checkedAnswers.put(questions.get(i).getId(), -1);
			result.add(item);
		}
		return result;
	}
	
	@Override
	protected void loadData() {
	
	}
	
	@Override
	protected int getLayoutId() {
		// Uses the same layout as the first page, so it must hold rv_questionnaire_list and
		// btn_next.
		return R.layout.fragment_question_one;
	}
	
	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		// Only btn_next is handled, and the host must be a QuestionActivity for the cast to
		// succeed.
		if(viewId == R.id.btn_next){
			((QuestionActivity)getActivity()).showThreeFragment();
			
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	/**
	 * Adapter callbacks arrive here through the OnCheckBoxListener set in initViews.
	 */
	@Override
	public void onAnswerSelected(String questionKey, int selectedValue) {
	
	}
	@Override
	public void onMultiAnswerChanged(String questionKey, int selectedValue) {
	
	}
	
}

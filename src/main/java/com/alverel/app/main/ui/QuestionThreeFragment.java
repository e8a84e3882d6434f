/*
 * Shows one questionnaire page. initViews builds a list of QuestionAnswerInfo records, each with
 * an id, a label, a type code and an option list. buildItems turns each record into an expandable
 * QuestionItem header with one AnswerItem child, and these rows are shown in a RecyclerView
 * through QuestionnaireAdapter. The adapter also receives a map of answers keyed by question id.
 * The next button asks the hosting QuestionActivity to show the fourth page.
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

public class QuestionThreeFragment extends AbsMvpFragment implements QuestionnaireAdapter.OnCheckBoxListener,
		QuestionThreeView{
	
	/**
	 * Set in newPresenter and read by initViews for the LinearLayoutManager, so initViews relies
	 * on the presenter having been created first.
	 */
	Context context;
	private RecyclerView recyclerView;
	private QuestionnaireAdapter adapter;
	private Button nextButton;
	
	//问题集合
	private ArrayList<QuestionAnswerInfo> questions = new ArrayList<>();
	/**
	 * Rows handed to the adapter: headers and answer children built by buildItems.
	 */
	private ArrayList<com.chad.library.adapter.base.entity.MultiItemEntity> items = new ArrayList<>();
	//选择的答案
	Map<Integer, Integer> checkedAnswers = new HashMap<>();

	//是否显示扩展问题
	private boolean showExtendedQuestions = true;
	
	/**
	 * Delegates to newPresenter, which also stores the context that initViews needs later.
	 */
	@NonNull
	@Override
	protected MvpPresenter createPresenter(Context context) {
		return newPresenter(context);
	}
	public static QuestionThreeFragment newInstance() {
		return new QuestionThreeFragment();
	}
	
	@NonNull
	protected QuestionThreePresenter newPresenter(Context context){
		this.context = context;
		return new QuestionThreePresenter(context);
	}
	
	@Override
	protected void initData() {
	
	}
	
	@Override
	protected void initViews() {
		this.recyclerView = getContentView().findViewById( R.id.rv_questionnaire_list);
		this.nextButton = getContentView().findViewById(R.id.btn_next);
		// Registering the fragment as listener routes the button's taps to onClick below.
		this.nextButton.setOnClickListener(this);
		
		List<String> jzsx = new ArrayList<>();
		jzsx.add("糖尿病家族病史");
		jzsx.add("高血压家族病史");
		jzsx.add("无上述情况");
		
		List<String> sread = new ArrayList<>();
		sread.add("否");
		sread.add("偶尔");
		sread.add("经常");
		
		List<String> smoke = new ArrayList<>();
		smoke.add("否");
		smoke.add("是，每天抽1-5支烟");
		smoke.add("是，每天抽6-10支烟");
		smoke.add("是，每天抽10支烟以上");
		
		List<String> taste = new ArrayList<>();
		taste.add("口味清淡，少油少盐");
		taste.add("口味正常，不咸不淡");
		taste.add("喜欢辛辣刺激，油腻咸辣的食物");
		
		List<String> foodxg = new ArrayList<>();
		foodxg.add("主要靠外食或叫外卖");
		foodxg.add("三餐常常无法定时定量进食");
		foodxg.add("每餐常常吃到吃不下了才停止");
		foodxg.add("偏好吃主食");
		foodxg.add("偏好吃肉，不爱吃蔬菜");
		foodxg.add("喜欢吃酱料与腌制食品（榨菜、腊肉、酸菜、蜜饯、罐头等）");
		foodxg.add("一周喝3次以上甜饮料（汽水、灌装果汁、奶茶等）");
		foodxg.add("常吃各种包装类零食");
		foodxg.add("常吃面包、糕饼等烘焙类食品");
		foodxg.add("常吃各种包装类零食");
		foodxg.add("没有上述情况");
		// Clearing both lists first keeps a repeated initViews call from appending every question
		// a second time.
		questions.clear();
		items.clear();
		// showExtendedQuestions starts true and is not changed here, so this branch runs: ids 11
		// to 15, beginning with the disease question. The other branch uses the same ids but ends
		// with the eating-habits question.
		if(showExtendedQuestions) {
			List<String> accident = new ArrayList<>();
			accident.add("您出现过妊娠期糖尿病");
			accident.add("您有多囊卵巢综合征");
			accident.add("无上述情况");
			
			//扩展问题
			QuestionAnswerInfo question1 = new QuestionAnswerInfo(11, "您是否已患有以下疾病?", 1, accident);
			QuestionAnswerInfo question2 = new QuestionAnswerInfo(12, "您是否有家族病史?", 0, jzsx);
			QuestionAnswerInfo question3 = new QuestionAnswerInfo(13, "您是否饮酒?", 0, sread);
			QuestionAnswerInfo question4 = new QuestionAnswerInfo(14, "您是否抽烟?", 0, smoke);
			QuestionAnswerInfo question5 = new QuestionAnswerInfo(15, "您的饮食口味?", 0, taste);
			
			questions.add(question1);
			questions.add(question2);
			questions.add(question3);
			questions.add(question4);
			questions.add(question5);
			
		}else {
			//没有扩展问题
			QuestionAnswerInfo question2 = new QuestionAnswerInfo(11, "您是否有家族病史?", 0, jzsx);
			QuestionAnswerInfo question3 = new QuestionAnswerInfo(12, "您是否饮酒?", 0, sread);
			QuestionAnswerInfo question4 = new QuestionAnswerInfo(13, "您是否抽烟?", 0, smoke);
			QuestionAnswerInfo question5 = new QuestionAnswerInfo(14, "您的饮食口味?", 0, taste);
			QuestionAnswerInfo question6 = new QuestionAnswerInfo(15, "您的饮食习惯?", 1, foodxg);
			
			questions.add(question2);
			questions.add(question3);
			questions.add(question4);
			questions.add(question5);
			questions.add(question6);
		}
		
		//默认未选择答案
		for (int i=0; i<questions.size(); i++){
			// -1 marks a question as unanswered; buildItems writes the same default again for each
			// id.
			checkedAnswers.put(questions.get(i).getId(), -1);
		}
		
		// The adapter gets the map and the still-empty items list; rows appear once buildItems
		// fills that list below.
		adapter = new QuestionnaireAdapter(checkedAnswers, items);
		adapter.setOnCheckBoxListener(this);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setAdapter(adapter);
		recyclerView.setItemViewCacheSize(20);
		
		//初始化
		items.addAll(buildItems());
		// items grew after setAdapter, so the adapter must be told, and expandAll then opens each
		// header to show its AnswerItem child.
		adapter.notifyDataSetChanged();
		adapter.expandAll();
	}
	
	/**
	 * Titles each header as id, then 、, then label (id 12 gives "12、" followed by its label), with
	 * the id as a string key. Each header gets one AnswerItem child with the same key, the type
	 * and a copy of the options. The copy stays empty when CollectionUtils.isEmpty reports the
	 * source empty.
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
			//设置默认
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
		// Reuses the first page's layout, which must contain rv_questionnaire_list and btn_next
		// for initViews.
		return R.layout.fragment_question_one;
	}
	
	@Override
	public void onClick(View view) {
		// The cast requires the fragment to be hosted by QuestionActivity.
		int viewId = view.getId();
		if(viewId == R.id.btn_next){
			((QuestionActivity)getActivity()).showFourFragment();
			
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	/**
	 * Registered as the adapter's OnCheckBoxListener in initViews.
	 */
	@Override
	public void onAnswerSelected(String questionKey, int selectedValue) {
	
	}
	
	@Override
	public void onMultiAnswerChanged(String questionKey, int selectedValue) {
	
	}
}

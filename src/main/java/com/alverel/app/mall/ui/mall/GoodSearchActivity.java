/*
 * Goods search screen with a text field, a group of past keywords and a group of hot words. Each
 * one opens the goods filter list route with the chosen keyword. History is stored as JSON through
 * IdStore: onResume reads it into historyBean and searchHistory and rebuilds the history buttons.
 * A search typed into the field appends a keyword not seen before and writes the whole bean back.
 * Hot words are requested from the presenter in initView and arrive through showHotWords.
 */
package com.alverel.app.mall.ui.mall;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.IdStore;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.framework.utils.StringUtils;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.order.bean.GoodSearchHistoryBean;
import com.alverel.app.mall.ui.order.bean.GoodSearchHistoryWordBean;
import com.alverel.app.framework.widget.FlowRadioGroup;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/module_mall/mall_goods_search")
public class GoodSearchActivity extends AbsMvpActivity implements GoodSearchView {
    Toolbar toolbar;
    TextView titleView;

    EditText searchInput;
    FlowRadioGroup historyGroup;
    FlowRadioGroup hotGroup;

    /**
     * Reset on every onResume, either parsed from the stored JSON or created new when nothing is
     * stored; saves go through this object.
     */
    GoodSearchHistoryBean historyBean;

    /**
     * In-memory copy of the stored keywords in first-use order; onResume clears and refills it,
     * and this same list is handed to historyBean on save.
     */
    ArrayList<String> searchHistory = new ArrayList<>();

    @NonNull
    protected BasePresenter initPresenter(Context context) {
        return createPresenter(context);
    }

    @Override
    protected int getLayoutId() {

        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false)
                .build(this).apply();
        return R.layout.activity_good_search;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.title_good_search);
        searchInput = findViewById(R.id.et_good_search);
        historyGroup = findViewById(R.id.frg_good_search_history);
        hotGroup = findViewById(R.id.frg_good_search_hot);

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers an Enter key and IME_ACTION_SEARCH covers the keyboard's search
                // button.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only actions that arrive with a KeyEvent lead to a search: the keyboard's
                    // search button calls first with a null event, which does nothing, then sends
                    // Enter, which searches. A blank field does nothing.
                    String keyStr = v.getText().toString().trim();
                    if (event != null && !keyStr.isEmpty()) {
                        Log.d(TAG, "==onEditorAction: " + keyStr);
                        // A repeated keyword is not stored twice: searching for the same word
                        // again keeps one entry at its first position, though the search still
                        // runs.
                        if (!searchHistory.contains(keyStr)) {
                            searchHistory.add(keyStr);
                            historyBean.setHistorySearch(searchHistory);
                            // The whole bean is serialized each time, so storage holds the full
                            // list and not just the new word.
                            IdStore.saveSearchHistory(JsonUtils.toJson(historyBean));
                        }

                        // Runs whether or not the keyword was new; the filter list screen receives
                        // it under this extra key.
                        ARouter.getInstance().build("/module_mall/mall_goods_filter_list")
                                .withString("INTENT_EXTRA_KEY_GOOD_SEARCH_KEYWORD", keyStr)
                                .navigation();
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's own handling still
                // runs.
                return false;
            }
        });
        ((GoodSearchPresenter) getPresenter()).loadHotWords();
        setupViews();
    }

    @Override
    protected boolean isToolbarEnabled() {

        return true;
    }

    protected void setupViews() {

        // History buttons and hot-word buttons route the same way, using the keyword string the
        // group passes back.
        historyGroup.setListener(new FlowRadioGroup.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(String keyword) {
                ARouter.getInstance().build("/module_mall/mall_goods_filter_list")
                        .withString("INTENT_EXTRA_KEY_GOOD_SEARCH_KEYWORD", keyword)
                        .navigation();
            }
        });
        hotGroup.setListener(new FlowRadioGroup.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(String keyword) {
                ARouter.getInstance().build("/module_mall/mall_goods_filter_list")
                        .withString("INTENT_EXTRA_KEY_GOOD_SEARCH_KEYWORD", keyword)
                        .navigation();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Cleared first, so coming back to the screen reloads from storage instead of adding a
        // second copy of each word.
        searchHistory.clear();
        String historyStr = IdStore.getSearchHistory();
        // A null or empty stored value counts as no history, which hides the history section and
        // starts a fresh bean.
        if (!StringUtils.isEmpty((CharSequence) historyStr)) {
            historyBean = JsonUtils.fromJson(historyStr, GoodSearchHistoryBean.class);

            searchHistory.addAll(historyBean.getHistorySearch());

            findViewById(R.id.rl_good_search_history).setVisibility(View.VISIBLE);
        } else {
            historyBean = new GoodSearchHistoryBean();
            findViewById(R.id.rl_good_search_history).setVisibility(View.GONE);
        }

        // Old buttons are removed before new ones are added, so each resume shows one button per
        // stored keyword, in stored order.
        historyGroup.removeAllViews();
        for (int i = 0, s = searchHistory.size(); i < s; i++) {

            RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.radiobutton_searchhistory, null);
            radioButton.setText(searchHistory.get(i));
            historyGroup.addView(radioButton);
        }
        // Re-applied to both groups on every resume, after their children may have changed.
        setSpacing(historyGroup, 12, 8);
        setSpacing(hotGroup, 12, 8);

    }

    private void setSpacing(FlowRadioGroup frg, int horizontalSpacing, int verticalSpacing) {

        frg.setHorizontalSpacing(horizontalSpacing);
        frg.setVerticalSpacing(verticalSpacing);
    }

    @Override
    protected void initData() {
        // Only the cancel view is wired to onClick here.
        findViewById(R.id.tv_good_search_cancle).setOnClickListener(this);
    }

    @NonNull
    protected GoodSearchPresenter createPresenter(Context context) {
        return new GoodSearchPresenter(context);
    }

    @Override
    public void onClick(View v) {
        // The cancel view closes the search screen.
        if (v.getId() == R.id.tv_good_search_cancle) {
            finish();
        } else if (v.getId() == R.id.tv_good_search_cancle) {
            searchHistory.clear();
            IdStore.saveSearchHistory("");
            historyBean.setHistorySearch(null);
            findViewById(R.id.rl_good_search_history).setVisibility(View.GONE);
        }
    }

    @Override
    public void showHotWords(List<GoodSearchHistoryWordBean> hotWords) {
        // Cleared first, so a later answer from the presenter replaces the hot words rather than
        // adding to them; each word becomes one button showing getWord().
        hotGroup.removeAllViews();
        for (int i = 0, s = hotWords.size(); i < s; i++) {

            RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.radiobutton_searchhistory, null);
            radioButton.setText(hotWords.get(i).getWord());
            hotGroup.addView(radioButton);
        }
    }
}

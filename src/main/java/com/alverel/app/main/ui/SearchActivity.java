/*
 * Search screen built around one fragment container. SearchContentFragment fills it first. A
 * search replaces it with SearchResultFragment for the keyword. Searches come from the keyboard
 * action here or from a hot-keyword tap in the fragment, and both go through doSearch. The cancel
 * button only clears the input.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.MvpPresenter;
import com.alverel.app.framework.utils.StringUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.main.R;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/moudle_main/search")
public class SearchActivity extends AbsMvpActivity implements SearchHostView {

    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        return createSearchPresenter(context);
    }

    @NonNull
    protected SearchHostPresenter createSearchPresenter(Context context) {
        SearchHostPresenter presenter = new SearchHostPresenter(context);
        return presenter;
    }

    private TextView titleText;

    private Toolbar toolbar;

    EditText searchEdit;
    @Override
    protected void initView() {
        titleText = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        searchEdit = findViewById(R.id.et_good_search);
        setupToolbar(toolbar, titleText, true, true, 1);
        setTitle(R.string.str_title_search);
        findViewById(R.id.tv_good_search_cancle).setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // Puts the hot-keyword content into the container when the screen starts.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_search, SearchContentFragment.newInstance())
                .commit();
    }


    @Override
    protected void initData() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search runs for the search action, or when the action carries a KeyEvent.
                    // Other actions arriving with a null event fall through to return false.
                    if(event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        //搜索功能
                        String searchKey = v.getText().toString();
                        // Blank input shows a toast and returns true, so the action counts as
                        // handled and no search runs.
                        if(StringUtils.isEmpty(searchKey)) {
                            ToastUtils.show("搜索内容不能为空");
                            return true;
                        }
                        // The keyboard is hidden before the result fragment replaces the content.
                        hideSoftInput();
                        doSearch(searchKey);
                        return true;
                    }

                }
                return false;
            }
        });
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder()
                .applyNav(false)
                .build(this)
                .apply();
        return R.layout.layou_activity_search;
    }

    @Override
    public void onClick(View v) {
        // Clears the input only; whatever fragment is in the container stays.
        if (v.getId() == R.id.tv_good_search_cancle) {
            searchEdit.setText("");
        }
    }
    @Override
    protected void onBackKeyPressed() {
        // Back closes the whole screen, whichever fragment is showing.
        finish();
    }

    /**
     * Public so SearchContentFragment can call it. replace swaps out the current fragment without
     * adding a back-stack entry, so each search replaces the last one.
     */
    public void doSearch(String keyword) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_search, SearchResultFragment.newInstance(keyword))
                .commit();
    }

}

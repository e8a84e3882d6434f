/*
 * Search result callback used by SearchPresenter2; loading calls come from BaseView2.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView2;
import com.alverel.app.main.bean.SearchResultBean;

public interface SearchView2 extends BaseView2 {
    void showSearchResult(SearchResultBean data);
}

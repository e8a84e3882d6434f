package com.alverel.app.exclusive.ui;

import android.content.Context;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.entity.MultipleDailyLifeItem;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.IdStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The daily life advice, from the app's own texts: a title per part (sleep, exercise, mood), its
 * advice, and a note for the member's main constitution when one is set.
 */
public class DailyLifePresenter extends BasePresenter<DailyLifeView> {

    private final Context context;

    public DailyLifePresenter(Context context) {
        super(context);
        this.context = context;
    }

    public List<MultipleDailyLifeItem> getDailyLifeItems() {
        List<MultipleDailyLifeItem> items = new ArrayList<>();
        String physique = IdStore.getUserInfo().getPhysiqueName();
        if (physique != null && !physique.isEmpty()) {
            items.add(new MultipleDailyLifeItem<>(MultipleDailyLifeItem.TEXT_BACKGROUND,
                    context.getString(R.string.exclusive_daily_life_physique, physique)));
        }
        String[] titles = context.getResources().getStringArray(R.array.exclusive_daily_life_titles);
        String[] texts = context.getResources().getStringArray(R.array.exclusive_daily_life_texts);
        for (int i = 0; i < titles.length && i < texts.length; i++) {
            items.add(new MultipleDailyLifeItem<>(MultipleDailyLifeItem.TITLE, titles[i]));
            items.add(new MultipleDailyLifeItem<>(MultipleDailyLifeItem.TEXT, texts[i]));
        }
        return items;
    }
}

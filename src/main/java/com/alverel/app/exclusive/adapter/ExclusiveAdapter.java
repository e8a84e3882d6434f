/*
 * Builds the constitution page from MultipleItem rows whose type picks both the layout and the
 * class of the body: an ExclusiveInfo for the plan, lists of FoodAttendanceInfo or GoodsInfo for
 * the two sections, and a PhysiqueChartEntity for the chart. convert dispatches to bindPlan or
 * bindChart, or fills a section's LinearLayout through ExclusiveRows, clearing it first because
 * views are recycled. Click listeners are attached at bind time and start activities straight from
 * mContext, passing ids, flags or the chart's data as intent extras.
 */
package com.alverel.app.exclusive.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.activity.AcupointHealthActivity;
import com.alverel.app.exclusive.activity.ChineseMedicineReadingActivity;
import com.alverel.app.exclusive.activity.DailyLifeActivity;
import com.alverel.app.exclusive.activity.DiagnoseResultActivity;
import com.alverel.app.exclusive.activity.EatNotEatActivity;
import com.alverel.app.exclusive.activity.FootHealthActivity;
import com.alverel.app.exclusive.bean.CurrentSolarBean;
import com.alverel.app.exclusive.bean.PhysiqueChartEntity;
import com.alverel.app.exclusive.data.AcupointHealthInfo;
import com.alverel.app.exclusive.data.ExclusiveInfo;
import com.alverel.app.exclusive.data.FoodAttendanceInfo;
import com.alverel.app.exclusive.data.GoodsInfo;
import com.alverel.app.exclusive.data.VIPPhysiqueInfo;
import com.alverel.app.exclusive.entity.MultipleItem;
import com.alverel.app.exclusive.ui.SolarTermDetailActivity;
import com.alverel.app.exclusive.ui.SolarTermsListActivity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the constitution page: the regimen (type 0: the constitution, today's solar term,
 * foods, acupoints and the self-care pages), the diets (1), the recommended goods (11) and the
 * chart of the member's assessed constitutions (8). Each row opens the pages it names.
 */
public class ExclusiveAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public ExclusiveAdapter(Context context, List<MultipleItem> data) {
        super(data);
        addItemType(MultipleItem.HEALTH_PLAN, R.layout.item_exclusive_plan);
        // The diet and goods rows share item_exclusive_section and differ only in the title and
        // the children convert gives them.
        addItemType(MultipleItem.FOOD_ATTENDANCE, R.layout.item_exclusive_section);
        addItemType(MultipleItem.RECOMMEND_GOODS, R.layout.item_exclusive_section);
        addItemType(MultipleItem.MINE_PHYSIQUE, R.layout.item_exclusive_chart);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (item.getItemType()) {
            case MultipleItem.HEALTH_PLAN:
                // The body must be an ExclusiveInfo for this type, or the cast fails.
                bindPlan(helper, (ExclusiveInfo) item.getBody());
                break;
            case MultipleItem.FOOD_ATTENDANCE: {
                helper.setText(R.id.tv_section_title, R.string.exclusive_diet_title);
                LinearLayout box = helper.getView(R.id.ll_section_items);
                // Rows from a previously bound item are removed before the current diets are
                // added.
                box.removeAllViews();
                List<FoodAttendanceInfo> diets = (List<FoodAttendanceInfo>) item.getBody();
                // A null list leaves the section showing only its title.
                if (diets != null) {
                    for (FoodAttendanceInfo diet : diets) {
                        ExclusiveRows.addDiet(box, diet.getId(), diet.getName(), diet.getPicture(), diet.getDescription(),
                                diet.getSalesPrice());
                    }
                }
                break;
            }
            case MultipleItem.RECOMMEND_GOODS: {
                helper.setText(R.id.tv_section_title, R.string.exclusive_goods_title);
                LinearLayout box = helper.getView(R.id.ll_section_items);
                box.removeAllViews();
                ExclusiveRows.addGoods(box, (List<GoodsInfo>) item.getBody());
                break;
            }
            case MultipleItem.MINE_PHYSIQUE:
                bindChart(helper, (PhysiqueChartEntity) item.getBody());
                break;
            // Types without a layout mapping in the constructor bind nothing.
            default:
                break;
        }
    }

    /**
     * Fills the plan card, passing each optional term text through text() so the format strings
     * receive "" instead of null.
     */
    private void bindPlan(BaseViewHolder helper, final ExclusiveInfo info) {
        helper.setText(R.id.tv_physique_name, info.getPhysiqueName())
                .setText(R.id.tv_physique_description, info.getDescription())
                .setText(R.id.tv_health_title, info.getHealthTitle())
                .setText(R.id.tv_health_content, info.getHealthContent())
                .setText(R.id.tv_health_footnote, info.getHealthFootnote())
                .setText(R.id.tv_solar_term_tea, mContext.getString(R.string.exclusive_term_tea, text(info.getTermsTeaPrescription())))
                .setText(R.id.tv_solar_term_health, mContext.getString(R.string.exclusive_term_health, text(info.getTermsPreserveHealth())))
                .setText(R.id.tv_solar_term_diet, mContext.getString(R.string.exclusive_term_diet, text(info.getTermsDietRecuperate())));
        // The term may be null: the name line is then empty and tapping the term row does nothing.
        final CurrentSolarBean term = info.getmCurrentSolarBean();
        // Name "X", no feature and date "Y" give "X    Y"; the empty feature leaves four spaces
        // between them.
        helper.setText(R.id.tv_solar_term_name, term == null ? "" : term.getName() + "  " + text(term.getFeature())
                + "  " + text(term.getDate()));
        // Listeners are set again on every bind, replacing those of the item the view showed
        // before, so a tap always acts for the current row.
        helper.getView(R.id.ll_solar_term).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (term != null) mContext.startActivity(SolarTermDetailActivity.newIntent(mContext, term.getId()));
            }
        });
        helper.getView(R.id.tv_solar_term_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, SolarTermsListActivity.class));
            }
        });
        helper.getView(R.id.tv_eat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both food buttons open EatNotEatActivity; only the boolean "isEat" extra tells
                // it which list to show.
                mContext.startActivity(new Intent(mContext, EatNotEatActivity.class).putExtra("isEat", true));
            }
        });
        helper.getView(R.id.tv_not_eat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, EatNotEatActivity.class).putExtra("isEat", false));
            }
        });
        // Each of these three buttons starts its activity with no extras.
        open(helper, R.id.tv_foot_health, FootHealthActivity.class);
        open(helper, R.id.tv_daily_life, DailyLifeActivity.class);
        open(helper, R.id.tv_diagnose_result, DiagnoseResultActivity.class);
        LinearLayout acupoints = helper.getView(R.id.ll_acupoints);
        // Acupoints from a previously bound item are removed before the current list is added.
        acupoints.removeAllViews();
        if (info.getAcupointList() != null) {
            for (final AcupointHealthInfo acupoint : info.getAcupointList()) {
                // Inflated with attachToRoot false so the container supplies the layout params,
                // while addView below attaches the view exactly once.
                TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_exclusive_text, acupoints, false);
                // Shows "name：description"; a null description leaves "name：".
                view.setText(acupoint.getName() + "：" + text(acupoint.getDescription()));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, AcupointHealthActivity.class)
                                .putExtra("acupoint_id", acupoint.getId()));
                    }
                });
                acupoints.addView(view);
            }
        }
    }

    /**
     * Sets viewId's click to start the given activity from mContext with a plain intent.
     */
    private void open(BaseViewHolder helper, int viewId, final Class<?> screen) {
        helper.getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, screen));
            }
        });
    }

    /**
     * Shows the main constitution with the assist ones joined by "、", one bar per assessed
     * constitution, and a button that opens the reading screen.
     */
    private void bindChart(BaseViewHolder helper, PhysiqueChartEntity chart) {
        StringBuilder assist = new StringBuilder();
        if (chart.getAssistPhysiqueList() != null) {
            for (String name : chart.getAssistPhysiqueList()) {
                if (assist.length() > 0) assist.append("、");
                assist.append(name);
            }
        }
        helper.setText(R.id.tv_chart_physique, mContext.getString(R.string.exclusive_chart_physique,
                text(chart.getPhysiqueName()), assist.toString()));
        LinearLayout bars = helper.getView(R.id.ll_chart_bars);
        bars.removeAllViews();
        // The new ArrayList is never null, can travel in the intent as a Serializable extra, and
        // holds the entries drawn at this bind.
        final ArrayList<VIPPhysiqueInfo> infos = new ArrayList<>();
        if (chart.getVipPhysiqueInfos() != null) infos.addAll(chart.getVipPhysiqueInfos());
        // Proportion serves as both progress and label: 65 sets the bar's progress to 65 and shows
        // "65".
        for (VIPPhysiqueInfo info : infos) {
            View bar = LayoutInflater.from(mContext).inflate(R.layout.item_exclusive_chart_bar, bars, false);
            ((TextView) bar.findViewById(R.id.tv_bar_name)).setText(info.getPhysiqueName());
            ((ProgressBar) bar.findViewById(R.id.pb_bar)).setProgress(info.getProportion());
            ((TextView) bar.findViewById(R.id.tv_bar_value)).setText(String.valueOf(info.getProportion()));
            bars.addView(bar);
        }
        helper.getView(R.id.tv_chart_reading).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ChineseMedicineReadingActivity.class)
                        .putExtra("vip_physique_Info", infos));
            }
        });
    }

    /**
     * Turns null into "" for the optional texts passed to setText and format strings.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }
}

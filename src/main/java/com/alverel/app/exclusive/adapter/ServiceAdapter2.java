/*
 * Renders a service detail page as one list of typed MultipleItem rows, each carrying a body
 * object that convert casts by row type. The header and booking rows both carry a
 * ServiceInfoRetBean, and the indications and treatment rows each carry one
 * MyServiceListRetTitleListBean section and share one layout. Clicks on the booking row's three
 * parts go to the adapter's child-click listener, which the screen must set.
 */
package com.alverel.app.exclusive.adapter;

import android.widget.ImageView;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.data.MyServiceListRetPicurlList;
import com.alverel.app.exclusive.data.MyServiceListRetTitleListBean;
import com.alverel.app.exclusive.data.MyServiceListRetTitleValueList;
import com.alverel.app.exclusive.data.ServiceInfoRetBean;
import com.alverel.app.exclusive.entity.MultipleItem;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A physiotherapy service's page: its picture, name and price (100), its sections of indications
 * (101) and treatment plan (102, each a MyServiceListRetTitleListBean), and the booking row (103:
 * the service ll_server_item, the store ll_service_store and the number of sessions ll_times).
 */
public class ServiceAdapter2 extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public ServiceAdapter2(List<MultipleItem> data) {
        super(data);
        addItemType(MultipleItem.PHYSICAL_THERAPY_HEADER_IMAGE, R.layout.item_service_header);
        addItemType(MultipleItem.PHYSICAL_THERAPY_INDICATIONS_VIEW, R.layout.item_exclusive_section_text);
        addItemType(MultipleItem.PHYSICAL_THERAPY_TREATMENT_PLAN, R.layout.item_exclusive_section_text);
        addItemType(MultipleItem.PHYSICAL_THERAPY_SUBSCRIPTION_SERVICE, R.layout.item_service_booking);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (item.getItemType()) {
            case MultipleItem.PHYSICAL_THERAPY_HEADER_IMAGE: {
                // The body is cast without a check, so a header row must be built with a
                // ServiceInfoRetBean.
                ServiceInfoRetBean info = (ServiceInfoRetBean) item.getBody();
                List<MyServiceListRetPicurlList> pictures = info.getPicurl();
                // Only the first picture is used, and its title is passed as the image address; a
                // null or empty list passes null instead.
                ExclusiveRows.image(mContext, pictures == null || pictures.isEmpty() ? null : pictures.get(0).getTitle(),
                        (ImageView) helper.getView(R.id.iv_service_picture));
                helper.setText(R.id.tv_service_name, info.getSrvName())
                        .setText(R.id.tv_service_category, info.getSrvParentName())
                        .setText(R.id.tv_service_notes, info.getNotes());
                break;
            }
            case MultipleItem.PHYSICAL_THERAPY_INDICATIONS_VIEW:
            case MultipleItem.PHYSICAL_THERAPY_TREATMENT_PLAN: {
                MyServiceListRetTitleListBean section = (MyServiceListRetTitleListBean) item.getBody();
                StringBuilder text = new StringBuilder();
                // A section with no value list gets an empty body text but still shows its title.
                if (section.getValue() != null) {
                    // Each value becomes a bullet line: for values A and B the text is "· A\n·
                    // B\n", and the trim below drops the final newline to give "· A\n· B".
                    for (MyServiceListRetTitleValueList value : section.getValue()) text.append("· ").append(value.getTitle()).append('\n');
                }
                helper.setText(R.id.tv_section_title, section.getTitle()).setText(R.id.tv_section_text, text.toString().trim());
                break;
            }
            case MultipleItem.PHYSICAL_THERAPY_SUBSCRIPTION_SERVICE: {
                ServiceInfoRetBean info = (ServiceInfoRetBean) item.getBody();
                helper.setText(R.id.tv_server_name, info.getSrvName())
                        .setText(R.id.tv_service_store, info.getWorkStation())
                        .setText(R.id.tv_times, mContext.getString(R.string.exclusive_times_value, info.getTimes()))
                        .addOnClickListener(R.id.ll_server_item, R.id.ll_service_store, R.id.ll_times);
                break;
            }
            default:
                break;
        }
    }
}

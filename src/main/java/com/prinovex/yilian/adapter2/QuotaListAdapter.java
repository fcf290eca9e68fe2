/*
 * Shows AlarmItem entries as rows with an avatar loaded from a URL, a title, an amount, a detail
 * line and two labelled numbers. Row views are cached in a QuotaViewHolder kept as the view tag,
 * so a reused row only has its content reset.
 */
package com.prinovex.yilian.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.util.CommonUtil;
import com.prinovex.yilian.customView.CircleImageView;
import com.prinovex.yilian.mode.AlarmItem;

import java.util.ArrayList;

public class QuotaListAdapter extends BaseAdapter {
    Context context;
    ArrayList items;

    public QuotaListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Every bind sets all five texts and the avatar, so no text from a reused row's previous item
     * remains.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        QuotaViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new QuotaViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_quota_layout, null);
            viewHolder.avatarView = (CircleImageView) convertView.findViewById(R.id.quota_icon);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.quota_name);
            viewHolder.countView = (TextView) convertView.findViewById(R.id.quota_sum);
            viewHolder.detailView = (TextView) convertView.findViewById(R.id.quota_detail);
            viewHolder.limitView = (TextView) convertView.findViewById(R.id.quota_limit);
            viewHolder.claimedView = (TextView) convertView.findViewById(R.id.quota_claimed);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (QuotaViewHolder) convertView.getTag();
        }
        AlarmItem item = (AlarmItem) items.get(position);
        viewHolder.titleView.setText(item.getTitle());
        // The amount gets a plus sign in front, so an amount of 5 reads +5.
        viewHolder.countView.setText("+" + item.getAmount());
        viewHolder.detailView.setText(item.getDetail());
        // Fixed labels come first and the numbers are appended, so a limit of 100 shows the label
        // followed by 100.
        viewHolder.limitView.setText("限额" + item.getLimit());
        viewHolder.claimedView.setText("已领用" + item.getClaimed());
        // The avatar is requested last, after all text is set.
        CommonUtil.displayImage2(item.getIconUrl(), viewHolder.avatarView);
        return convertView;
    }
}

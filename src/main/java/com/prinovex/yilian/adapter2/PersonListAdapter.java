/*
 * Shows PersonItem entries as rows with a status icon, an avatar loaded from its URL and a name.
 * Tapping a row's layout opens that person's detail screen through PersonClickListener. The status
 * icon reflects each item's selected flag, which this adapter reads but never changes. Row views
 * are cached in a PersonViewHolder kept as the view tag.
 */
package com.prinovex.yilian.adapter2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.util.CommonUtil;
import com.prinovex.yilian.customView.CircleImageView;
import com.prinovex.yilian.mode.PersonItem;

import java.util.ArrayList;

public class PersonListAdapter extends BaseAdapter {
    Context context;
    ArrayList items;
    private Bitmap defaultAvatar;

    public PersonListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.defaultAvatar = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.headportrait_default);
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
     * On first use the row is inflated and its four views cached; a recycled view brings its
     * holder back from the tag. Every bind then sets the listener, avatar, name, visibility and
     * status icon, so each of these follows the current item.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        PersonViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new PersonViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.person_list_item, null);

            viewHolder.statusView = (ImageView) convertView.findViewById(R.id.item_status_iamge);
            viewHolder.avatarView = (CircleImageView) convertView.findViewById(R.id.cuser_icon);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.cuser_name);
            viewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item_layout);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (PersonViewHolder) convertView.getTag();
        }
        // 复用的视图也要绑定当前位置
        viewHolder.itemLayout.setOnClickListener(new PersonClickListener(this, position));

        PersonItem mContent = (PersonItem) items.get(position);
        // The avatar is requested before the visibility check, so hidden rows also start a load.
        CommonUtil.displayImage2(mContent.getIconUrl(), viewHolder.avatarView);
        // 名称：
        viewHolder.nameView.setText(mContent.getName());
        // A row whose icon URL equals the literal "iVenID" has its avatar and whole layout set to
        // GONE; any other row shows them again, also in a recycled view.
        if (mContent.getIconUrl().equals("iVenID")) {
            viewHolder.avatarView.setVisibility(View.GONE);
            viewHolder.itemLayout.setVisibility(View.GONE);
        } else {
            viewHolder.avatarView.setVisibility(View.VISIBLE);
            viewHolder.itemLayout.setVisibility(View.VISIBLE);
        }
        // Both branches set the background, so a reused row shows this item's own state.
        if(mContent.isSelected()){
            viewHolder.statusView.setBackgroundResource(R.drawable.select);
        }else{
            viewHolder.statusView.setBackgroundResource(R.drawable.unselect);
        }



        return convertView;
    }
}

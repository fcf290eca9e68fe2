/*
 * Builds the rows of the work menu, showing each ItemRecord's icon and label. A row view is
 * created once, and its child views are cached in a HomeItemHolder stored as the view's tag. A
 * recycled row gets its holder back from that tag and is only rebound to the record at its
 * position.
 */
package com.prinovex.yilian.all_Fragment.home_fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.mode.ItemRecord;

import java.util.ArrayList;

/**
 * 工作栏目的适配器
 * 选项前的图标，和栏目的说明字
 * 数据是在fragment 里面得到的，所有说传值过来就好了
 */
class HomeItemAdapter extends BaseAdapter {
    Context context;

    /**
     * Raw list read by position. Every entry must be an ItemRecord, or the cast in getView throws
     * ClassCastException.
     */
    ArrayList items ;
    final Home_Work_Fragment fragment;

    public HomeItemAdapter(Home_Work_Fragment fragment, Context context, ArrayList items){
        this.fragment = fragment;

        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so an id only stays tied to an item while the list order is
        // unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        //初始化视图
        HomeItemHolder mHomeItemHolder ;
        // Only a row with nothing to recycle is inflated and searched with findViewById.
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.home_work_title_item,null);
            mHomeItemHolder = new HomeItemHolder(this);
            mHomeItemHolder.icon = (ImageView) view.findViewById(R.id.item_icon);
            mHomeItemHolder.label = (TextView) view.findViewById(R.id.item_text);
            mHomeItemHolder.badge = (ImageView) view.findViewById(R.id.item_badge);
            view.setTag(mHomeItemHolder);
        }else{
            mHomeItemHolder = (HomeItemHolder) view.getTag();
        }

        ItemRecord   mItemRecord = (ItemRecord) items.get(i);
        // The icon is applied as the ImageView's background resource, not as its image source.
        mHomeItemHolder.icon.setBackgroundResource(mItemRecord.getIconRes());

        mHomeItemHolder.label.setText(mItemRecord.getLabel());
        return view;
    }

}

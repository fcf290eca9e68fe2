/*
 * Shows Article items in sections keyed by the first character of the author, with the title as
 * the row name and the summary as the avatar URL. A section letter view appears only on the first
 * row of its section, found through the SectionIndexer methods, which a side index can also use to
 * jump to a letter. setItems swaps in a new list and refreshes the view.
 */
package com.prinovex.yilian.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinovex.yilian.R;
import com.prinovex.yilian.util.CommonUtil;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.customView.CircleImageView;
import com.prinovex.yilian.entity.Article;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private List items = null;

    private Context context;

    public SortAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Keeps the given list itself and asks the list view to redraw all rows.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        // The Article shown at this position, also after a search has narrowed the list.
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the raw char code of the author's first character, so an author starting with B
        // gives 66.
        return ((Article)items.get(position)).getAuthor().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Scans from the top and returns the first index whose uppercased first author character
        // equals section, or -1 when none does.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = ((Article)items.get(i)).getAuthor();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Supplies no section objects; lookups go only through the two position methods.
     */
    public Object[] getSections() {
        return null;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        SortViewHolder viewHolder=null;
        final Article mContent = (Article)items.get(position);
        if (convertView == null) {
            viewHolder = new SortViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sort, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
            viewHolder.letterView = (TextView) convertView.findViewById(R.id.catalog);
            viewHolder.avatarView = (CircleImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (SortViewHolder) convertView.getTag();
        }

        // 根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if(position == getPositionForSection(section)){
            // With authors A, A, B, rows 0 and 2 show their letter view and row 1 hides it, as its
            // section first appears at 0.
            viewHolder.letterView.setVisibility(View.VISIBLE);
            // The letter view shows the whole author string.
            viewHolder.letterView.setText(mContent.getAuthor());
        }else{
            viewHolder.letterView.setVisibility(View.GONE);
        }
        viewHolder.nameView.setText(((Article) items.get(position)).getTitle());
        String produce_url = ((Article) items.get(position)).getSummary();
        LogUtil.logDebug("AAA", "SortAdapter img---" + produce_url);
        // The image is loaded only for a non-null, non-empty URL. Otherwise the avatar keeps the
        // default icon, not the picture of the row this view showed before.
        ImageLoader.getInstance().cancelDisplayTask(viewHolder.avatarView);
        viewHolder.avatarView.setImageResource(R.drawable.m_mail_list_user_icon);
        if(produce_url!=null){
            if(!produce_url.equals("")){
                CommonUtil.displayImage2(produce_url,viewHolder.avatarView);
            }
        }

        return convertView;
    }
}

/*
 * Supplies the rows of the communication message list from four parallel arrays held by
 * Fragment_Msg_Commu. It reuses recycled row views through a CommuViewHolder stored in each view's
 * tag.
 */
package com.prinovex.yilian.all_Fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinovex.yilian.R;

class CommuAdapter extends BaseAdapter {

    final Fragment_Msg_Commu fragment;

    CommuAdapter(Fragment_Msg_Commu fragment){
        this.fragment= fragment;
    }

    @Override
    public int getCount() {
        // The row count comes only from iconIds. getView also indexes names, contents and times at
        // the same position, so each of those arrays must be at least as long as iconIds.
        return fragment.iconIds.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than a data object. Code that calls getItemAtPosition
        // on this list receives an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CommuViewHolder holder;

        // A new row is inflated and its four child views are looked up once. A recycled row gets
        // its holder back from the tag, which saves repeated findViewById calls.
        if(convertView == null){
            holder= new CommuViewHolder(this);
            // Inflates with a null parent, so the item layout's root layout parameters are not
            // applied against the list.
            convertView= LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_msg_commu, null);

            holder.icon= (ImageView)convertView.findViewById(R.id.imageIcon);
            holder.title= (TextView) convertView.findViewById(R.id.tv_name);
            holder.content= (TextView) convertView.findViewById(R.id.tv_content);
            holder.time= (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        }else{
            holder= (CommuViewHolder)convertView.getTag();
        }

        holder.icon.setImageResource(fragment.iconIds[position]);
        holder.title.setText(fragment.names[position]);
        holder.content.setText(fragment.contents[position]);
        holder.time.setText(fragment.times[position]);

        return convertView;
    }
}

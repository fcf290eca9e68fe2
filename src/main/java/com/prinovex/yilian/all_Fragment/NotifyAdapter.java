/*
 * Adapts the notification fragment's notifies list to rows with a title, a second text line, a
 * send time and a collect icon. Recycled rows keep a NotifyViewHolder in their tag. Each bind
 * attaches a CollectClickListener for that position, which flips the flag and calls
 * notifyDataSetChanged on this adapter.
 */
package com.prinovex.yilian.all_Fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.mode.SysMessage;

class NotifyAdapter extends BaseAdapter {

    final Fragment_Msg_Sysnotify fragment;

    NotifyAdapter(Fragment_Msg_Sysnotify fragment){
        this.fragment= fragment;
    }

    /**
     * Reads the fragment's live list on every call, so changes to notifies show on the next
     * refresh. The position must be below notifies.size().
     */
    public SysMessage getNotify(int position){
        return (SysMessage)fragment.notifies.get(position);
    }

    @Override
    public int getCount() {
        return fragment.notifies.size();
    }

    @Override
    public Object getItem(int position) {
        return getNotify(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the ID because SysMessage IDs are strings.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NotifyViewHolder holder;
        // A new row is inflated and its views are looked up once. A recycled row reuses its holder
        // from the tag.
        if(convertView == null){
            holder= new NotifyViewHolder(this);
            convertView= LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_msg_sysnotify, null);
            holder.title= (TextView) convertView.findViewById(R.id.tv_title);
            holder.sender= (TextView) convertView.findViewById(R.id.tv_sender);
            holder.sendTime= (TextView) convertView.findViewById(R.id.tv_sendtime);
            holder.collectIcon= (ImageView) convertView.findViewById(R.id.iv_collect);
            convertView.setTag(holder);
        }else{
            holder= (NotifyViewHolder)convertView.getTag();
        }
        holder.title.setText(getNotify(position).getTitle());
        // The second text view, held as sender, shows the message content field.
        holder.sender.setText(getNotify(position).getContent());
        holder.sendTime.setText(getNotify(position).getSendTime());

        // Only the exact string "0" shows the uncollected icon. Any other value, including "1",
        // shows it as collected.
        if(getNotify(position).getIsCollect().equals("0")){
            holder.collectIcon.setImageResource(R.drawable.collect_normal);
        }else{
            holder.collectIcon.setImageResource(R.drawable.collect_showed);
        }

        // A fresh listener is set on every bind because a recycled row may now stand at a
        // different position.
        holder.collectIcon.setOnClickListener(new CollectClickListener(this, position));

        return convertView;
    }
}

/*
 * Shows Group objects in an expandable list whose header reads the group label with its child
 * count. Each group reports exactly one child row, and that row holds a non-scrolling list of all
 * its Line children, built through buildChildMaps and ChildListAdapter. A click inside that inner
 * list goes to ChildItemClickListener, which reads the Line back through getChildItem. The holder
 * field is shared by both view methods and overwritten on each call.
 */
package com.prinovex.yilian.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.customView.NoScrollListView;
import com.prinovex.yilian.entity.Group;
import com.prinovex.yilian.entity.Line;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupedListAdapter extends BaseExpandableListAdapter {
    List groups = new ArrayList();
    Context context;
    LayoutInflater inflater;
    GroupViewHolder holder;
    /**
     * Set from each newly inflated header, so it refers to the most recently created one.
     */
    protected RelativeLayout headerLayout;

    public GroupedListAdapter(Context context, List groups) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.groups = groups;
    }

    /**
     * Turns each Line into a HashMap under the keys ChildListAdapter reads, so the key spelling
     * must match there exactly.
     */
    private ArrayList buildChildMaps(List data) {
        ArrayList mapList = new ArrayList();
        for (int i = 0; i < data.size(); i++) {
            HashMap item = new HashMap();
            item.put("child_item_img", ((Line) data.get(i)).getCount());
            item.put("child_item_name", ((Line) data.get(i)).getName());
            item.put("chile_cuser_icon", ((Line) data.get(i)).getText());
            mapList.add(item);
        }
        return mapList;
    }


    public Group getGroupItem(int groupPosition) {
        return (Group) groups.get(groupPosition);
    }

    /**
     * Indexes the group's own children, not the single child row, so it takes positions from the
     * inner list.
     */
    public Line getChildItem(int groupPosition, int childPosition) {
        return (Line) getGroupItem(groupPosition).getChildren().get(childPosition);
    }

    public void bindChildClick(ListView listView, final int groupPosition) {
        listView.setOnItemClickListener(new ChildItemClickListener(this, groupPosition));
    }

    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * childPosition is always 0 since each group reports one child; a group of 5 Lines shows one
     * row holding a 5-entry list.
     */
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.group_child_layout, null);
            holder.childList = (NoScrollListView) convertView.findViewById(R.id.my_foot_listView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // A new adapter and new maps are built on every call, so the inner list reflects the
        // group's current children.
        ChildListAdapter adapter = new ChildListAdapter(this, context, buildChildMaps(getGroupItem(groupPosition).getChildren()));
        holder.childList.setAdapter(adapter);
        // A click at inner position 2 resolves to getChildItem(groupPosition, 2).
        bindChildClick(holder.childList, groupPosition);
        // A transparent selector removes the press highlight from inner rows.
        holder.childList.setSelector(new ColorDrawable(Color.TRANSPARENT));
        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    public int getGroupCount() {
        return groups.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.group_item, null);
            headerLayout = (RelativeLayout) convertView.findViewById(R.id.group_item_header);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.group_arrow);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The arrow image follows the expanded state; both branches set it, so a reused header is
        // reset.
        if (isExpanded) {
            holder.arrowView.setImageResource(R.drawable.attr_arrow);
        } else {
            holder.arrowView.setImageResource(R.drawable.attr_arrow_grey);
        }
        String count = String.valueOf(((Group) groups.get(groupPosition)).getChildren().size());
        // With no children the arrow is made INVISIBLE, which keeps its space in the layout.
        if (count.equals("0")) {
            holder.arrowView.setVisibility(View.INVISIBLE);
        } else {
            holder.arrowView.setVisibility(View.VISIBLE);
        }

        // A group labelled A with 3 children reads "A (3)".
        String groupName = getGroupItem(groupPosition).getLabel() + " (" + count + ")";
        holder.titleView.setText(groupName);

        return convertView;
    }
}

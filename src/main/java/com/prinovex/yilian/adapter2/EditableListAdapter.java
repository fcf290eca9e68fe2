/*
 * Shows Mode_item_f_b_c items as rows of four text fields and an editable input. EditTextWatcher
 * writes typed text back into the item and EditTouchListener records a touched row in
 * selectedPosition; both find the row through the position kept in the input's tag, and getView
 * refocuses the selected row after a rebind.
 */
package com.prinovex.yilian.adapter2;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.mode.Mode_item_f_b_c;

import java.util.ArrayList;

public class EditableListAdapter extends BaseAdapter {
    Context context;
    ArrayList items;

	int selectedPosition = -1; //如果没选中任何项，那么就让它=-1
	/**
	 * Overwritten on every getView call, so it only refers to the last bound row.
	 */
	EditableViewHolder holder;

    public EditableListAdapter(Context context, ArrayList items) {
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

    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
			holder = new EditableViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_editable_list, null);

			holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.item_subtitle);
			holder.valueView = (TextView) convertView.findViewById(R.id.item_value);
			holder.extraView = (TextView) convertView.findViewById(R.id.item_extra);
			holder.inputView = (EditText) convertView.findViewById(R.id.item_inputview);

            holder.inputView.setTag(Integer.valueOf(position));

            // Added only when the view is created; since it reads the position from the tag, it
            // stays correct after reuse.
            holder.inputView.addTextChangedListener(new EditTextWatcher(this, holder));

            convertView.setTag(holder);
        } else {
			holder = (EditableViewHolder) convertView.getTag();
            // The tag must change before setText below, because setText fires the watcher, which
            // then stores this item's own text at this position rather than another row's.
            holder.inputView.setTag(Integer.valueOf(position));
        }

        Mode_item_f_b_c mContent = (Mode_item_f_b_c) items.get(position);
		holder.titleView.setText(mContent.getTitle());
		holder.subtitleView.setText(mContent.getSubtitle());
		holder.valueView.setText(mContent.getValue());
		holder.extraView.setText(mContent.getExtra());
		holder.inputView.setText(mContent.getInputText());


		holder.inputView.setOnTouchListener(new EditTouchListener(this,holder));
		// Drops any focus a recycled field still holds from the row it showed before.
		holder.inputView.clearFocus(); //清除先前选择项的焦点

		if (selectedPosition != -1 ) if (selectedPosition == position) {
			// 如果当前的行就是上次选中的行，那就让它请求焦点
			holder.inputView.requestFocus(); //为当前项添加焦点
			Editable etext = holder.inputView.getText();
			int end = etext.length();
			Selection.setSelection(etext,end);

		}

        return convertView;
    }
}

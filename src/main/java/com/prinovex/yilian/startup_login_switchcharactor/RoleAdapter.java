/*
 * Feeds UserTypeListActivity.roleList to the role ListView, reading the list straight from the
 * activity. Each row uses one of two layouts chosen by the role's enabled flag. A RoleViewHolder
 * stored as the view's tag keeps the name TextView, so recycled rows skip findViewById. Every
 * change to the list must be followed by notifyDataSetChanged.
 */
package com.prinovex.yilian.startup_login_switchcharactor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.mode.RoleInfo;

class RoleAdapter extends BaseAdapter {

	final UserTypeListActivity userTypeActivity;

	RoleAdapter(UserTypeListActivity activity) {
		this.userTypeActivity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RoleViewHolder holder;
		// A recycled view always has this position's layout, because getViewTypeCount reports 2
		// and ListView only reuses views of the same type.
		if (convertView == null) {
			holder = new RoleViewHolder(this);
			if (getItemViewType(position) == 1) {
				convertView = LayoutInflater.from(userTypeActivity).inflate(R.layout.role_list_item_enabled, null);
			}
			else {
				convertView = LayoutInflater.from(userTypeActivity).inflate(R.layout.role_list_item_disabled, null);
			}

			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		}
		else {
			holder = (RoleViewHolder) convertView.getTag();
		}
		holder.nameView.setText(((RoleInfo) userTypeActivity.roleList.get(position)).getRoleName());
		return convertView;
	}

	@Override
	public int getCount() {
		return userTypeActivity.roleList.size();
	}

	@Override
	public Object getItem(int position) {
		return userTypeActivity.roleList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 1 comes only from the exact string "true"; "TRUE" or any other value picks the
		// disabled layout, and a null flag throws.
		return ((RoleInfo) userTypeActivity.roleList.get(position)).getEnabled().equals("true") ? 1 : 0;
	}

}

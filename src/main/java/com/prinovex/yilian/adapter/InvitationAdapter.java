/*
 * Lists InvitationItem entries with nickname, phone, description, detail, avatar and a message
 * line built from the nickname. An item with status 1 shows the accept button and any other status
 * the invite button. Clicking invite runs InvitationClickListener, which marks the item and sends
 * a confirm request through currentTask with this adapter passed to the task. onStringResult shows
 * a string result as a toast.
 */
package com.prinovex.yilian.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.prinovex.yilian.R;
import com.prinovex.yilian.customView.CircleImageView;
import com.prinovex.yilian.util.CommonUtil;
import com.prinovex.yilian.mode.InvitationItem;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;

import java.util.ArrayList;
import java.util.List;

public class InvitationAdapter extends BaseAdapter implements
		StringResultCallback {
	Activity activity;
	BaseResultTask currentTask;

	/**
	 * The empty list is replaced by the constructor argument; a null argument makes getCount throw
	 * NullPointerException.
	 */
	List items = new ArrayList();

	public InvitationAdapter(Activity hostActivity, List invitations) {
		this.activity = hostActivity;
		this.items = invitations;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public InvitationItem getItemAt(int position) {
		// Casts the stored entry; an entry that is not an InvitationItem throws
		// ClassCastException.
		return (InvitationItem) items.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final InvitationViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new InvitationViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.view_invitation_list, null);

			viewHolder.title = (TextView) convertView
					.findViewById(R.id.nickname);
			viewHolder.subtitle = (TextView) convertView
					.findViewById(R.id.telphone);
			viewHolder.avatar = (CircleImageView) convertView
					.findViewById(R.id.invitation_avatar);
			viewHolder.description = (TextView) convertView
					.findViewById(R.id.desc);
			viewHolder.inviteButton = (Button) convertView
					.findViewById(R.id.recommand);
			viewHolder.acceptButton = (Button) convertView
					.findViewById(R.id.accept);
			viewHolder.messageText = (TextView) convertView
					.findViewById(R.id.message);
			viewHolder.detailText = (TextView) convertView
					.findViewById(R.id.contract);

			convertView.setTag(viewHolder);

		} else {
			viewHolder = (InvitationViewHolder) convertView.getTag();
		}

		viewHolder.title.setText(getItemAt(position).getNickname());
		viewHolder.subtitle.setText(getItemAt(position).getPhone());
		viewHolder.description.setText(getItemAt(position).getDescription());
		// Both buttons are set on every bind because a reused row keeps the visibility of the item
		// it last showed.
		if (getItemAt(position).getStatus() == 1) {
			viewHolder.acceptButton.setVisibility(View.VISIBLE);
			viewHolder.inviteButton.setVisibility(View.GONE);
		} else {

			viewHolder.inviteButton.setVisibility(View.VISIBLE);
			viewHolder.acceptButton.setVisibility(View.GONE);
		}
		// A new listener is attached on each bind so it carries this row's current position rather
		// than the position from when the view was created.
		viewHolder.inviteButton.setOnClickListener(new InvitationClickListener(
				this, position));

		viewHolder.messageText.setText("来自" + getItemAt(position).getNickname() + "的邀请");
		viewHolder.detailText.setText(getItemAt(position).getDetail());
		// 显示对应客户头像
		CommonUtil.displayImage2(getItemAt(position).getAvatarUrl(), viewHolder.avatar);

		return convertView;
	}

	@Override
	public void onStringResult(String result) {

		// Shows the given result string as a short toast on the activity.
		Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();

	}
}

/*
 * Shows group members with a group title, avatar, name, birthday, a stop/start toggle, and
 * authorize and delete buttons. getView writes each row's position into the tags of its toggle,
 * container and buttons. SwitchCheckedHandler, AuthorizeClickHandler and DeleteClickHandler read
 * those tags, update the member list and send requests through the adapter's task fields. Each
 * task is built with this adapter, and the adapter's result methods show strings as toasts.
 */
package com.prinovex.yilian.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.prinovex.yilian.R;
import com.prinovex.yilian.customView.CircleImageView;
import com.prinovex.yilian.entity.MemberInfo;
import com.prinovex.yilian.util.CommonUtil;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.IndexedResultCallback;
import com.prinovex.yilian.net.IndexedResultTask;
import com.prinovex.yilian.net.PreExecuteListener;
import com.prinovex.yilian.net.PreExecuteTask;
import com.prinovex.yilian.net.StringResultCallback;

import java.util.ArrayList;

public class UserListAdapter extends BaseAdapter implements
	PreExecuteListener, IndexedResultCallback, StringResultCallback {

    /**
     * Context used for inflating rows, for toasts of string results and for the delete task.
     */
    Activity activity;
    /**
     * Context used for the toggle and authorize tasks and for the pre-execute toast.
     */
    Activity hostActivity;

    ArrayList items;
    /**
     * Holds only the holder of the last bound row; each handler keeps its own holder from its
     * constructor and works on that one.
     */
    SettingsRowHolder viewHolder;

    /**
     * One running task per kind: a new toggle or authorize request cancels the pending one of the
     * same kind when it is for the same member.
     */
    IndexedResultTask stopOrTask;
    PreExecuteTask stopOriTask;
    /**
     * Each delete click assigns a new task here without cancelling the previous one.
     */
    BaseResultTask deleteTask;
    ListView listView;

    public UserListAdapter(ArrayList memberList, Activity context,
	    ListView listView, Activity father) {
	super();
	this.activity = context;
	// The list is held by reference, so DeleteClickHandler's removals change the caller's list
	// too.
	this.items = memberList;
	this.listView = listView;
	this.hostActivity = father;

    }

    public MemberInfo getItemAt(int position) {
	return (MemberInfo) items.get(position);
    }

    @Override
    public void onStringResult(String result) {
	Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onIndexedResult(String result, int selectedIndex) {
    }

    @Override
    public void onPreExecute(String result, int startTime) {

	// Logs the result and shows it as a toast on hostActivity.
	LogUtil.logDebug("AAA", "s---SysUseriStart_onPostExe" + result);
	Toast.makeText(hostActivity, result, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getCount() {
	// Counts the shared member list, which shrinks right after a delete request is sent.
	return items.size();
    }

    @Override
    public Object getItem(int position) {
	return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
	// Ids equal positions, so they shift after a delete removes a row.
	return position;
    }

    /**
     * 构造view
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

	// A new row gets its holder and authorize listener once; that listener reads the position from
	// the button's tag, so rewriting the tag on reuse keeps it pointed at the right member.
	if (convertView == null) {

	    viewHolder = new SettingsRowHolder(this);
	    convertView = LayoutInflater.from(activity).inflate(
		    R.layout.view_user_list, null);
	    viewHolder.titleView = (TextView) convertView
		    .findViewById(R.id.title);
	    viewHolder.avatarView = (CircleImageView) convertView
		    .findViewById(R.id.avatar_image);
	    viewHolder.nameView = (TextView) convertView
		    .findViewById(R.id.user_text);
	    viewHolder.valueView = (TextView) convertView
		    .findViewById(R.id.birthday_text);
	    viewHolder.toggle = (ToggleButton) convertView
		    .findViewById(R.id.togglebutton);

	    viewHolder.container = (RelativeLayout) convertView
		    .findViewById(R.id.auth_layout);

	    viewHolder.firstButton = (Button) convertView
		    .findViewById(R.id.btn_auth);
	    viewHolder.secondButton = (Button) convertView
		    .findViewById(R.id.btn_delete);
	    viewHolder.toggle.setTag(position);

	    viewHolder.container.setTag(position);

	    viewHolder.firstButton.setTag(position);
	    viewHolder.secondButton.setTag(position);

	    viewHolder.firstButton.setOnClickListener(new AuthorizeClickHandler(
		    this, viewHolder));

	    convertView.setTag(viewHolder);

	} else {
	    viewHolder = (SettingsRowHolder) convertView.getTag();
	    // Tags must be refreshed here because the recycled view last showed another position.
	    viewHolder.toggle.setTag(position);

	    viewHolder.container.setTag(position);

	    viewHolder.firstButton.setTag(position);
	    viewHolder.secondButton.setTag(position);
	}

	// The toggle listener is attached only after setChecked, so binding a row sends no
	// stop/start request. A null state throws NullPointerException. States other
	// than "0" and "1" keep the toggle and container as last bound.
	viewHolder.toggle.setOnCheckedChangeListener(null);
	if (getItemAt(position).getState().equals("0")) {
	    viewHolder.toggle.setChecked(true);

	    viewHolder.container.setVisibility(View.VISIBLE);
	    if (getItemAt(position).getAuthState().equals("1")) {
		viewHolder.firstButton
			.setBackgroundResource(R.drawable.round_border3);
		viewHolder.firstButton.setText("已授权");
		viewHolder.firstButton.setEnabled(false);
	    } else {
		viewHolder.firstButton
			.setBackgroundResource(R.drawable.round_border);
		viewHolder.firstButton.setText("授权");
		viewHolder.firstButton.setEnabled(true);
	    }
	} else if (getItemAt(position).getState().equals("1")) {
	    viewHolder.toggle.setChecked(false);

	    viewHolder.container.setVisibility(View.GONE);

	}
	// setting the listener
	viewHolder.toggle
		.setOnCheckedChangeListener(new SwitchCheckedHandler(this,
			viewHolder));
	// The group title is always set but shown only for rows flagged isShowTitle, a flag
	// DeleteClickHandler passes to the next row when a titled row is deleted.
	viewHolder.titleView.setText(((MemberInfo) items.get(position)).getGroupName());

	CommonUtil.displayImage2(((MemberInfo) items.get(position)).getAvatarUrl(),
		viewHolder.avatarView);

	viewHolder.nameView.setText(((MemberInfo) items.get(position)).getUserName());
	viewHolder.valueView.setText(((MemberInfo) items.get(position)).getBirthday());

	// Replaced on every bind, unlike the authorize listener, which is set only when the view is
	// created.
	viewHolder.secondButton.setOnClickListener(new DeleteClickHandler(this,
		viewHolder));
	if (((MemberInfo) items.get(position)).isShowTitle()) {
	    viewHolder.titleView.setVisibility(View.VISIBLE);
	} else {
	    viewHolder.titleView.setVisibility(View.GONE);
	}

	return convertView;
    }

}

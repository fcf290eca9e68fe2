/*
 * Caches the text views, avatar and accept and invite buttons of one invitation row so
 * InvitationAdapter.getView can rebind a reused view without lookups.
 */
package com.prinovex.yilian.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.prinovex.yilian.customView.CircleImageView;

class InvitationViewHolder

{
	TextView title;
	TextView subtitle;
	CircleImageView avatar;
	TextView description;
	TextView messageText;
	TextView detailText;

	Button acceptButton;
	Button inviteButton;

	final InvitationAdapter adapter;

	InvitationViewHolder(InvitationAdapter adapter) {
		this.adapter = adapter;
	}

}

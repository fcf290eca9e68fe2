/*
 * Stand-in for the Hyphenate chat UI's conversation list: one row per chat peer with the last
 * message, from the chat client stand-in's conversations.
 */
package com.hyphenate.chatuidemo.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.List;
import java.util.Map;

public class ConversationListFragment extends Fragment {
	private ArrayAdapter<String> adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView list = new ListView(getActivity());
		adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
		list.setAdapter(adapter);
		refresh();
		return list;
	}

	public void refresh() {
		if (adapter == null) {
			return;
		}
		adapter.clear();
		for (Map.Entry<String, List<EMMessage>> entry : EMClient.getInstance().chatManager().getAllConversations().entrySet()) {
			List<EMMessage> messages = entry.getValue();
			adapter.add(entry.getKey() + ": " + messages.get(messages.size() - 1).getText());
		}
		adapter.notifyDataSetChanged();
	}
}

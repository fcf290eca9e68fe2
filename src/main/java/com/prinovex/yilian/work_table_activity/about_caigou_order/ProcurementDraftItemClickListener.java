package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.work_table_activity.about_duizhang_order.Pro_YeWu_CaoGaoActivity;

/**
 * Opens Pro_YeWu_CaoGaoActivity for the tapped draft. All data comes through
 * fragment.listFragment, which also launches the screen.
 */
class ProcurementDraftItemClickListener implements AdapterView.OnItemClickListener {
			final CheckOrderItemClickListener fragment;

			ProcurementDraftItemClickListener(CheckOrderItemClickListener fragment) {
				this.fragment = fragment;
			}

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent();
				// position indexes items.getItems() directly, so that list must stay in the
				// adapter's order.
				intent.putExtra("iStates",fragment.listFragment.items.getItems().get(position).getStates());
				intent.putExtra("title",fragment.listFragment.items.getItems().get(position).getTitle());
				intent.putExtra("character", fragment.listFragment.character);
				intent.setClass(fragment.listFragment, Pro_YeWu_CaoGaoActivity.class);
				fragment.listFragment.startActivity(intent);
			}
		}

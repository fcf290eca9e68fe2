package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.mode.OrderItem;
import com.prinovex.yilian.work_table_activity.about_duizhang_order.Pro_YeWu_CaoGaoActivity;

/**
 * Opens Pro_YeWu_CaoGaoActivity for the tapped draft. All data comes through
 * owner.activity, which also launches the screen.
 */
class ProcurementDraftItemClickListener implements AdapterView.OnItemClickListener {
			final CheckOrderItemClickListener owner;

			ProcurementDraftItemClickListener(CheckOrderItemClickListener owner) {
				this.owner = owner;
			}

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent();
				// position indexes listInfo.getList() directly, so that list must stay in the
				// adapter's order.
				intent.putExtra("iStates",((OrderItem) owner.activity.listInfo.getList().get(position)).getStates());
				intent.putExtra("title",((OrderItem) owner.activity.listInfo.getList().get(position)).getTitle());
				intent.putExtra("character", owner.activity.role);
				intent.setClass(owner.activity, Pro_YeWu_CaoGaoActivity.class);
				owner.activity.startActivity(intent);
			}
		}

/*
 * Detail screen for handling a purchase order. It titles the page, lays out one or two bottom
 * buttons from the server's button list, and shows the creator as the contact. After the base
 * class parses the reply, onStringResult also turns the cart into list rows, binds them, and shows
 * the status title with the update time.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.view.View;
import android.widget.Button;

import com.prinovex.yilian.util.CommonUtil;

// 采购 查看订单详情
public class Deal_Caigou_order_Detail_Activity extends
		Base_Caigou_order_Detail_Activity {
	@Override
	protected void updateDateText() {
		showTitle("查看订单详情");
	}

	// 刷新底部按钮
	@Override
	public void refreshButtons() {

		// Only counts 1 and 2 are handled; zero buttons, or more than two, leave the bottom area
		// unchanged.
		switch (buttons.size()) {
		case 1:
			// 一个按钮
			Button button = getPrimaryButton();
			button.setText(buttons.get(0).getText());
			button.setBackgroundResource(CommonUtil.getStatusColor(buttons.get(
					0).getStyleKey()));
			button.setOnClickListener(new SubmitOrderClickListener(this));
			break;
		case 2:
			// 两个按钮
			getSecondaryLayout().setVisibility(View.VISIBLE);

			getConfirmButton().setText(buttons.get(0).getText());
			getConfirmButton().setBackgroundResource(
					CommonUtil.getStatusColor(buttons.get(0).getStyleKey()));
			getCancelButton().setText(buttons.get(1).getText());
			getCancelButton().setBackgroundResource(
					CommonUtil.getStatusColor(buttons.get(1).getStyleKey()));

			getConfirmButton().setOnClickListener(
					new ResubmitOrderClickListener(this));
			// 业务员处理状态为2的订单时，第二个按钮弹出确认框
			if (this.orderName.equals("2") && orderType.equals("V-Salesman")) {
				getCancelButton().setOnClickListener(
						new ConfirmDialogClickListener(this));
			} else {
				getCancelButton().setOnClickListener(
						new ReviewSecondStepClickListener(this));
			}

			break;

		}

	}

	// 显示订单详情
	@Override
	void fillInfo() {
		String left = "客户：" + selectedId;
		// The creator's name is shown unless no creator id came back, in which case a contact
		// prompt is shown instead.
		if (createId.equals("")) {
			showOrderInfo(totalMoney, left, createId, "联系业务员");
		} else {
			showOrderInfo(totalMoney, left, createId, createName);
		}
		showDetailFields(receiveAddress, preSendDate, factoryPerson,
				factoryPersonPhone, memo);
	}

	@Override
	public void onStringResult(String data) {
		super.onStringResult(data);
		loadMockData();
		bindOrderList();
		showHeaderTitle(statusTitle, updateTime);

	}

	@Override
	public void initActionListener() {
		actionText.setOnClickListener(new DetailPersonClickListener(this));
	}

}

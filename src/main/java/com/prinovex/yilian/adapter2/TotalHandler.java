/*
 * Receives the messages posted by the amount and price watchers. For code 2 it rebuilds the
 * adapter's total from every checked row with a non-empty amount and price, then shows the total
 * rounded to two places in totalView.
 */
package com.prinovex.yilian.adapter2;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.prinovex.yilian.mode.Mode_item_f_b_c;
import com.prinovex.yilian.util.LogUtil;

class TotalHandler extends Handler{
    final EditableItemAdapter adapter;

    TotalHandler(EditableItemAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // what == 2：重新计算已勾选项的合计（数量 × 价格）
        if (msg.what == 2) {
            adapter.total = 0;
            for(int i=0;i<adapter.items.size();i++){
                Mode_item_f_b_c orderItem = (Mode_item_f_b_c)adapter.items.get(i);
                // Rows with blank fields are skipped silently, while unparseable rows show a toast
                // and add nothing, e.g. checked rows 2 × 3.5 and 1 × "x" give 7.0 plus one toast.
                if (orderItem.isChecked() == true && !orderItem.getAmount().equals("") && !orderItem.getPrice().equals("")) {
                    try {
                        float amount = Float.parseFloat(orderItem.getAmount());
                        float price = Float.parseFloat(orderItem.getPrice());
                        adapter.total = adapter.total + price*amount;
                    }catch (NumberFormatException e){
                        Toast.makeText(adapter.context, "数字格式错误，请修改数字格式！", Toast.LENGTH_SHORT).show();
                    }


                }
                LogUtil.logDebug("sunday","sum is "+adapter.total);
            }
        }

        // Runs for every message, so codes other than 2 just redisplay the last total. The float
        // goes through its string form, so 0.1f becomes 0.1 rather than 0.10000000149.
        double total_double = Double.parseDouble(String.valueOf(adapter.total));
        Double roundTo = EditableItemAdapter.roundTo(total_double, 2);

        adapter.totalView.setText(String.valueOf(roundTo));
    }
}

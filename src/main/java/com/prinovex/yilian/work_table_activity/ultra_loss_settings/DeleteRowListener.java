/*
 * Click handler on a row's delete icon that opens a yes/no dialog, with ConfirmDeleteListener and
 * CancelDeleteListener on its buttons.
 */
package com.prinovex.yilian.work_table_activity.ultra_loss_settings;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DeleteRowListener extends AbstractRowClickListener {
    final LimitAdapter adapter;

    DeleteRowListener(LimitAdapter adapter_n, RowViewHolder holder) {
        super(adapter_n, holder);
        adapter=adapter_n;
    }

    @Override
    public void onRowClick(View view,RowViewHolder holder) {
        // The position is read from the first field's tag at click time, because getView retags
        // recycled rows.
        int position = (int) holder.firstEdit.getTag();
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.owner);
        builder.setMessage("您确定删除该条设置？");
        builder.setPositiveButton("确定", new ConfirmDeleteListener(this, position));
        builder.setNegativeButton("取消", new CancelDeleteListener(this));
        builder.create().show();
    }
}

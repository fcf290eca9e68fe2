/*
 * Binds a list of Mode_item_f_b_c rows to an editable layout with a checkable name, code, value,
 * amount and price. Each newly inflated row gets a CheckClickListener, AmountTextWatcher and
 * PriceTextWatcher tied to its ItemViewHolder. The watchers write edits into items and post to
 * totalHandler, whose TotalHandler rebuilds total and shows it in totalView. Row widgets carry
 * their position as a tag, refreshed on every bind.
 */
package com.prinovex.yilian.adapter2;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.mode.Mode_item_f_b_c;
import com.prinovex.yilian.util.LogUtil;

import java.util.ArrayList;

public class EditableItemAdapter extends BaseAdapter {
    Context context;
    /**
     * Reassigned by each getView call, so it only points at the most recently bound row; listeners
     * keep their own holder instead.
     */
    ItemViewHolder holder;
    ArrayList items;

    TextView totalView;

    /**
     * Sum of amount × price over checked rows, reset and rebuilt by TotalHandler in float
     * precision and rounded only for display.
     */
    float total = 0;

    /**
     * The no-argument Handler constructor binds to the constructing thread's Looper, so the
     * adapter has to be built on a Looper thread such as the UI thread.
     */
    Handler totalHandler = new TotalHandler(this);

    public EditableItemAdapter(Context context, ArrayList items, TextView totalView) {
        this.context = context;
        this.items = items;
        this.totalView = totalView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        if (view == null) {
            holder = new ItemViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.editable_item, null);

            holder.nameView = (TextView) view.findViewById(R.id.id_tv_name);
            holder.codeView = (TextView) view.findViewById(R.id.id_tv_code);
            holder.valueView = (TextView) view.findViewById(R.id.id_tv_value);
            holder.amountEdit = (EditText) view.findViewById(R.id.id_edit_amount);
            holder.priceEdit = (EditText) view.findViewById(R.id.id_edit_price);

            // Tags are set on both paths because these listeners live as long as the view and read
            // the position from the tag when an event fires.
            holder.nameView.setTag(position);
            holder.nameView.setOnClickListener(new CheckClickListener(this, holder));

            holder.amountEdit.setTag(position);
            holder.amountEdit.addTextChangedListener(new AmountTextWatcher(this,holder));

            holder.priceEdit.setTag(position);
            holder.priceEdit.addTextChangedListener(new PriceTextWatcher(this, holder));

            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) view.getTag();
            holder.amountEdit.setTag(position);
            holder.priceEdit.setTag(position);
            holder.nameView.setTag(position);
        }

        Mode_item_f_b_c item = (Mode_item_f_b_c) items.get(position);
        holder.nameView.setText(item.getName());
        holder.codeView.setText(item.getCode());
        holder.valueView.setText(item.getValue());
        holder.amountEdit.setText(item.getAmount());
        holder.priceEdit.setText(item.getPrice());

        if(item.isChecked()){
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checked,0,0,0);
            LogUtil.logDebug("check", "check");
        }else{
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_style, 0, 0, 0);
            LogUtil.logDebug("uncheck", "uncheck");
        }

        return view;
    }

    /**
     * Rounds half up as floor(d·10^places + 0.5)/10^places, e.g. 3.14159 at 2 places gives 314.159
     * + 0.5, floor 314, result 3.14; a null d throws on unboxing, and the catch then leaves the
     * result null.
     */
    public static Double roundTo(Double d, int places) {
        Double result = null;
        try {
            double p = Math.pow(10.0, places);
            result = Math.floor(d * p + 0.5) / p;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

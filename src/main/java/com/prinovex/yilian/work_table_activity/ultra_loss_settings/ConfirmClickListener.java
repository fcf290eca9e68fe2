/*
 * Copies the records the user ticked in the add screen's tree into the shared ShoppingCart, then
 * closes that screen so the settings list can show them.
 */
package com.prinovex.yilian.work_table_activity.ultra_loss_settings;

import android.view.View;

import com.prinovex.yilian.entity.Record;
import com.prinovex.yilian.http.ShoppingCart;
import com.prinovex.yilian.mode.ItemDetail;

class ConfirmClickListener implements View.OnClickListener{
    final UltraLoss_Setting_AddActivity activity;
    ConfirmClickListener(UltraLoss_Setting_AddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Record root;
        for (int i=0;i<activity.allItems.size();++i){
            root =(Record)activity.allItems.get(i);
            // A ticked record is skipped when a cart entry already has its id, comparing getHeight
            // against getId; for example, a record with getHeight 12 is not added again if an
            // entry with id 12 exists.
            if (root.isSelected()){
                boolean flag =false;
                for (int j=0;j<ShoppingCart.getInstance().entryCount();++j){
                    try {
                        if (root.getHeight()==ShoppingCart.getInstance().getEntry(j).getId()){
                            flag=true;
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!flag){
                    ItemDetail itemDetail = new ItemDetail(root.getHeight(),"0",1,"张",root.getName(),"");
                    ShoppingCart.getInstance().addEntry(itemDetail);
                }
            }
        }
        // Closing returns to the settings screen, whose onResume rebinds the list to the cart.
        activity.finish();
    }
}

/*
 * Opens the person detail screen when a friend contact row is tapped. It passes the tapped
 * contact's content field, which holds the value Fragment_MailList_Friends copies from each parsed
 * record.
 */
package com.prinovex.yilian.all_Fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.entity.Article;
import com.prinovex.yilian.work_table_activity.about_detail.Person_Detail_Activity;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final Fragment_MailList_Friends fragment;
    ContactItemClickListener(Fragment_MailList_Friends fragment){
        this.fragment= fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent= new Intent(fragment.getActivity(), Person_Detail_Activity.class);
        // Reads the item through the list's adapter, so the cast assumes SortAdapter returns
        // Article objects. The extra key is "c_cUserID".
        intent.putExtra("c_cUserID", ((Article)parent.getItemAtPosition(position)).getContent());
        fragment.startActivity(intent);
    }
}

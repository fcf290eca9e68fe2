/*
 * Filters the business contact list on every edit of its search box. It calls the fragment's
 * filterByKeyword with the full current text and installs a new GroupedListAdapter over the
 * result.
 */
package com.prinovex.yilian.all_Fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.prinovex.yilian.adapter2.GroupedListAdapter;

public class SearchTextWatcher implements TextWatcher{

    final Fragment_MailList_Business fragment;

    public SearchTextWatcher(Fragment_MailList_Business fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // filterByKeyword clears this same list again and returns it, so the fragment's
        // filteredGroups keeps its object identity.
        fragment.filteredGroups.clear();
        if (fragment. searchEdit.getText() != null) {
            String filterStr = fragment.searchEdit.getText().toString();
            fragment.filteredGroups = fragment.filterByKeyword(filterStr);
            // A new adapter is built on every keystroke. Clearing the box matches every name and
            // shows all groups again.
            fragment.adapter = new GroupedListAdapter(fragment.getActivity(), fragment.filteredGroups);
            fragment.expandableListView.setAdapter(fragment.adapter);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

/*
 * Shows a grouped business contact list, one group per role title, built from the built-in titles
 * and children arrays. onCreateView inflates the layout, registers SearchTextWatcher on the search
 * box and calls loadGroups to fill the expandable list. Each edit to the search box calls
 * filterByKeyword, which rebuilds filteredGroups from groups, and the watcher then installs a new
 * adapter over that result. Group and child taps go to listeners that leave the clicks unhandled.
 */
package com.prinovex.yilian.all_Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.GroupedListAdapter;
import com.prinovex.yilian.customView.NoScrollExpandableListView;
import com.prinovex.yilian.entity.Group;
import com.prinovex.yilian.entity.Line;

import java.util.ArrayList;
import java.util.List;

public class Fragment_MailList_Business extends Fragment {

    public NoScrollExpandableListView expandableListView;
    public View rootView;
    protected EditText searchEdit;
    protected LinearLayout searchLayout;

    /**
     * Holds the current search result. filterByKeyword clears and refills this same list object on
     * every call.
     */
    List filteredGroups = new ArrayList();
    public GroupedListAdapter adapter;
    /**
     * Holds the full, unfiltered groups and is replaced by loadGroups. filterByKeyword always
     * reads from this list, so each search starts from all contacts.
     */
    protected List groups = new ArrayList();

    String [] titles = {"供应商总经理", "供应商业务员", "总经理", "采购经理", "库管员"};
    /**
     * Rows are matched to titles by index. Row i becomes the children of titles[i], and both
     * arrays have five entries.
     */
    Line[][] children = {
                            {new Line("张三", R.drawable.msg_icon_bid), new Line("张三", R.drawable.msg_icon_bid), new Line("张三", R.drawable.msg_icon_bid)},
                            {new Line("李四", R.drawable.msg_icon_com), new Line("李四", R.drawable.msg_icon_com), new Line("李四", R.drawable.msg_icon_com), new Line("李四", R.drawable.msg_icon_com)},
                            {new Line("李四", R.drawable.msg_icon_commu), new Line("李四", R.drawable.msg_icon_commu), new Line("李四", R.drawable.msg_icon_commu), new Line("李四", R.drawable.msg_icon_commu), new Line("李四", R.drawable.msg_icon_commu)},
                            {new Line("王五", R.drawable.msg_icon_news), new Line("王五", R.drawable.msg_icon_news)},
                            {new Line("王五", R.drawable.msg_icon_business), new Line("王五", R.drawable.msg_icon_business), new Line("王五", R.drawable.msg_icon_business)},

                    };

    /**
     * Keeps each line whose name contains filterKey as a case-sensitive substring, and drops
     * groups left with no matches. For example, "张" keeps only the first group with its three
     * lines. An empty key matches every name, so all groups return. A null key would throw in
     * contains.
     */
    public List filterByKeyword(String filterKey){
        filteredGroups.clear();
        for (int i = 0; i < groups.size(); i++) {
            Group group = (Group) groups.get(i);
            List keepLines = new ArrayList();
            for (int j = 0; j < group.getChildren().size(); j++) {
                Line line = (Line) group.getChildren().get(j);
                if (line.getName().contains(filterKey)) {
                    // Matches are copied as new Line objects built from the name and getCount
                    // value, so the filtered groups do not share Line instances with groups.
                    keepLines.add(new Line(line.getName(), line.getCount()));
                }
            }
            if (keepLines.size() > 0) {
                filteredGroups.add(new Group(group.getLabel(), keepLines));
            }
        }
        return filteredGroups;
    }

    /**
     * Pairs tstrings[i] with lines[i]. The lines array needs at least as many rows as tstrings has
     * entries, or the inner loop throws ArrayIndexOutOfBoundsException.
     */
    protected List buildGroups(String [] tstrings, Line [][] lines){
        List groups = new ArrayList();
        for(int i = 0; i < tstrings.length; i++){
            List childs = new ArrayList();
            for(int j = 0; j < lines[i].length; j++){
                childs.add(lines[i][j]);
            }
            groups.add(new Group(tstrings[i], childs));
        }
        return groups;
    }

    /**
     * Needs expandableListView assigned first, which onCreateView does before calling this. Each
     * call rebuilds groups and replaces the adapter.
     */
    public void loadGroups(){
        groups = buildGroups(titles, children);
        adapter = new GroupedListAdapter(getActivity(), groups);
        expandableListView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mail_list_business, container, false);

        searchEdit = (EditText)rootView.findViewById(R.id.et_search);
        // The watcher reads searchEdit, expandableListView and adapter from this fragment, so all
        // three must be set before the user types.
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

        searchLayout = (LinearLayout)rootView.findViewById(R.id.search_liner);


        expandableListView = (NoScrollExpandableListView) rootView.findViewById(R.id.expandlist);

        loadGroups();


        expandableListView.setOnGroupClickListener(new GroupClickListener(this));
        expandableListView.setOnChildClickListener(new ChildClickListener(this));

        return rootView;
    }
}

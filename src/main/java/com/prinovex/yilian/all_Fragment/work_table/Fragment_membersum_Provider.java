/*
 * Shows a three-level tree of headings, subgroups and members in one list. onCreate reads the
 * "list_v" JSON array from the arguments. Each onCreateView clears the per-level lists, walks the
 * array with parseTree, flattens the result with buildDisplayLists, and hands the top-level and
 * flat lists to an InfoAdapter with a tree click listener. Records point to their parent by id.
 * Level 0 ids come from the JSON "name", while level 1 and level 2 ids come from two counters kept
 * across views.
 */
package com.prinovex.yilian.all_Fragment.work_table;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter.InfoAdapter;
import com.prinovex.yilian.entity.Record;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.util.TreeItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_membersum_Provider extends Fragment {


	InfoAdapter treeAdapter;
    ListView listView;

    JSONArray rootArray;

    private final String tag = "Fragment_membersum_Provider";
    private ArrayList topItems;
    private ArrayList displayItems;

    LayoutInflater inflater;

    List rootNodes = new ArrayList();
    List level1Nodes = new ArrayList();
    List level2Nodes = new ArrayList();
    /**
     * Source of member ids. It is incremented before use, so the first member on a fresh fragment
     * gets 101. It is not reset between views, so later views continue from the last value.
     */
    int level2IdCounter = 100;
    /**
     * Source of subgroup ids, so the first subgroup gets 1001. It is kept apart from
     * level2IdCounter so that parsing a subgroup's members leaves the subgroup's own id unchanged.
     */
    int level1IdCounter = 1000;
    /**
     * Root records go to topItems. displayItems gets all root records, then all level-1 records,
     * then all level-2 records, whatever their parent. For example, 2 roots, 3 subgroups and 5
     * members make 10 display items.
     */
    private void buildDisplayLists() {

        Record elements;
        elements = null;

        topItems=new ArrayList();
        displayItems=new ArrayList();

        for(int i =0; i<rootNodes.size(); i++) {
            topItems.add(rootNodes.get(i));
        }


        for(int i =0; i<rootNodes.size(); i++)
        {
            elements =(Record) rootNodes.get(i);

            displayItems.add(elements);

        }

        for(int i =0; i<level1Nodes.size(); i++)
        {
            elements =(Record) level1Nodes.get(i);

            displayItems.add(elements);

        }


        for(int i =0; i<level2Nodes.size(); i++){
            elements =(Record) level2Nodes.get(i);
            displayItems.add(elements);

        }

        LogUtil.log("sunday", "elementsdata size is "+displayItems.size());

        LogUtil.log("sunday", "elementsdata size is "+rootNodes.size());
        LogUtil.log("sunday", "elementsdata size is "+level1Nodes.size());
        LogUtil.log("sunday", "elementsdata size is "+level2Nodes.size());
    }

    // Flattens the three-level JSON tree into one list per level; children are parsed before their parent is created.
    private void parseTree(JSONArray rootArray, int level, int parent) {

        Record node;
        node = null;

        // One record is appended to its level's list for each array element, after that element's
        // children. So members reach level2Nodes before their subgroup reaches level1Nodes.
        for (int i = 0; i < rootArray.length(); i++) {

            JSONObject jsonObject = rootArray.optJSONObject(i);

            if (level == 0) {
                try {

                    int id = 0;
                    String text = "";
                    String levelList = "";

                    // The heading's numeric "name" is its id, and it is also the parent id handed
                    // to its subgroups.
                    id = jsonObject.getInt("name");
                    LogUtil.logDebug("AAA","id------"+id);
                    text = jsonObject.getString("value");

                    // The first boolean flag is true only for a heading that has a "list".
                    if(jsonObject.has("list")) {

                        levelList = jsonObject.getString("list");
                        parseTree(new JSONArray(levelList), level+1, id);

                        node = new Record(text, level, id, parent, true, false);

                    } else {

                          node = new Record(text, level, id, parent, false, false);

                    }
                    LogUtil.logDebug("DDD", "1-id "+ id);
                    LogUtil.logDebug("DDD", "noParent " + parent);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


            else if (level == 1) {
                try {

                    String id ="";
                    String text = "";
                    int total = 0;
                    String levelList = "";

                    // Incremented before any field is read, so every level-1 element takes a new
                    // id even when it is empty.
                    level1IdCounter++;

                    // The string "name" is only logged. The record's id is the counter value.
                    if(jsonObject.has("name")) {

                        id = jsonObject.getString("name");
                    }

                    LogUtil.logDebug("AAA","id------"+id);

                    if(jsonObject.has("value")) {

                        text = jsonObject.getString("value");
                    }


                    if(jsonObject.has("total")) {

                        total = jsonObject.getInt("total");
                    }


                    // Children are read only when total is positive, so a subgroup with total 0
                    // gets no members even if it has a list.
                    if (total > 0) {

                        levelList = jsonObject.getString("list");
                        // For example, a root
                        // {"name":5,"value":"A","list":[{"value":"B","total":1,"list":[{"cUserName":"C"}]}]}
                        // on a fresh fragment gives C id 101 with parent 1001, B id 1001 with
                        // parent 5, and A id 5 with parent -1.
                        parseTree(new JSONArray(levelList), level+1, level1IdCounter);

                        // Built after the recursion, which only moves level2IdCounter, so this id
                        // still matches the parent id given to its members.
                        node = new Record(text, level, level1IdCounter, parent, true, false);
                        node.setLevel(total);

                    } else {

                        node = new Record(text, level, level1IdCounter, parent, false, false);

                    }

                    LogUtil.logDebug("DDD", "2-id "+ level1IdCounter);
                    LogUtil.logDebug("DDD", "noParent " + parent);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else if (level == 2) {
                try {
                    String userName = "";
                    String icon = "";

                    // A missing name or icon becomes an empty string rather than an error.
                    if(jsonObject.has("cUserName")) {

                        userName = jsonObject.getString("cUserName");
                    }
                    if(jsonObject.has("cUserIcon")) {

                        icon =  jsonObject.getString("cUserIcon");
                    }
                    ++level2IdCounter;

                    LogUtil.logDebug("DDD", "noParent " + parent);
                    LogUtil.logDebug("DDD", "3-id " + level2IdCounter);

                    // Members start out checked and carry their icon string as the remark.
                    Record member = new Record(userName, level, level2IdCounter, parent, false, false);
                    member.setRemark(icon);
                    member.setChecked(true);

                    node = member;
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            if (level == 0)
                rootNodes.add(node);

            else if (level == 1) {
                level1Nodes.add(node);

            } else if (level == 2)
                level2Nodes.add(node);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Arguments are read before super.onCreate. rootArray stays null when there are no
        // arguments, no "list_v", or text that is not a JSON array.
        Bundle bundle = this.getArguments();

        if(bundle != null)

        {
            String listJson = bundle.getString("list_v");
            if(listJson!= null)
            {
                try {
                    rootArray = new JSONArray(listJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {



        // Kept so the adapter can inflate its rows with it.
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.fragment_expand_list,container, false);

        listView = (ListView) view.findViewById(R.id.listView1);

        // A new view lists the records once, not after the previous view's ones. A parent of -1
        // marks root records.
        rootNodes.clear();
        level1Nodes.clear();
        level2Nodes.clear();
        parseTree(rootArray, 0, -1);
        buildDisplayLists();

        // topItems and displayItems were rebuilt just above, so the adapter gets this view's
        // records.
        treeAdapter = new InfoAdapter(getActivity(), topItems, displayItems, this.inflater);

        // The listener wraps the same adapter instance that is set on the list.
        TreeItemClickListener listener = new TreeItemClickListener(treeAdapter);

        listView.setAdapter(treeAdapter);

        listView.setOnItemClickListener(listener);


        return view;

    }

    /**
     * Paired with onResume so the analytics agent sees both this page's start and its end.
     */
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(tag);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(tag);
    }
}

/*
 * Shows the user's friend contacts, sorted and grouped by the first pinyin letter, with a side
 * letter bar and a search box. Each onResume POSTs to the mail-list endpoint, and the response
 * returns through onStringResult. That method parses the JSON array into resultList, converts it
 * to sectioned contacts, sorts them with ItemComparator and installs a new SortAdapter.
 * filterContacts and SideBarListener both work through contactAdapter, which exists only after the
 * first response. Tapping a row opens the person detail screen.
 */
package com.prinovex.yilian.all_Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.SortAdapter;
import com.prinovex.yilian.customView.SideBar;
import com.prinovex.yilian.entity.Article;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;
import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.util.ItemComparator;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.util.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_MailList_Friends extends Fragment implements StringResultCallback{

    ListView listView;
    View rootView;

    private PinyinUtil pinyinUtil;
    private SideBar sideBar;
    private TextView letterHint;

    private ItemComparator comparator;
    private EditText searchEdit;

    SortAdapter contactAdapter;
    /**
     * Sorted, sectioned contacts from the latest response. It stays null until onStringResult
     * runs.
     */
    List contacts;
    BaseResultTask httpTask;

    /**
     * Raw parsed records. onStringResult empties it before each parse so repeated resumes do not
     * append duplicates.
     */
    List resultList = new ArrayList();
    /**
     * Scratch values that parseContacts resets and fills for each JSON entry.
     */
    String userName = "";
    String userIcon = "";
    String userId = "";

    /**
     * Builds a new Article per record, copying title, content and summary, and stores the section
     * letter in the author field. ItemComparator and SortAdapter receive these copies rather than
     * the parsed objects.
     */
    private List toContactList(List list){
        List contactList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            final Article contact = new Article();
            contact.setTitle(((Article) list.get(i)).getTitle());
            contact.setContent(((Article) list.get(i)).getContent());
            contact.setSummary(((Article) list.get(i)).getSummary());
            // the first pinyin letter of the name picks the sort section; an empty name has none
            // and gets "#"
            String standardName = (pinyinUtil.toPinyin(((Article)list.get(i)).getTitle()) + "#").substring(0, 1).toUpperCase();
            // A first character outside A–Z falls to "#". For example, a pinyin beginning with a
            // digit yields "3", which fails the pattern.
            if (standardName.matches("[A-Z]")) {
                contact.setAuthor(standardName.toUpperCase());
            } else {
                contact.setAuthor("#");
            }
            contactList.add(contact);
        }
        return contactList;
    }

    private void initViews(){
        pinyinUtil = PinyinUtil.getInstance();
        comparator = new ItemComparator();


        sideBar= (SideBar) rootView.findViewById(R.id.side_bar);
        letterHint= (TextView) rootView.findViewById(R.id.letter_hint);
        sideBar.setTextView(letterHint);
        sideBar.setOnLetterChangedListener(new SideBarListener(this));

        listView= (ListView) rootView.findViewById(R.id.listview);
        listView.setOnItemClickListener(new ContactItemClickListener(this));

        searchEdit= (EditText) rootView.findViewById(R.id.et_search);
        searchEdit.addTextChangedListener(new FriendsSearchTextWatcher(this));
    }

    /**
     * An empty or null filter sorts and shows the full contacts list itself. Otherwise the method
     * builds a new list of contacts whose name contains the filter, ignoring case, or whose pinyin
     * starts with it. For example, the filter "zh" keeps a name whose pinyin begins "zh" even if
     * the name holds no Latin letters.
     */
    final void filterContacts(String filter) {
        List sortableContacts = new ArrayList();
        if (TextUtils.isEmpty(filter)) {
            sortableContacts = contacts;
        } else {
            sortableContacts.clear();
            Iterator contact = contacts.iterator();
            while (contact.hasNext()) {
                Article sortableContact = (Article) contact.next();
                String name = sortableContact.getTitle();
                if (name.toUpperCase().contains(filter.toUpperCase()) || pinyinUtil.toPinyin(name).toUpperCase().startsWith(filter.toUpperCase())) {
                    sortableContacts.add(sortableContact);
                }
            }
        }
        // Sorting happens after filtering, so the visible order and sections always follow
        // ItemComparator.
        Collections.sort(sortableContacts, comparator);
        contactAdapter.setItems(sortableContacts);
    }

    /**
     * Runs when the mail-list request completes. It replaces both contacts and the adapter with
     * data from this response only.
     */
    @Override
    public void onStringResult(String s) {
        LogUtil.logDebug("AAA", "HomeMailList content---"+s);

        if (resultList != null && resultList.size() > 0) {
            resultList.clear();
        }
        // parseContacts fills resultList, which toContactList reads next, so this order is
        // required.
        parseContacts(s);

        contacts = toContactList(resultList);

        Collections.sort(contacts, comparator);
        contactAdapter = new SortAdapter(getActivity(), contacts);
        listView.setAdapter(contactAdapter);
    }

    /**
     * Reads a top-level JSON array. Each entry becomes an Article built from the name and ID, with
     * the icon stored as its summary. On a JSONException the loop stops, and entries already added
     * stay in resultList.
     */
    void parseContacts(String s){
        try{
            JSONArray array= new JSONArray(s);
            for(int i = 0; i < array.length(); i++){
                JSONObject jsonObject = (JSONObject)array.opt(i);
                // A key the entry lacks leaves its field empty, not the previous entry's value.
                userId = ""; userName = ""; userIcon = "";
                if(jsonObject.has("cUserID")){
                    userId= jsonObject.getString("cUserID");
                }
                if(jsonObject.has("cUserName")){
                    userName= jsonObject.getString("cUserName");
                }
                if(jsonObject.has("cUserIcon")){
                    userIcon= jsonObject.getString("cUserIcon");
                }

                Article article= new Article(userName, userId);
                article.setSummary(userIcon);

                resultList.add(article);
            }
        }catch(JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mail_list_friends, container, false);

        initViews();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The request is rebuilt on every resume, so returning to this fragment reloads the list
        // from the server.
        httpTask = new BaseResultTask(getActivity(), "POST", this, null);
        httpTask.setEndpoint("yum/sysUser/mailList");
        httpTask.execute(new UserRequestParams(getActivity()).userIdOnlyParams());
    }
}

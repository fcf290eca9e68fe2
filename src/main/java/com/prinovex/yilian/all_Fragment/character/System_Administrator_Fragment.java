/*
 * Shows the system administrator's home summary: up to three user-count labels parsed from the
 * content argument, and three rows that each get a click listener. setArguments stores the
 * content, onCreate parses it into users, onCreateView binds the text views and row listeners, and
 * onActivityCreated copies the labels into the text views. The steps must happen in that order,
 * because each one uses what the step before it set up.
 */
package com.prinovex.yilian.all_Fragment.character;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.mode.UserSummary;
import com.prinovex.yilian.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*系统管理员 首页*/
public class System_Administrator_Fragment extends Fragment {
    /**
     * UserSummary objects in response order; parseUsers appends to this list without clearing it.
     */
    ArrayList users = new ArrayList();
    private String content;
    Context context;
    String tag = "System_Administrator_Fragment";
    /**
     * Scratch values kept between entries. A field missing from one entry keeps the value read for
     * the previous entry; for example, if entry 1 lacks "num", it reuses entry 0's number.
     */
    String userTotalJson = "";
    String userName = "";
    String userNickName = "";
    String userNum = "";

    /**
     * Expects an object whose "userTotal" value holds an array of entries with name, nickName and
     * num. A parse failure is printed and stops the loop, keeping any entries added before it.
     */
    void parseUsers(String content) {
        try {
            LogUtil.logDebug(this.tag, content);
            JSONObject item = new JSONObject(content);
            if (item.has("userTotal")) {
                this.userTotalJson = item.getString("userTotal");
            }
            // Without a "userTotal" key, whatever userTotalJson already held is what gets parsed.
            JSONArray userArray = new JSONArray(this.userTotalJson);
            for (int i = 0; i < userArray.length(); i++) {
                item = userArray.optJSONObject(i);
                if (item.has("name")) {
                    this.userName = item.getString("name");
                }
                if (item.has("nickName")) {
                    this.userNickName = item.getString("nickName");
                }
                if (item.has("num")) {
                    this.userNum = item.getString("num");
                }
                // Each entry becomes one UserSummary built from the current scratch values.
                UserSummary userSummary = new UserSummary(this.userName, this.userNickName, this.userNum);
                this.users.add(userSummary);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Entries 0, 1 and 2 fill the first, third and fifth values; a value whose entry is
        // missing is left as it is. This runs after onCreateView, so those TextViews are already
        // assigned.
        if (this.users.size() > 0) {
            this.firstValue.setText(((UserSummary) this.users.get(0)).getLabel());
        }
        if (this.users.size() > 1) {
            this.thirdValue.setText(((UserSummary) this.users.get(1)).getLabel());
        }
        if (this.users.size() > 2) {
            this.fifthValue.setText(((UserSummary) this.users.get(2)).getLabel());
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsing happens here, before the view exists, so content must already have been set
        // through setArguments.
        this.context = this.getActivity();
        parseUsers(this.content);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.item_system_administrator_layout, container, false);
        // Six value views are looked up, in three rows of two.
        this.firstValue = (TextView) myView.findViewById(R.id.row_one_first_value);
        this.secondValue = (TextView) myView.findViewById(R.id.row_one_second_value);
        this.thirdValue = (TextView) myView.findViewById(R.id.row_two_first_value);
        this.fourthValue = (TextView) myView.findViewById(R.id.row_two_second_value);
        this.fifthValue = (TextView) myView.findViewById(R.id.row_three_first_value);
        this.sixthValue = (TextView) myView.findViewById(R.id.row_three_second_value);
        this.firstRow = (LinearLayout) myView.findViewById(R.id.row_one_summary);
        // Each row gets its own listener bound to this fragment.
        this.firstRow.setOnClickListener(new FactoryListClickListener(this));
        this.secondRow = (LinearLayout) myView.findViewById(R.id.row_two_summary);
        this.secondRow.setOnClickListener(new SupplyListClickListener(this));
        this.thirdRow = (LinearLayout) myView.findViewById(R.id.row_three_summary);
        this.thirdRow.setOnClickListener(new UserListClickListener(this));
        return myView;
    }

    /**
     * Reads args without a null check, so a bundle is required.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        this.content = args.getString("content");
        LogUtil.logDebug(this.tag, this.content);
    }

    /**
     * View references assigned in onCreateView. Of the value views, only the first, third and
     * fifth are written in this class.
     */
    LinearLayout firstRow;
    LinearLayout secondRow;
    LinearLayout thirdRow;
    TextView firstValue;
    TextView secondValue;
    TextView thirdValue;
    TextView fourthValue;
    TextView fifthValue;
    TextView sixthValue;

}

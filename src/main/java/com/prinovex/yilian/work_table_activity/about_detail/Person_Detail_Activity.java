/*
 * Shows one user's profile and lets the viewer call or chat with them. onCreate reads the user ID
 * from the intent, starts a GET request for that user's info, inflates the layout, and wires up
 * the back, chat and call controls. The response arrives through onStringResult. parseUserInfo
 * then copies each known JSON field into the activity's fields, writes them to the views, builds
 * phoneNumbers and loads the avatar. The listeners read these same package-private fields, so what
 * they do depends on whether a response has been parsed.
 */
package com.prinovex.yilian.work_table_activity.about_detail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prinovex.yilian.R;
import com.prinovex.yilian.mode.UserInfo;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;
import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.util.CommonUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class Person_Detail_Activity extends AppCompatActivity implements StringResultCallback{

    BaseResultTask httpTask;

    Context context;

    String tag = "Person_Detail_Activity";

    /**
     * Every text field starts empty and every flag starts at 0; a key missing from the response
     * keeps that default.
     */
    String tel = "";
    String mobile = "";

    /**
     * An empty name makes the chat button do nothing.
     */
    String easemobName = "";
    String easemobPassword = "";

    String userId = "";
    String userName = "";
    String password = "";

    String email = "";
    String address = "";
    String company = "";
    String roleNo = "";
    String iconUrl = "";

    int audit = 0;
    int stop = 0;
    int star = 0;

    TextView emailView;
    TextView addressView;
    TextView nameView;
    TextView companyView;
    TextView telView;
    TextView mobileView;
    ImageView avatarView;
    LinearLayout callLayout;
    ImageView backButton;
    TextView chatButton;

    /**
     * Null until setPhoneNumbers finds at least one non-empty number; while it is null, the call
     * row shows a toast.
     */
    String[] phoneNumbers;

    /**
     * Keeps only the non-empty numbers, with the first argument first. ("111", "") gives {"111"},
     * ("", "222") gives {"222"}, and two non-empty numbers give both. When both are empty, the
     * array is left as it was.
     */
    void setPhoneNumbers(String phone1, String phone2){
        if(!phone1.equals("") && !phone2.equals("")){
            phoneNumbers = new String[]{phone1 , phone2};
        }else if(phone1.equals("") && !phone2.equals("")){
            phoneNumbers = new String[]{phone2};
        }else if(!phone1.equals("") && phone2.equals("")){
            phoneNumbers = new String[]{phone1};
        }
    }

    void callPhone(String phone){
        final String permission = "android.permission.CALL_PHONE";
        PackageManager pm = getPackageManager();
        boolean permission1 = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission(permission, "com.prinovex.yilian"));
        if(permission1){
            String p = "tel:" + phone;
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse(p));
            startActivity(intent);
        }else{
            Toast.makeText(context, "对不起您没有获取该权限！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Parses the user JSON and updates the screen. Any exception, such as invalid JSON or a
     * non-integer bAudit, is caught and printed. Every step after that point, including the view
     * updates, is then skipped.
     */
    void parseUserInfo(String string){
        try {
            JSONObject obj = new JSONObject(string);
            if(obj.has("cUserID")){
                userId = obj.getString("cUserID");
            }
            if(obj.has("cUserName")){
                userName = obj.getString("cUserName");
            }
            if(obj.has("cMobileNo")){
                mobile = obj.getString("cMobileNo");
            }
            if(obj.has("cPassWord")){
                password = obj.getString("cPassWord");
            }
            if(obj.has("cEmail")){
                email = obj.getString("cEmail");
            }
            if(obj.has("cTel")){
                tel = obj.getString("cTel");
            }
            if(obj.has("cAddress")){
                address = obj.getString("cAddress");
            }
            if(obj.has("cCompany")){
                company = obj.getString("cCompany");
            }
            if(obj.has("cRoleNo")){
                roleNo = obj.getString("cRoleNo");
            }
            if(obj.has("bAudit")){
                audit = obj.getInt("bAudit");
            }
            if(obj.has("bStop")){
                stop = obj.getInt("bStop");
            }
            if(obj.has("star")){
                star = obj.getInt("star");
            }
            if(obj.has("cUserIcon")){
                iconUrl = obj.getString("cUserIcon");
            }
            if(obj.has("cEasemobName")){
                easemobName = obj.getString("cEasemobName");
            }
            if(obj.has("cEasemobPassword")){
                easemobPassword = obj.getString("cEasemobPassword");
            }

            UserInfo user = new UserInfo(userId, userName, mobile, password, email, tel, address, company, roleNo, audit, stop, star, iconUrl);

            emailView.setText(email);
            addressView.setText(address);
            nameView.setText(userName);
            companyView.setText(company);
            telView.setText(tel);
            mobileView.setText(mobile);

            // Mobile is passed first, so it is listed above the landline in the dial dialog.
            setPhoneNumbers(mobile, tel);

            CommonUtil.displayImage2(iconUrl, avatarView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set early so that callPhone and the dial dialog have a context to use.
        context = this;
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // This ID selects which user the request fetches.
        String user_id = getIntent().getStringExtra("c_cUserID");

        // The activity serves as both the request's context and its result callback.
        httpTask = new BaseResultTask(this, "GET", this, null);
        httpTask.setEndpoint("yum/sysUser/getUserInfo");
        httpTask.execute(new HashMap[]{new ErpRequestParams(this).userParams(user_id)});

        setContentView(R.layout.activity_detail_user);

        backButton = (ImageView) findViewById(R.id.action_back);
        backButton.setOnClickListener(new CloseClickListener(this));

        chatButton = (TextView) findViewById(R.id.chat_button);
        chatButton.setOnClickListener(new ChatClickListener(this));

        emailView = (TextView) findViewById(R.id.email);
        addressView = (TextView) findViewById(R.id.address);
        avatarView = (ImageView) findViewById(R.id.avatar);
        nameView = (TextView) findViewById(R.id.name);
        companyView = (TextView) findViewById(R.id.company);
        telView = (TextView) findViewById(R.id.tel);
        mobileView = (TextView) findViewById(R.id.mobile);
        callLayout = (LinearLayout) findViewById(R.id.call_layout);
        // The call row uses PhoneClickListener, which reads phoneNumbers at tap time rather than
        // now.
        callLayout.setOnClickListener(new PhoneClickListener(this));
    }

    @Override
    public void onStringResult(String result) {
        // The raw response text goes straight to parseUserInfo.
        parseUserInfo(result);
    }
}

/*
 * Shows a fixed communication message list. Four parallel arrays give each row's icon, name,
 * content and time, and CommuAdapter reads them by position.
 */
package com.prinovex.yilian.all_Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.prinovex.yilian.R;

public class Fragment_Msg_Commu extends Fragment {

    ListView listView;
    /**
     * contents, times, names and iconIds line up by index, and each has three entries.
     * CommuAdapter counts rows by iconIds.length and indexes the other arrays at the same
     * position.
     */
    String [] contents= {"如果用户想绑定非当前地址的话，可以输入异地绑定吧？",
            "分享加入QQ,我和技术再碰下，应该问题不大。联系人详情页中的地址，是前期初始化时导入的企业地址，自己不能更改。",
            "这块你定，我个人觉得企业的地址，个人能重新修改不合适。咱们2.0的消息里，可以考虑加上发送当地地主位置的功能。"};
    String [] times= {"今天15:51", "今天12:32", "昨天09:18"};
    String [] names= {"赵六", "孙七", "周八"};
    int [] iconIds= {R.drawable.msg_icon_news, R.drawable.msg_icon_com, R.drawable.msg_icon_bid};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_msg_commu, container, false);

        listView= (ListView) view.findViewById(R.id.msg_listview);
        listView.setAdapter(new CommuAdapter(this));

        return view;
    }
}

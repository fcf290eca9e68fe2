/*
 * Opens the member statistics screen for the fmanager login and switches between its two tabs,
 * which share one content frame. The first tab lists factory members in expandable groups, and the
 * second shows a vendor tree that grows when a node is clicked.
 */
package com.prinovex.yilian.work_table_activity.user_count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.all_Fragment.character.DashTest;

import org.junit.Test;

public class MemberSummaryTest extends DashTest {

	@Test
	public void statisticsTabsShowFactoryMembersAndVendorTree() {
		MemberSummaryActivity stats = start(MemberSummaryActivity.class, tapItem(home("fmanager"), "peopleStatistics"));
		int members = server.store.where("users", "companyId", "F001").size();
		// The tab title is the factory name followed by the member count in the form ( n ), where
		// n counts F001 users in the store.
		assertEquals("华兴纸品厂( " + members + " )", ((TextView) stats.findViewById(R.id.tab_one)).getText().toString());
		FrameLayout content = (FrameLayout) stats.findViewById(R.id.content);
		ExpandableListView groups = (ExpandableListView) content.findViewById(R.id.expandlist);
		assertTrue(groups.getExpandableListAdapter().getGroupCount() > 1);
		click(stats, R.id.tab_two);
		ListView tree = (ListView) content.findViewById(R.id.listView1);
		// The vendor tab takes the expandable list out of the frame.
		assertEquals(null, content.findViewById(R.id.expandlist));
		int roots = tree.getAdapter().getCount();
		// Clicking a root node with a freshly built view adds its children to the adapter.
		tree.performItemClick(tree.getAdapter().getView(0, null, tree), 0, 0);
		settle();
		assertTrue(tree.getAdapter().getCount() > roots);
		click(stats, R.id.tab_one);
		// Going back restores the same list instance, so the first tab's view is kept, not
		// rebuilt.
		assertEquals(groups, content.findViewById(R.id.expandlist));
	}
}

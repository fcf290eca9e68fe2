/*
 * Part of the ERP server stand-in (see ErpServer): users, roles, factories and vendors, and the
 * endpoints of logging in, role switching, the workbench and the Me menu (the user's record,
 * yum/sysUser/getUserInfo, is SettingsApi's).
 */
package erpserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CoreApi {
	static final String[][] ROLES = {
		{"Sys-Admin", "系统管理员"}, {"F-Admin", "工厂管理员"}, {"F-Manager", "工厂经理"},
		{"F-Purchaser", "采购员"}, {"F-PurchaserManager", "采购经理"}, {"F-Stock", "仓库管理员"},
		{"F-Picking", "领料员"}, {"F-PickingManager", "领料审核员"}, {"V-Admin", "供应商管理员"},
		{"V-Manager", "销售经理"}, {"V-Salesman", "业务员"}};

	/** Workbench items of each role: key, label. */
	static final Map<String, String[][]> WORKBENCH = new LinkedHashMap<String, String[][]>();

	static {
		String[] sendMessage = {"sendMessage", "发布公告"};
		String[] periodWarn = {"periodWarn", "账期提醒"};
		String[] stock = {"stock", "库存查询"};
		String[] police = {"callThePolice", "超领报警"};
		String[] statistics = {"peopleStatistics", "人员统计"};
		String[] users = {"userManager", "成员管理"};
		WORKBENCH.put("Sys-Admin", new String[][] {{"classification", "物料分类"}, sendMessage});
		WORKBENCH.put("F-Admin", new String[][] {users, {"warehouse", "仓库设置"}, {"customerSet", "客户设置"}, {"superSet", "超领设置"}, sendMessage});
		WORKBENCH.put("F-Manager", new String[][] {sendMessage, statistics, periodWarn});
		WORKBENCH.put("F-Purchaser", new String[][] {{"purchaseOrder", "采购订单"}, {"reconciliation", "对账"}, periodWarn, stock, {"invitationSupplier", "邀请供应商"}});
		WORKBENCH.put("F-PurchaserManager", new String[][] {{"purchaseExamine", "采购审核"}, stock});
		WORKBENCH.put("F-Stock", new String[][] {{"purchase", "采购入库"}, {"library", "领料出库"}, police, stock});
		WORKBENCH.put("F-Picking", new String[][] {{"materialApplication", "领料申请"}, {"materialUsered", "常用物料"}, police, stock});
		WORKBENCH.put("F-PickingManager", new String[][] {{"pickingExamine", "领料审核"}, police});
		WORKBENCH.put("V-Admin", new String[][] {users, sendMessage});
		WORKBENCH.put("V-Manager", new String[][] {sendMessage, periodWarn, statistics});
		WORKBENCH.put("V-Salesman", new String[][] {{"dealOrder", "订单处理"}, {"bill", "对账单"}, periodWarn, {"invitationBuyer", "邀请采购商"}});
	}

	static void seed(Store store) {
		for (String[] role : ROLES) {
			store.insert("roles", Store.row("cRoleNo", role[0], "cRoleName", role[1]));
		}
		store.insert("factories", Store.row("cFactoryID", "F001", "cFactoryName", "华兴纸品厂", "cAddress", "东莞市长安镇振安路8号",
				"cContact", "周建国", "cTel", "0769-85550001", "latitude", "22.8166", "longitude", "113.8040"));
		store.insert("factories", Store.row("cFactoryID", "F002", "cFactoryName", "永盛包装厂", "cAddress", "佛山市南海区桂城南新路3号",
				"cContact", "梁志强", "cTel", "0757-86660002", "latitude", "23.0280", "longitude", "113.1430"));
		store.insert("vendors", Store.row("cVenID", "V001", "cVenName", "联华纸业有限公司", "cAddress", "广州市白云区石井大道66号",
				"cContact", "陈晓东", "cTel", "020-36660001", "latitude", "23.2010", "longitude", "113.2290"));
		store.insert("vendors", Store.row("cVenID", "V002", "cVenName", "金源辅料贸易公司", "cAddress", "深圳市宝安区西乡大道120号",
				"cContact", "黄丽华", "cTel", "0755-27770002", "latitude", "22.5760", "longitude", "113.8720"));
		user(store, "U001", "admin", "系统管理员", "13800000001", null, "easy_admin", "Sys-Admin");
		user(store, "U002", "fadmin", "周建国", "13800000002", "F001", null, "F-Admin");
		user(store, "U003", "fmanager", "李明", "13800000003", "F001", "easy_fmanager", "F-Manager");
		user(store, "U004", "buyer", "王芳", "13800000004", "F001", "easy_buyer", "F-Purchaser", "F-PurchaserManager");
		user(store, "U005", "buyermgr", "赵磊", "13800000005", "F001", null, "F-PurchaserManager");
		user(store, "U006", "stock", "孙伟", "13800000006", "F001", null, "F-Stock");
		user(store, "U007", "picker", "刘洋", "13800000007", "F001", "easy_picker", "F-Picking");
		user(store, "U008", "pickmgr", "陈静", "13800000008", "F001", null, "F-PickingManager");
		user(store, "U009", "vadmin", "陈晓东", "13800000009", "V001", null, "V-Admin");
		user(store, "U010", "vmanager", "黄丽华", "13800000010", "V001", "easy_vmanager", "V-Manager");
		user(store, "U011", "sales", "张强", "13800000011", "V001", "easy_sales", "V-Salesman");
		user(store, "U012", "sales2", "吴刚", "13800000012", "V002", null, "V-Salesman");
	}

	/** A user whose password is 123456; company is a factory (F...) or vendor (V...) id. */
	static Map<String, Object> user(Store store, String id, String login, String name, String mobile, String company,
			String chatName, String... roles) {
		Map<String, Object> companyRow = company == null ? null
				: company.startsWith("F") ? store.find("factories", "cFactoryID", company) : store.find("vendors", "cVenID", company);
		return store.insert("users", Store.row("cUserID", id, "loginName", login, "password", "123456", "cUserName", name,
				"cMobileNo", mobile, "cEmail", login + "@example.com", "cTel", "", "cAddress", "",
				"cCompany", companyRow == null ? "易联平台" : String.valueOf(companyRow.containsKey("cFactoryName") ? companyRow.get("cFactoryName") : companyRow.get("cVenName")),
				"companyId", company == null ? "" : company, "roles", new ArrayList<String>(Arrays.asList(roles)), "cRoleNo", roles[0],
				"bAudit", 1, "bStop", 0, "star", 3, "cUserIcon", "",
				"cEasemobName", chatName == null ? "" : chatName, "cEasemobPassword", chatName == null ? "" : "pw_" + chatName,
				"token", ""));
	}

	static String roleName(Store store, Object roleNo) {
		Map<String, Object> role = store.role(String.valueOf(roleNo));
		return role == null ? "" : String.valueOf(role.get("cRoleName"));
	}

	static void register(final ErpServer server) {
		final Store store = server.store;
		server.on("yum/sysUser/easyLinkLogin", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = store.find("users", "loginName", req.param("username"));
				if (user == null || !user.get("password").equals(req.param("password"))) {
					return ErpServer.reply("1", "用户名或密码错误", null);
				}
				if (!"0".equals(String.valueOf(user.get("bStop")))) {
					return ErpServer.reply("2", "账号已停用", null);
				}
				user.put("token", "tk" + store.newId() + user.get("cUserID"));
				return ErpServer.reply("0", "登录成功", Store.row("token", user.get("token"), "roleId", user.get("cRoleNo"),
						"roleName", roleName(store, user.get("cRoleNo")), "cUserID", user.get("cUserID")));
			}
		});
		server.on("yum/sysRole/roleList", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				List<Object> mine = new ArrayList<Object>();
				for (Object roleNo : (List<?>) user.get("roles")) {
					mine.add(Store.row("cRoleNo", roleNo, "cRoleName", roleName(store, roleNo)));
				}
				List<Object> all = new ArrayList<Object>();
				for (Map<String, Object> role : store.table("roles")) {
					all.add(Store.row("cRoleNo", role.get("cRoleNo"), "cRoleName", role.get("cRoleName")));
				}
				return ErpServer.inMessage(Store.row("role", user.get("cRoleNo"), "roleName", roleName(store, user.get("cRoleNo")),
						"myRoles", mine, "roles", all));
			}
		});
		server.on("yum/sysRole/switchRole", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				if (!((List<?>) user.get("roles")).contains(req.param("cRoleNo"))) {
					return ErpServer.reply("1", "没有该角色的权限", null);
				}
				user.put("cRoleNo", req.param("cRoleNo"));
				return ErpServer.reply("0", "切换成功", null);
			}
		});
		server.on("yum/appApi/workbench", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				List<Object> items = new ArrayList<Object>();
				String[][] keys = WORKBENCH.get(String.valueOf(user.get("cRoleNo")));
				for (String[] item : keys == null ? new String[0][] : keys) {
					items.add(Store.row("value", item[0], "name", item[1]));
				}
				Map<String, Object> message = new LinkedHashMap<String, Object>();
				message.put("data", items);
				message.putAll(DashboardApi.panels(store, user));
				return ErpServer.inMessage(message);
			}
		});
		server.on("yum/sysInventoryClass/selectAll", new ErpServer.Handler() {
			public Object handle(Req req) {
				req.requireUser();
				List<Object> totals = new ArrayList<Object>();
				totals.add(Store.row("name", "工厂", "nickName", "factory", "num", String.valueOf(store.table("factories").size())));
				totals.add(Store.row("name", "供应商", "nickName", "vendor", "num", String.valueOf(store.table("vendors").size())));
				totals.add(Store.row("name", "用户", "nickName", "user", "num", String.valueOf(store.table("users").size())));
				return ErpServer.ok(Store.row("userTotal", totals));
			}
		});
		server.on("yum/appApi/me", new ErpServer.Handler() {
			public Object handle(Req req) {
				return ErpServer.ok(MeApi.meMenu(store, req.requireUser()));
			}
		});
	}

	/** The user's record as getUserInfo answers it. */
	static Map<String, Object> userRecord(Store store, Map<String, Object> user) {
		Map<String, Object> record = new LinkedHashMap<String, Object>();
		for (String key : new String[] {"cUserID", "cUserName", "cMobileNo", "cPassWord", "cEmail", "cTel", "cAddress", "cCompany",
				"cRoleNo", "cRoleName", "bAudit", "bStop", "star", "cUserIcon", "cEasemobName", "cEasemobPassword"}) {
			Object value = key.equals("cPassWord") ? user.get("password")
					: key.equals("cRoleName") ? roleName(store, user.get("cRoleNo")) : user.get(key);
			record.put(key, value == null ? "" : value);
		}
		return record;
	}
}

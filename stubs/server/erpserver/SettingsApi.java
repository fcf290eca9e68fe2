/*
 * Part of the ERP server stand-in (see ErpServer): the data and endpoints of
 * settings and master data: warehouses and their stock, material classes, over-use limits and
 * alarms, members, customers, invitations and announcements.
 */
package erpserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SettingsApi {
	/** Warehouse type codes the list tabs send (iWhType) and the labels the add form stores. */
	static final String[] WAREHOUSE_TYPES = {"", "纸库", "辅料库", "客料库"};
	/** Limit periods (iDuration 1..3): days each covers. */
	static final int[] PERIOD_DAYS = {0, 1, 30, 365};
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	static void seed(Store store) {
		warehouse(store, "F001", "一号纸库", "纸库", "东莞市长安镇振安路8号A栋", "王仓管", "0769-85550011", "22.8170", "113.8045");
		warehouse(store, "F001", "二号纸库", "纸库", "东莞市长安镇振安路8号B栋", "孙伟", "0769-85550012", "22.8172", "113.8050");
		warehouse(store, "F001", "辅料仓", "辅料库", "东莞市长安镇振安路10号", "孙伟", "0769-85550013", "22.8160", "113.8030");
		warehouse(store, "F001", "客料仓", "客料库", "东莞市长安镇锦厦路2号", "周建国", "0769-85550014", "22.8150", "113.8020");
		warehouse(store, "F002", "永盛纸库", "纸库", "佛山市南海区桂城南新路3号", "梁志强", "0757-86660012", "23.0282", "113.1432");
		String[] papers = {"双胶纸", "铜版纸", "白卡纸", "牛皮纸", "哑粉纸"};
		for (int i = 0; i < 35; i++) {
			stock(store, "一号纸库", papers[i % 5] + " " + (60 + i * 5) + "g", i % 2 == 0 ? "A级" : "B级", "787*1092mm", "吨", String.valueOf(5 + i));
		}
		stock(store, "辅料仓", "四色油墨-青", "A级", "1公斤/罐", "公斤", "40");
		stock(store, "辅料仓", "亮光膜", "A级", "1200mm", "卷", "12");
		// Stock of the materials that pickers pick (PickingApi's "inventories"); issuing an apply takes from it.
		for (Map<String, Object> m : store.table("inventories")) {
			String warehouse = "F002".equals(m.get("iFactoryID")) ? "永盛纸库" : "ZZ".equals(m.get("cClass")) ? "二号纸库" : "辅料仓";
			stock(store, warehouse, text(m, "cInventoryName"), text(m, "cLevel"), text(m, "cDescribe"), text(m, "cUnitName"), "500")
					.put("iInventoryID", m.get("iInventoryID"));
		}
		// Limits refer to the material classes DashboardApi seeds ("inventoryClasses").
		limit(store, "F001", 1, "80", 2, "张");
		limit(store, "F001", 2, "300", 3, "张");
		limit(store, "F001", 23, "50", 2, "公斤");
		limit(store, "F001", 22, "20", 1, "桶");
		customer(store, "F001", "出版社", "南方出版社", "林海", "13900000001");
		customer(store, "F001", "书商", "博文书店", "何敏", "13900000002");
		customer(store, "F002", "广告公司", "创意广告", "郑凯", "13900000003");
	}

	static Map<String, Object> warehouse(Store store, String company, String name, String type, String address, String person,
			String phone, String lat, String lng) {
		return store.insert("warehouses", Store.row("iWhID", store.newId(), "companyId", company, "cWhName", name, "cWhType", type,
				"cAddress", address, "cPerson", person, "cTelePhone", phone, "lat", lat, "lng", lng));
	}

	static Map<String, Object> stock(Store store, String warehouseName, String name, String level, String describe, String unit,
			String quantity) {
		Map<String, Object> warehouse = store.find("warehouses", "cWhName", warehouseName);
		return store.insert("stocks", Store.row("iWhID", warehouse.get("iWhID"), "cInventoryName", name, "cLevel", level,
				"cDescribe", describe, "cUnitName", unit, "iQuantity", quantity, "cWhType", warehouse.get("cWhType")));
	}

	static void limit(Store store, String factory, int classId, String limitation, int duration, String unit) {
		store.insert("limits", Store.row("iSSNo", store.newId(), "iFactoryID", factory, "iInvClassID", classId,
				"iLimitation", limitation, "iDuration", duration, "cUnitName", unit));
	}

	/**
	 * The factory's pickers over a limit: per limit, what each picker of the factory was issued of the limit's
	 * material class within its period (issued picking lines, by the material's class), where it passes the
	 * limit. Rows {cUserID, cInvClassName, iLimitation, iQuantity (issued), lmt (excess)}; the manager's panel
	 * (DashboardApi.alarms) and 超领报警 (limitingList) both show them.
	 */
	static List<Map<String, Object>> overLimits(Store store, String factory) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		LocalDateTime now = LocalDateTime.now();
		for (Map<String, Object> limit : store.where("limits", "iFactoryID", factory)) {
			int days = PERIOD_DAYS[Math.max(1, Math.min(3, number(text(limit, "iDuration"), 1)))];
			Map<String, Double> used = new LinkedHashMap<String, Double>();
			for (Map<String, Object> apply : store.where("pickings", "iStates", "4")) {
				String picker = text(apply, "iCreateID");
				if (!text(store.user(picker), "companyId").equals(factory)
						|| !LocalDateTime.parse(PickingApi.issued(apply), TIME).isAfter(now.minusDays(days))) {
					continue;
				}
				for (Map<String, Object> line : PickingApi.lines(apply)) {
					Map<String, Object> material = store.find("inventories", "iInventoryID", line.get("iInventoryID"));
					if (text(material, "iInvClassID").equals(text(limit, "iInvClassID"))) {
						used.merge(picker, Double.parseDouble(text(line, "iQuantity")), Double::sum);
					}
				}
			}
			int max = number(text(limit, "iLimitation"), Integer.MAX_VALUE);
			for (Map.Entry<String, Double> use : used.entrySet()) {
				if (use.getValue() > max) {
					rows.add(Store.row("cUserID", use.getKey(),
							"cInvClassName", text(store.find("inventoryClasses", "iInvClassID", limit.get("iInvClassID")), "cInvClassName"),
							"iLimitation", text(limit, "iLimitation"), "iQuantity", PickingApi.quantity(use.getValue()),
							"lmt", PickingApi.quantity(use.getValue() - max)));
				}
			}
		}
		return rows;
	}

	static void customer(Store store, String company, String type, String name, String person, String phone) {
		store.insert("customers", Store.row("iCusID", store.newId(), "companyId", company, "cType", type, "cCusName", name,
				"cPerson", person, "cTelePhone", phone));
	}

	static String text(Map<String, Object> row, String key) {
		Object value = row == null ? null : row.get(key);
		return value == null ? "" : String.valueOf(value);
	}

	static int number(String text, int otherwise) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	static Map<String, Object> pick(Map<String, Object> row, String... keys) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		for (String key : keys) {
			out.put(key, row.get(key) == null ? "" : row.get(key));
		}
		return out;
	}

	/** All material classes under a parent, paper and other, as the app's tree: {pid (own id), name, child:[...]}. */
	static List<Object> tree(Store store, int parent) {
		List<Object> nodes = new ArrayList<Object>();
		for (Map<String, Object> node : store.where("inventoryClasses", "iParentID", parent)) {
			Map<String, Object> out = Store.row("pid", String.valueOf(node.get("iInvClassID")), "name", node.get("cInvClassName"));
			List<Object> children = tree(store, (Integer) node.get("iInvClassID"));
			if (!children.isEmpty()) {
				out.put("child", children);
			}
			nodes.add(out);
		}
		return nodes;
	}

	/** A user the request names by cUserID (the target of a member action), in the requester's organisation. */
	static Map<String, Object> member(Store store, Req req) {
		Map<String, Object> admin = req.requireUser();
		Map<String, Object> target = store.user(req.param("cUserID"));
		if (target == null || !text(target, "companyId").equals(text(admin, "companyId"))) {
			throw new Fail("1", "没有这个人员");
		}
		return target;
	}

	static Map<String, Object> customerRow(Map<String, Object> row) {
		return pick(row, "iCusID", "cCusName", "cType", "cPerson", "cTelePhone");
	}

	static void register(ErpServer server) {
		final Store store = server.store;
		server.on("yum/warehouse/selectWS", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				int type = number(req.param("iWhType"), 0);
				String label = type > 0 && type < WAREHOUSE_TYPES.length ? WAREHOUSE_TYPES[type] : "";
				List<Object> rows = new ArrayList<Object>();
				for (Map<String, Object> row : store.where("warehouses", "companyId", user.get("companyId"))) {
					if (label.equals(row.get("cWhType"))) {
						rows.add(pick(row, "iWhID", "cWhName", "cWhType"));
					}
				}
				return ErpServer.ok(rows);
			}
		});
		server.on("yum/warehouse/addWS", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				if (req.param("cWhName").isEmpty() || !Arrays.asList(WAREHOUSE_TYPES).contains(req.param("cWhType"))) {
					return ErpServer.reply("1", "仓库名称或类型不正确", null);
				}
				Map<String, Object> row;
				if (req.param("iWhID").isEmpty()) {
					Map<String, Object> factory = store.find("factories", "cFactoryID", user.get("companyId"));
					row = warehouse(store, text(user, "companyId"), "", "", "", "", "", factory == null ? "0" : text(factory, "latitude"),
							factory == null ? "0" : text(factory, "longitude"));
				} else {
					row = store.find("warehouses", "iWhID", req.param("iWhID"));
					if (row == null || !row.get("companyId").equals(user.get("companyId"))) {
						return ErpServer.reply("1", "没有这个仓库", null);
					}
				}
				for (String key : new String[] {"cWhName", "cWhType", "cPerson", "cTelePhone", "cAddress"}) {
					row.put(key, req.param(key));
				}
				// The app takes this text as success for an update as well as for an insert.
				return ErpServer.reply("0", "添加成功", null);
			}
		});
		server.on("yum/warehouse/getOne", new ErpServer.Handler() {
			public Object handle(Req req) {
				req.requireUser();
				Map<String, Object> row = store.find("warehouses", "iWhID", req.param("iWhID"));
				List<Object> rows = new ArrayList<Object>();
				if (row != null) {
					rows.add(pick(row, "iWhID", "cWhName", "cWhType", "cAddress", "cPerson", "cTelePhone", "lat", "lng"));
				}
				return ErpServer.ok(Store.row("warehouses", rows));
			}
		});
		server.on("yum/pickingApply/getWS", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				List<Object> rows = new ArrayList<Object>();
				for (Map<String, Object> row : store.where("warehouses", "companyId", user.get("companyId"))) {
					rows.add(pick(row, "iWhID", "cWhName", "cWhType"));
				}
				return ErpServer.ok(Store.row("warehouse", rows));
			}
		});
		server.on("yum/pickingApply/getInvenWare", new ErpServer.Handler() {
			public Object handle(Req req) {
				req.requireUser();
				int size = Math.max(1, number(req.param("pageSize"), 30));
				int page = Math.max(1, number(req.param("pageNo"), 1));
				List<Object> matching = new ArrayList<Object>();
				for (Map<String, Object> row : store.where("stocks", "iWhID", req.param("iWhID"))) {
					if (text(row, "cInventoryName").contains(req.param("name"))) {
						matching.add(pick(row, "cInventoryName", "cLevel", "cDescribe", "cUnitName", "iQuantity", "cWhType"));
					}
				}
				int from = Math.min(matching.size(), (page - 1) * size);
				return ErpServer.ok(new ArrayList<Object>(matching.subList(from, Math.min(matching.size(), from + size))));
			}
		});
		server.on("yum/sysInventoryClass/inventoryClassList", new ErpServer.Handler() {
			public Object handle(Req req) {
				req.requireUser();
				return ErpServer.ok(tree(store, 0));
			}
		});
		server.on("yum/sysInventoryClass/pickLimitList", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				List<Object> rows = new ArrayList<Object>();
				for (Map<String, Object> row : store.where("limits", "iFactoryID", user.get("companyId"))) {
					Map<String, Object> out = pick(row, "iSSNo", "iInvClassID", "iLimitation", "iFactoryID", "cUnitName", "iDuration");
					out.put("cInvClassName", text(store.find("inventoryClasses", "iInvClassID", row.get("iInvClassID")), "cInvClassName"));
					rows.add(out);
				}
				return ErpServer.ok(rows);
			}
		});
		server.on("yum/sysInventoryClass/pickLimitEdit", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				Object parsed = Json.parse(req.param("json").isEmpty() ? "[]" : req.param("json"));
				if (!(parsed instanceof List)) {
					return ErpServer.reply("1", "数据格式错误", null);
				}
				for (Object item : (List<?>) parsed) {
					Map<?, ?> entry = (Map<?, ?>) item;
					String classId = String.valueOf(entry.get("iInvClassID")).replaceAll("\\.0$", "");
					Map<String, Object> row = null;
					for (Map<String, Object> limit : store.where("limits", "iFactoryID", user.get("companyId"))) {
						if (String.valueOf(limit.get("iInvClassID")).equals(classId)) {
							row = limit;
						}
					}
					if (row == null) {
						row = store.insert("limits", Store.row("iSSNo", store.newId(), "iFactoryID", user.get("companyId"),
								"iInvClassID", number(classId, 0)));
					}
					row.put("iLimitation", String.valueOf(entry.get("iLimitation")));
					row.put("iDuration", number(String.valueOf(entry.get("iDuration")).replaceAll("\\.0$", ""), 1));
					row.put("cUnitName", String.valueOf(entry.get("cUnitName")));
				}
				return ErpServer.reply("0", "保存成功", null);
			}
		});
		server.on("yum/super/deleteSuperSetting", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				String factory = req.param("iFactoryID").isEmpty() ? text(user, "companyId") : req.param("iFactoryID");
				for (Map<String, Object> limit : store.where("limits", "iFactoryID", factory)) {
					if (String.valueOf(limit.get("iInvClassID")).equals(req.param("iInvClassID"))) {
						store.table("limits").remove(limit);
					}
				}
				return ErpServer.reply("0", "删除成功", null);
			}
		});
		server.on("yum/super/limitingList", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				List<Object> rows = new ArrayList<Object>();
				for (Map<String, Object> over : overLimits(store, text(user, "companyId"))) {
					Map<String, Object> picker = store.user(text(over, "cUserID"));
					rows.add(Store.row("cUserIcon", text(picker, "cUserIcon"), "cUserName", text(picker, "cUserName"),
							"iQuantity", over.get("iQuantity"), "cInventoryName", over.get("cInvClassName"),
							"iLimitation", over.get("iLimitation"), "lmt", over.get("lmt")));
				}
				return ErpServer.ok(rows);
			}
		});
		server.on("yum/sysUser/getUserInfo", new ErpServer.Handler() {
			public Object handle(Req req) {
				// The profile of the user cUserID names (another user's, from contacts and lists), else the caller's own.
				Map<String, Object> caller = req.requireUser();
				Map<String, Object> target = req.param("cUserID").isEmpty() ? null : store.user(req.param("cUserID"));
				return ErpServer.ok(CoreApi.userRecord(store, target == null ? caller : target));
			}
		});
		server.on("yum/sysUser/invitation", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				if (req.param("tel").trim().isEmpty()) {
					return ErpServer.reply("1", "请输入邀请人的电话号码", null);
				}
				store.insert("invitations", Store.row("ID", Integer.parseInt(store.newId()), "cUserID", user.get("cUserID"),
						"tel", req.param("tel"), "conntent", req.param("content"), "isAgree", 0,
						"dCreateTime", LocalDateTime.now().format(TIME)));
				return ErpServer.reply("0", "邀请已发送", null);
			}
		});
		server.on("yum/supplier/sendMessage", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				if (req.param("cTitle").isEmpty() || req.param("cContent").isEmpty()) {
					return ErpServer.reply("1", "标题和内容不能为空", null);
				}
				store.insert("notices", Store.row("ID", Integer.parseInt(store.newId()), "senderId", user.get("cUserID"),
						"iSendID", user.get("cUserID"), "cTitle", req.param("cTitle"), "cContent", req.param("cContent"),
						"cImg", req.param("cImg"), "dSendTime", LocalDateTime.now().format(TIME)));
				return ErpServer.reply("0", "发布成功", null);
			}
		});
		server.on("yum/sysUser/getUserRoles", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> admin = req.requireUser();
				String prefix = text(admin, "companyId").startsWith("V") ? "V-" : "F-";
				List<Object> groups = new ArrayList<Object>();
				for (Map<String, Object> role : store.table("roles")) {
					if (!text(role, "cRoleNo").startsWith(prefix)) {
						continue;
					}
					List<Object> members = new ArrayList<Object>();
					for (Map<String, Object> user : store.where("users", "companyId", admin.get("companyId"))) {
						if (((List<?>) user.get("roles")).contains(role.get("cRoleNo"))) {
							Map<String, Object> member = pick(user, "cUserID", "cUserIcon", "cUserName", "cMobileNo", "bStop");
							member.put("iStart", user.containsKey("iStart") ? text(user, "iStart") : "1");
							member.put("cRoleNo", role.get("cRoleNo"));
							member.put("cRoleName", role.get("cRoleName"));
							members.add(member);
						}
					}
					groups.add(Store.row("value", role.get("cRoleNo"), "name", role.get("cRoleName"), "data", members.isEmpty() ? "" : members));
				}
				return ErpServer.ok(groups);
			}
		});
		server.on("yum/sysUser/sysUserStopOrStart", new ErpServer.Handler() {
			public Object handle(Req req) {
				member(store, req).put("bStop", number(req.param("bStop"), 0));
				return ErpServer.reply("0", "1".equals(req.param("bStop")) ? "已停用" : "已启用", null);
			}
		});
		server.on("yum/sysUser/sysUserStopOriStart", new ErpServer.Handler() {
			public Object handle(Req req) {
				member(store, req).put("iStart", req.param("iStart"));
				return ErpServer.reply("0", "授权成功", null);
			}
		});
		server.on("yum/sysUser/deleteSU", new ErpServer.Handler() {
			public Object handle(Req req) {
				store.table("users").remove(member(store, req));
				return ErpServer.reply("0", "删除成功", null);
			}
		});
		server.on("yum/sysRole/userAdministration", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> admin = req.requireUser();
				String prefix = text(admin, "companyId").startsWith("V") ? "V-" : "F-";
				List<Object> roles = new ArrayList<Object>();
				int no = 1;
				for (Map<String, Object> role : store.table("roles")) {
					if (text(role, "cRoleNo").startsWith(prefix) && !text(role, "cRoleNo").endsWith("-Admin")) {
						roles.add(Store.row("cRoleName", role.get("cRoleName"), "cRoleNo", role.get("cRoleNo"),
								"cUserID", admin.get("cUserID"), "iULRNo", String.valueOf(no++)));
					}
				}
				return ErpServer.ok(roles);
			}
		});
		server.on("yum/sysUser/addSysUser", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> admin = req.requireUser();
				String mobile = req.param("cMobileNo");
				if (req.param("cUserName").isEmpty() || mobile.length() != 11 || req.param("cRoleNo").isEmpty()) {
					return ErpServer.reply("1", "请填写姓名、手机号和角色", null);
				}
				if (store.find("users", "cMobileNo", mobile) != null) {
					return ErpServer.reply("1", "该手机号已存在", null);
				}
				String id = "U" + store.newId();
				Map<String, Object> user = CoreApi.user(store, id, mobile, req.param("cUserName"), mobile, text(admin, "companyId"), null,
						req.param("cRoleNo").split(","));
				user.put("iStart", "0");
				return ErpServer.reply("0", "添加成功", null);
			}
		});
		server.on("yum/customer/selectSC", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				int size = Math.max(1, number(req.param("pageSize"), 10));
				int page = Math.max(1, number(req.param("pageNo"), 1));
				List<Map<String, Object>> mine = store.where("customers", "companyId", user.get("companyId"));
				List<Object> rows = new ArrayList<Object>();
				for (int i = (page - 1) * size; i < mine.size() && i < page * size; i++) {
					rows.add(customerRow(mine.get(i)));
				}
				return ErpServer.ok(Store.row("customers", rows));
			}
		});
		server.on("yum/customer/selectOne", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				Map<String, Object> row = store.find("customers", "iCusID", req.param("iCusID"));
				List<Object> rows = new ArrayList<Object>();
				if (row != null && row.get("companyId").equals(user.get("companyId"))) {
					rows.add(customerRow(row));
				}
				return ErpServer.ok(Store.row("customers", rows));
			}
		});
		server.on("yum/customer/addSC", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				for (String key : new String[] {"cType", "cCusName", "cPerson", "cTelePhone"}) {
					if (req.param(key).isEmpty()) {
						return ErpServer.reply("1", "请填写完整的客户信息", null);
					}
				}
				Map<String, Object> row;
				if (req.param("iCusID").isEmpty()) {
					row = store.insert("customers", Store.row("iCusID", store.newId(), "companyId", user.get("companyId")));
				} else {
					row = store.find("customers", "iCusID", req.param("iCusID"));
					if (row == null || !row.get("companyId").equals(user.get("companyId"))) {
						return ErpServer.reply("1", "没有这个客户", null);
					}
				}
				for (String key : new String[] {"cType", "cCusName", "cPerson", "cTelePhone"}) {
					row.put(key, req.param(key));
				}
				if (req.param("iCusID").isEmpty()) {
					return ErpServer.reply("0", "添加成功", null);
				}
				// An update answers with the saved customer, which the info screen shows again.
				List<Object> rows = new ArrayList<Object>();
				rows.add(customerRow(row));
				return ErpServer.ok(Store.row("customers", rows));
			}
		});
	}
}

/*
 * Part of the ERP server stand-in (see ErpServer): the data and endpoints of
 * the Me tab, messages, notices, collections, invitations and contacts.
 * Tables: notices {ID, cTitle, cContent, dSendTime, iSendID, cImg} (addNotice),
 * collections {cUserID, ID}, invitations {ID, cUserID (sender), tel (invitee), conntent, isAgree,
 * dCreateTime} (addInvitation).
 */
package erpserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Seeds the notices, collections and invitations tables, then registers nine handlers that read
 * and change them for the user that each handler gets from req.requireUser(). Notice lists come
 * from messages(), which walks the notices table in reverse insertion order and marks each row
 * with isCollect. collOrCancel adds or removes collections rows. myInvitation and
 * invitationConfirm match invitations to the user by mobile number. updateSysUser writes the sent
 * profile fields onto the user's row. meMenu counts the same tables for the Me tab.
 */
public class MeApi {
	static void seed(Store store) {
		addNotice(store, "U001", "系统升级通知", "本周六22:00至24:00系统升级，期间暂停使用。", "", "2026-12-01 09:00");
		addNotice(store, "U003", "年底对账安排", "请各供应商于12月20日前完成本年度对账。", "", "2026-12-05 10:30");
		addNotice(store, "U010", "新品报价", "联华纸业新一批瓦楞纸报价已更新，欢迎询价。", "", "2026-12-08 14:00");
		store.insert("collections", Store.row("cUserID", "U004", "ID", store.where("notices", "iSendID", "U003").get(0).get("ID")));
		addInvitation(store, "U011", "王芳", "13800000004", "2026-12-02 11:00");
		addInvitation(store, "U012", "王芳", "13800000004", "2026-12-06 16:20");
		store.find("invitations", "cUserID", "U011").put("isAgree", 1);
	}

	/** A notice (system message) sent by the user senderId; cImg is a comma list of image URLs. */
	static Map<String, Object> addNotice(Store store, String senderId, String title, String content, String images, String time) {
		return store.insert("notices", Store.row("ID", store.newId(), "cTitle", title, "cContent", content,
				"dSendTime", time == null ? now() : time, "iSendID", senderId, "cImg", images));
	}

	/** An invitation from the user senderId to whoever has the mobile number tel. */
	static Map<String, Object> addInvitation(Store store, String senderId, String content, String tel, String time) {
		return store.insert("invitations", Store.row("ID", Integer.valueOf(store.newId()), "cUserID", senderId, "tel", tel,
				"conntent", content, "isAgree", 0, "dCreateTime", time == null ? now() : time));
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	static boolean collected(Store store, Object userId, Object noticeId) {
		for (Map<String, Object> row : store.where("collections", "cUserID", userId)) {
			if (String.valueOf(row.get("ID")).equals(String.valueOf(noticeId))) {
				return true;
			}
		}
		return false;
	}

	/** A notice as the lists read it, with isCollect for the user. */
	static Map<String, Object> message(Store store, Map<String, Object> notice, Object userId) {
		Map<String, Object> row = Store.row("ID", notice.get("ID"), "cTitle", notice.get("cTitle"), "cContent", notice.get("cContent"),
				"dSendTime", notice.get("dSendTime"), "iSendID", notice.get("iSendID"));
		row.put("isCollect", collected(store, userId, notice.get("ID")) ? "1" : "0");
		return row;
	}

	/** Notices newest first, those the filter keeps. */
	static List<Object> messages(Store store, Object userId, String onlyFrom, boolean onlyCollected) {
		List<Map<String, Object>> notices = new ArrayList<Map<String, Object>>(store.table("notices"));
		Collections.reverse(notices);
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> notice : notices) {
			if ((onlyFrom == null || onlyFrom.equals(notice.get("iSendID"))) && (!onlyCollected || collected(store, userId, notice.get("ID")))) {
				list.add(message(store, notice, userId));
			}
		}
		return list;
	}

	static String companyName(Store store, Object companyId, String key) {
		String id = String.valueOf(companyId);
		Map<String, Object> company = id.startsWith("F") ? store.find("factories", "cFactoryID", id) : store.find("vendors", "cVenID", id);
		return company == null ? null : String.valueOf(company.get(key));
	}

	static void register(ErpServer server) {
		final Store store = server.store;
		server.on("yum/supplier/sysTemMessageList", new ErpServer.Handler() {
			public Object handle(Req req) {
				return ErpServer.ok(messages(store, req.requireUser().get("cUserID"), null, false));
			}
		});
		server.on("yum/supplier/sysTemMessageUnique", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				Map<String, Object> notice = store.find("notices", "ID", req.param("ID"));
				if (notice == null) {
					throw new Fail("1", "消息不存在");
				}
				Map<String, Object> row = message(store, notice, user.get("cUserID"));
				row.put("cImg", notice.get("cImg"));
				return ErpServer.ok(row);
			}
		});
		server.on("yum/coll/collOrCancel", new ErpServer.Handler() {
			public Object handle(Req req) {
				Object userId = req.requireUser().get("cUserID");
				String id = req.param("ID");
				if (store.find("notices", "ID", id) == null) {
					throw new Fail("1", "消息不存在");
				}
				if ("0".equals(req.param("type"))) {
					if (!collected(store, userId, id)) {
						store.insert("collections", Store.row("cUserID", userId, "ID", id));
					}
					return ErpServer.reply("0", "收藏成功", null);
				}
				for (Map<String, Object> row : store.where("collections", "cUserID", userId)) {
					if (id.equals(String.valueOf(row.get("ID")))) {
						store.table("collections").remove(row);
					}
				}
				return ErpServer.reply("0", "取消收藏", null);
			}
		});
		server.on("yum/supplier/sysMyCollection", new ErpServer.Handler() {
			public Object handle(Req req) {
				return ErpServer.ok(messages(store, req.requireUser().get("cUserID"), null, true));
			}
		});
		server.on("yum/supplier/sysMyRelease", new ErpServer.Handler() {
			public Object handle(Req req) {
				Object userId = req.requireUser().get("cUserID");
				return ErpServer.ok(messages(store, userId, String.valueOf(userId), false));
			}
		});
		server.on("yum/sysUser/myInvitation", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				List<Object> list = new ArrayList<Object>();
				for (Map<String, Object> invitation : store.where("invitations", "tel", user.get("cMobileNo"))) {
					Map<String, Object> sender = store.user(String.valueOf(invitation.get("cUserID")));
					Map<String, Object> row = Store.row("ID", invitation.get("ID"), "conntent", invitation.get("conntent"),
							"isAgree", invitation.get("isAgree"), "cUserName", sender.get("cUserName"), "cUserIcon", sender.get("cUserIcon"),
							"dCreateTime", invitation.get("dCreateTime"));
					String companyId = String.valueOf(sender.get("companyId"));
					row.put(companyId.startsWith("F") ? "cFactoryName" : "cVenName",
							companyId.startsWith("F") ? companyName(store, companyId, "cFactoryName") : companyName(store, companyId, "cVenName"));
					list.add(row);
				}
				return ErpServer.ok(list);
			}
		});
		server.on("yum/sysUser/invitationConfirm", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				Map<String, Object> invitation = store.find("invitations", "ID", req.param("ID"));
				if (invitation == null || !String.valueOf(invitation.get("tel")).equals(user.get("cMobileNo"))) {
					throw new Fail("1", "邀请不存在");
				}
				invitation.put("isAgree", "1".equals(req.param("isAgree")) ? 1 : 0);
				return ErpServer.reply("0", "已接受邀请", null);
			}
		});
		server.on("yum/sysUser/updateSysUser", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				for (String key : new String[] {"cUserName", "cUserIcon", "cEmail", "cMobileNo", "cTel", "cAddress", "cCompany"}) {
					if (req.has(key)) {
						user.put(key, req.param(key));
					}
				}
				return ErpServer.reply("0", "修改成功", null);
			}
		});
		server.on("yum/sysUser/mailList", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				List<Object> list = new ArrayList<Object>();
				for (Map<String, Object> other : store.where("users", "companyId", user.get("companyId"))) {
					if (other != user && !String.valueOf(other.get("cUserName")).isEmpty()) {
						list.add(Store.row("cUserID", other.get("cUserID"), "cUserName", other.get("cUserName"), "cUserIcon", other.get("cUserIcon")));
					}
				}
				return ErpServer.ok(list);
			}
		});
	}

	/** The Me tab's menu: each entry's title and count for the user. */
	static List<Object> meMenu(Store store, Map<String, Object> user) {
		List<Object> menu = new ArrayList<Object>();
		Object id = user.get("cUserID");
		menu.add(Store.row("name", "release", "value", "我的发布", "total", String.valueOf(store.where("notices", "iSendID", id).size())));
		menu.add(Store.row("name", "collection", "value", "我的收藏", "total", String.valueOf(store.where("collections", "cUserID", id).size())));
		menu.add(Store.row("name", "invitation", "value", "我的邀请", "total", String.valueOf(store.where("invitations", "tel", user.get("cMobileNo")).size())));
		return menu;
	}
}

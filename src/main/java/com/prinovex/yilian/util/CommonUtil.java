/*
 * Holds shared helpers for server replies and the UI. parseOrderList turns a JSON page of order or
 * vendor rows into a ListInfo and asks getStatusIcon for each row's drawable. parseResult turns a
 * code/message reply into a Credentials whose nickname carries the most useful text. The other
 * methods load images through the Universal Image Loader singleton, test connectivity, and map a
 * colour string to a background drawable. All methods are static and share no state beyond the log
 * tag.
 */
package com.prinovex.yilian.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.prinovex.yilian.R;
import com.prinovex.yilian.mode.Credentials;
import com.prinovex.yilian.mode.ListInfo;
import com.prinovex.yilian.mode.OrderItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtil {
	static String TAG="tag_Util";
	/**
	 * Expects an object with "data", an array read as a string and parsed again, and with "total".
	 * Rows with orderIStatus use orderName, rows with vendorIStatus use vendorName, and both use
	 * numTotal. A missing key or malformed JSON means no ListInfo is built and null is returned,
	 * so callers must check.
	 */
	public static ListInfo parseOrderList(String result,String apiPath){
		ArrayList<OrderItem> list=new ArrayList<OrderItem>();
		ListInfo listInfo=null;
		try {
			JSONObject jsonObject=new JSONObject(result);
			String dataString=jsonObject.getString("data");
			String total=jsonObject.getString("total");
			JSONArray jsonArray=new JSONArray(dataString);
			OrderItem orderItem=null;
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jo=jsonArray.optJSONObject(i);
				if (jo.has("orderIStatus")) {
					String status=jo.getString("orderIStatus");
					String num=jo.getString("numTotal");
					String name=jo.getString("orderName");
					int imgsource=getStatusIcon(status, apiPath);
					LogUtil.logDebug(TAG, status);
					orderItem=new OrderItem(status, name,num, imgsource);
				}else if (jo.has("vendorIStatus")) {
					String status=jo.getString("vendorIStatus");
					String num=jo.getString("numTotal");
					String name=jo.getString("vendorName");
					int imgsource=getStatusIcon(status, apiPath);
					LogUtil.logDebug(TAG, status);
					orderItem=new OrderItem(status, name, num,imgsource);
				}
				list.add(orderItem);
			}
			listInfo=new ListInfo(list,total);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return listInfo;
	}
	/**
	 * The nickname is data if present, else syspus, else message; data and syspus are read only
	 * when code is "0". For example, {"code":"0","message":"ok","syspus":"X"} gives nickname "X",
	 * while {"code":"5","message":"bad","data":"d"} gives "bad". Code "10002" returns early with
	 * remember set to false and a fixed nickname. If parsing fails, whatever message and code were
	 * read so far, possibly empty, are still used.
	 */
	public static Credentials parseResult(String result){
		String message="";
		String code="";
		String data="";
		String subnus="";
		Credentials credentials=null;

		try {
			JSONObject jsonObject=new JSONObject(result);
			message=jsonObject.getString("message");
			code=jsonObject.getString("code");
			if (code.equals("0")) {
				if (jsonObject.has("data")) {
					data=jsonObject.getString("data");
				}
				if (jsonObject.has("syspus")) {
					subnus=jsonObject.getString("syspus");
				}else{
					subnus="";
				}
			}else {
				subnus="";
			}
			if (code.equals("10002")) {
				credentials=new Credentials(message, code);
				credentials.setRemember(false);
				credentials.setNickname("10002错误");
				return credentials;
			}
		}catch (JSONException e) {
			e.printStackTrace();
		}
		credentials=new Credentials(message, code);
		if (!data.equals("")) {
			credentials.setNickname(data);
		}else if(!subnus.equals("")){
			credentials.setNickname(subnus);
		}else{
			credentials.setNickname(message);
		}
		return credentials;
	}


	/**
	 * Caches in memory and on disk, applies EXIF orientation, scales exactly to the view and
	 * decodes as RGB_565, which uses two bytes per pixel instead of four. The ImageLoader
	 * singleton must already be initialised.
	 */
	public static void displayImage2(String url,ImageView imageView){
		DisplayImageOptions options=new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		ImageLoader.getInstance().displayImage(url, imageView, options);
	}

	/**
	 * 手机是否联网。
	 */
	public static boolean isNetworkAvailable(Context mContext) {
		// Returns false for a null context and when there is no active network.
		if (mContext != null) {
			ConnectivityManager cm = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			if (networkInfo != null) {
				return networkInfo.isAvailable();
			}
		}
		return false;
	}
	// 根据状态颜色返回对应的背景资源
	public static int getStatusColor(String status){
		// Matching is exact and case-sensitive, so "#029bff" or any unknown colour returns 0,
		// which is never a valid resource id.
		int color_status = 0;
		switch (status) {
		case "#029BFF":
			color_status = R.drawable.btn_bg_029bff;
			break;
		case "#7ACA5B":
			color_status = R.drawable.btn_bg_7aca5b;
			break;
		case "#EE592F":
			color_status = R.drawable.btn_bg_ee592f;
			break;
		default:
			break;
		}
		return color_status;
	}
	// 根据状态和接口路径返回状态图标资源
	public static int getStatusIcon(String status,String apiPath){
		// First picks a default icon from the status, then lets the API path override it. For
		// example, status "6" gives status_icon_4f, but under yum/puOrder/fStockTotal it becomes
		// status_icon_202. An unknown status returns 0, and a null status or apiPath throws
		// NullPointerException.
		int iconRes=0;

		switch (status) {
		case "1":
			iconRes = R.drawable.status_icon_62;
			break;
		case "2":
			iconRes = R.drawable.status_icon_62;
			break;
		case "3":
			iconRes = R.drawable.status_icon_1f7;
			break;
		case "4":
			iconRes = R.drawable.status_icon_1fb;
			break;
		case "5":
			iconRes = R.drawable.status_icon_1f7;
			break;
		case "6":
			iconRes = R.drawable.status_icon_4f;
			break;
		case "7":
			iconRes = R.drawable.status_icon_1de;
			break;
		case "0":
			iconRes = R.drawable.status_icon_66;
			break;
		default:
			break;
		}
		if (apiPath.equals("yum/puOrder/vSalesmanTotal")) {
			switch (status) {
			case "4":
				iconRes = R.drawable.status_icon_1fb;
				break;
			case "5":
			iconRes = R.drawable.status_icon_1f7;
			break;
			default:
				break;
			}
		}
		else if (apiPath.equals("yum/puOrder/fStockTotal")) {
			switch (status) {
			case "6":
				iconRes = R.drawable.status_icon_202;
				break;
			default:
				break;
			}
		}
		else if (apiPath.equals("yum/pickingApply/pickingApplys")) {
			switch (status) {
			case "2":
				iconRes = R.drawable.status_icon_1fb;
				break;
			case "4":
			iconRes = R.drawable.status_icon_1f8;
			break;
			default:
				break;
			}
		}
		else if (apiPath.equals("yum/pickingApply/pickingExamine")) {
			switch (status) {
			case "2":
				iconRes = R.drawable.status_icon_1fb;
				break;
			default:
				break;
			}
		}
		else if (apiPath.equals("yum/pickingApply/pickingLibrary")) {
			switch (status) {
			case "2":
				iconRes = R.drawable.status_icon_203;
				break;
			case "4":
			iconRes = R.drawable.status_icon_1f8;
			break;
			default:
				break;
			}
		}
		else if (apiPath.equals("yum/vendorStatement/getvendorStatement")) {
			switch (status) {
			case "1":
				iconRes = R.drawable.status_icon_62;
				break;
			case "2":
				iconRes = R.drawable.status_icon_1fb;
				break;
			case "4":
				iconRes = R.drawable.status_icon_1fd;
				break;
			default:
				break;
			}
		}
		else if (apiPath.equals("yum/vendorStatement/getConfirm")) {
			switch (status) {
			case "1":
				iconRes = R.drawable.status_icon_62;
				break;
			case "2":
			iconRes = R.drawable.status_icon_1fb;
			break;
			case "4":
			iconRes = R.drawable.status_icon_1fd;
			break;
			default:
				break;
			}
		}
		return iconRes;
	}
}

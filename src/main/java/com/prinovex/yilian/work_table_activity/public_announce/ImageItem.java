/*
 * Holds a picked image's file path and a selected flag that decides whether it is uploaded; each
 * item starts selected.
 */
package com.prinovex.yilian.work_table_activity.public_announce;

class ImageItem {
	String path;
	boolean selected;
	final Provide_Announcement_Activity activity;
	public ImageItem(Provide_Announcement_Activity context,String path){
		this.activity=context;
		selected=true;
		this.path=path;
	}
	
	public String getPath() {
		return path;
	}

	public void setSelected(boolean sel) {
		selected = sel;
	}
	public boolean isSelected() {
		return selected;
	}

}

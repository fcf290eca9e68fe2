package com.prinovex.yilian.net;

/**
 * Holds a key, label and icon URL tied to an owning VendorTypeTask. It is read only through
 * getters.
 */
public class ItemRecord {
	final VendorTypeTask owner;
	String iconUrl;
	String label;
	String key;

	public ItemRecord(VendorTypeTask owner, String key, String label, String iconUrl) {
		this.owner = owner;
		this.key = key;
		this.label = label;
		this.iconUrl = iconUrl;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getLabel() {
		return label;
	}

	public String getKey() {
		return key;
	}
}

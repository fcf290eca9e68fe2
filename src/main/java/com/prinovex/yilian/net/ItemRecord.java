package com.prinovex.yilian.net;

/**
 * Holds a key, label and factory id tied to an owning VendorTypeTask. It is read only through
 * getters.
 */
public class ItemRecord {
	final VendorTypeTask owner;
	String factoryId;
	String label;
	String key;

	public ItemRecord(VendorTypeTask owner, String key, String label, String factoryId) {
		this.owner = owner;
		this.key = key;
		this.label = label;
		this.factoryId = factoryId;
	}

	public String getFactoryId() {
		return factoryId;
	}

	public String getLabel() {
		return label;
	}

	public String getKey() {
		return key;
	}
}

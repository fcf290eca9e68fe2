/*
 * Holds three display texts and a selection flag, all given at construction. Only the texts have
 * getters.
 */
package com.prinovex.yilian.entity;

/**
 * One often-used material: name, unit (or size) and price note; the flag marks it as selected.
 */
public class MaterialItem {
	String name;
	String unit;
	String price;
	boolean selected;

	public MaterialItem(String name, String unit, String price, boolean selected) {
		this.name = name;
		this.unit = unit;
		this.price = price;
		this.selected = selected;
	}

	public String getName() {
		return name;
	}

	public String getUnit() {
		return unit;
	}

	public String getPrice() {
		return price;
	}
}

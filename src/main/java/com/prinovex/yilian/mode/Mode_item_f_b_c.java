/*
 * Carries one material line between screens and the cart. Three constructors fill different
 * subsets of fields for an inventory pick, a saved picking-order line and a saved purchase-order
 * line, and every field they skip keeps "". The object crosses components as a Parcelable: it
 * writes nine strings and then checked as an int, and reads them back in the same order. Many
 * getters are aliases over a few fields: name and title, level/code/subtitle, unit/value,
 * describe/status/extra, quantity/amount/inputText, and checked/selected. Generic adapters can
 * therefore bind it without knowing its type.
 */
package com.prinovex.yilian.mode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One material line of a purchase order or picking order (also a line of the shopping cart).
 * Unset fields are "" so that callers can compare them with equals("").
 */
public class Mode_item_f_b_c implements Parcelable {
    String quantity = "";
    String inventoryName = "";
    String autoId = "";
    String price = "";
    String unitName = "";
    String describe = "";
    String level = "";
    String factoryId = "";
    String inventoryId = "";
    /**
     * Starts false except in the picking-order constructor; setChecked and setSelected both write
     * this one field.
     */
    boolean checked;

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ModeItemCreator();

    /** A material picked from the inventory list. */
    public Mode_item_f_b_c(String describe, String inventoryName, String level, String unitName,
            String factoryId, String inventoryId) {
        // quantity, autoId and price stay "" and checked stays false.
        this.describe = describe;
        this.inventoryName = inventoryName;
        this.level = level;
        this.unitName = unitName;
        this.factoryId = factoryId;
        this.inventoryId = inventoryId;
    }

    /** A line of a saved picking order; it belongs to the order, so it counts as checked. */
    public Mode_item_f_b_c(String quantity, String inventoryName, String autoId, String unitName,
            String describe, String inventoryId, String level) {
        // price and factoryId stay "" here.
        this.quantity = quantity;
        this.inventoryName = inventoryName;
        this.autoId = autoId;
        this.unitName = unitName;
        this.describe = describe;
        this.inventoryId = inventoryId;
        this.level = level;
        this.checked = true;
    }

    /** A line of a saved purchase order. */
    public Mode_item_f_b_c(String quantity, String inventoryName, String autoId, String price,
            String unitName, String level, String inventoryId, boolean checked) {
        // describe and factoryId stay "" here, unlike in the picking-order constructor.
        this.quantity = quantity;
        this.inventoryName = inventoryName;
        this.autoId = autoId;
        this.price = price;
        this.unitName = unitName;
        this.level = level;
        this.inventoryId = inventoryId;
        this.checked = checked;
    }

    Mode_item_f_b_c(Parcel in) {
        // Reads the fields in exactly the order writeToParcel writes them; reordering either side
        // puts every later value into the wrong field. A null written with writeString comes back
        // as null, so after a round trip a field can be null rather than "".
        quantity = in.readString();
        inventoryName = in.readString();
        autoId = in.readString();
        price = in.readString();
        unitName = in.readString();
        describe = in.readString();
        level = in.readString();
        factoryId = in.readString();
        inventoryId = in.readString();
        // A Parcel carries checked as 1 or 0 because no boolean is written directly; any nonzero
        // value reads as true.
        checked = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(quantity);
        dest.writeString(inventoryName);
        dest.writeString(autoId);
        dest.writeString(price);
        dest.writeString(unitName);
        dest.writeString(describe);
        dest.writeString(level);
        dest.writeString(factoryId);
        dest.writeString(inventoryId);
        dest.writeInt(checked ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public String getInventoryName() {
        return inventoryName;
    }

    public String getName() {
        return inventoryName;
    }

    public String getTitle() {
        return inventoryName;
    }

    public String getLevel() {
        return level;
    }

    public String getCode() {
        return level;
    }

    public String getSubtitle() {
        return level;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnit() {
        return unitName;
    }

    public String getValue() {
        return unitName;
    }

    public String getDescribe() {
        return describe;
    }

    public String getStatus() {
        return describe;
    }

    public String getExtra() {
        return describe;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getAmount() {
        return quantity;
    }

    public void setAmount(String amount) {
        // Writes quantity, the same field that setInputText writes, so the amount and the input
        // text are always one value.
        this.quantity = amount;
    }

    public String getInputText() {
        return quantity;
    }

    public void setInputText(String text) {
        this.quantity = text;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAutoId() {
        return autoId;
    }

    public String getInventoryId() {
        return inventoryId;
    }

    public String getItemId() {
        return inventoryId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSelected() {
        return checked;
    }

    public void setSelected(boolean selected) {
        this.checked = selected;
    }
}

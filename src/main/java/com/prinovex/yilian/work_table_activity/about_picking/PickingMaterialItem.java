/*
 * Holds one row of the picking list: an order ID, date, user name and abstract text, each read
 * back through a getter.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

//领料单列表项
class PickingMaterialItem {
    final Picking_Material_list01_7 outer;

    /**
     * id has no default, and the constructor overwrites all four fields, so a null argument
     * replaces the empty-string defaults.
     */
    String id;
    String date = "";
    String userName = "";
    String abstractText = "";

    public PickingMaterialItem(Picking_Material_list01_7 outer, String id, String date, String userName, String abstractText) {
        this.outer = outer;

        this.id = id;
        this.date = date;
        this.userName = userName;
        this.abstractText = abstractText;
    }

    public String getAbstractText() { return abstractText; }

    public String getDate() { return date; }

    public String getUserName() { return userName; }

    public String getId() { return id; }
}

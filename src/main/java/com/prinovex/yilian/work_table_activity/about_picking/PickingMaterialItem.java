package com.prinovex.yilian.work_table_activity.about_picking;

//领料单列表项
class PickingMaterialItem {
    final Picking_Material_list01_7 outer;

    String id;
    String code = "";
    String state = "";
    String remark = "";

    /**
     * Constructor arguments overwrite the empty-string defaults, so a null passed in stays null.
     * id has no default.
     */
    public PickingMaterialItem(Picking_Material_list01_7 outer, String id, String code, String state, String remark) {
        this.outer = outer;

        this.id = id;
        this.code = code;
        this.state = state;
        this.remark = remark;
    }

    public String getRemark() { return remark; }

    public String getCode() { return code; }

    public String getState() { return state; }

    public String getId() { return id; }
}

/*
 * Describes an item by name, code, height, width and visibility, all fixed at construction. It
 * also keeps settable enabled, selected and checked flags, a remark and a level. Selected and
 * checked start false, the remark starts empty and the level starts at 0. Enabled is first taken
 * from the constructor and can be changed later.
 */
package com.prinovex.yilian.entity;

public class Record {

    private String name;

    private int code;

    private int height;

    private int width;

    private boolean visible;

    private boolean enabled;
    
    String remark = "";
    boolean selected = false;
    boolean checked = false;
    
    public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	public String getRemark() {
		return remark;
	}
	
	public Record(String name, int code, int height, int width, boolean visible, boolean enabled) {
        this.name = name;
        this.code = code;
        this.height = height;
        this.width = width;
        this.visible = visible;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
    public boolean isVisible() {
    	return visible;
    }
    
    /**
     * Field initializers run before the constructor body, so level is 0 on every new Record even
     * though it is declared after the constructor.
     */
    int level = 0;
    
    public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}

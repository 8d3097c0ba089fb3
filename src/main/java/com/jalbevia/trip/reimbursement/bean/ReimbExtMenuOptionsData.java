/*
 * Holds the list of MenuOptions for the extra-options menu. The list starts null, and
 * getMenuOptions returns that same list object, not a copy.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @name ReimbExtMenuOptionsData
 * @description 添加费用附加选项菜单信息
 */
public class ReimbExtMenuOptionsData implements Serializable{
	List<MenuOptions> menuOptions = null;

	public List<MenuOptions> getMenuOptions() {
		return menuOptions;
	}

	public void setMenuOptions(List<MenuOptions> menuOptions) {
		this.menuOptions = menuOptions;
	}


}

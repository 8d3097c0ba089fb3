package com.jalbevia.trip.reimbursement.bean;

/**
 * @name SequenceOption
 * @description 各种自然顺序的选项  如表示1.2.3.这样的选项 组件 每个选项
 * 
 */
public class SequenceOption {
	private String label;//String , 选项上显示的文字
	private String value;//String 表单序号
	/**
	 * Order among options that share one value, 0 by default. The accessors keep the postition
	 * spelling.
	 */
	private int postition=0;//int 在同一序号值中的排序


	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getPostition() {
		return postition;
	}

	public void setPostition(int postition) {
		this.postition = postition;
	}

}

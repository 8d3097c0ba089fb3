package com.jalbevia.trip.reimbursement.bean;

import java.util.List;

/**
 * @name SequenceOptionByGroup
 * @description 各种自然顺序的选项  如表示1.2.3.这样的选项 分组后实体
 * 
 */
public class SequenceOptionByGroup {
	/**
	 * Group name shown for the sequence.
	 */
	private String sequenceName;//String 序列的名称 如 封装为1 封装为2
	/**
	 * Null until set. Each option's postition orders it within its value.
	 */
	private List<SequenceOption> sequenceOptionList;//list<SequenceOption>  选项对象

	public String getSequenceName() {
		return sequenceName;
	}

	public void setSequenceName(String sequenceName) {
		this.sequenceName = sequenceName;
	}

	public List<SequenceOption> getSequenceOptionList() {
		return sequenceOptionList;
	}

	public void setSequenceOptionList(List<SequenceOption> sequenceOptionList) {
		this.sequenceOptionList = sequenceOptionList;
	}

}

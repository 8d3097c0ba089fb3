/*
 * Implements LogUtils.JsonFormatter by returning the input unchanged, with no pretty-printing.
 */
package com.evdara.sop.utils;

/**
 * @Description: 透传gson数据到loggor中
 */
public class GsonFormatter implements LogUtils.JsonFormatter {

	@Override
	public String formatJson(String json) {
		return json;
	}
}

package file;

/**
 * 字符串工具类
 */
public class StringUtils {
	/**
	 * 判断字符串是否为null或空.
	 * 
	 * @param text
	 *            the text
	 * @return true, if is null or empty
	 */
	public static boolean isEmpty(CharSequence text) {
		// Whitespace-only text is not empty; only null or zero length returns true.
		if (text == null || text.length() == 0) {
			return true;
		} else
			return false;
	}
}

/*
 * Lenient string helpers: number parsing that returns a default instead of throwing, an emptiness
 * test that also treats zero as empty, width-based truncation and comma joining. The two subString
 * overloads work together: the row version cuts each row with the width version, then removes that
 * row and one line break from the remaining text.
 */
package cn.zalnovan.serviceuser.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {
	/**
	 * Returns -1 when str is null or not an integer, whereas toInt returns 0.
	 */
	public static int String2Int(String str){
		int rn = -1;
		try{
			rn = Integer.valueOf(str);
		}catch(Exception e){
			
		}
		return rn;
	}
	/**
	 * Any parse failure, null included, yields 0, so a real 0 and bad input look the same.
	 */
	public static Integer toInt(String str) {
		Integer rn = 0;
		try {
			rn = Integer.valueOf(str);
		} catch (Exception e) {

		}
		return rn;
	}

	public static Long toLong(String str) {
		Long rn = 0l;
		try {
			rn = Long.valueOf(str);
		} catch (Exception e) {

		}

		return rn;
	}

	/**
	 * Null or empty input returns 0 before parsing is tried.
	 */
	public static Float toFloat(String str) {
		Float rn = 0f;
		if (str == null || str.length() <= 0) {
			return rn;
		}
		try {
			rn = Float.valueOf(str);
		} catch (Exception e) {

		}

		return rn;
	}

	public static Double toDouble(String str) {
		Double rn = 0d;

		try {
			rn = Double.valueOf(str);
		} catch (Exception e) {

		}

		return rn;
	}

	/**
	 * Spaces are stripped first; the text then counts as empty if nothing is left or it parses to
	 * a number below 0.00001, so "0.00" and "-5" give true while "abc" gives false.
	 */
	public static boolean isEmpty(String str) {
		if (str == null)
			str = "";

		str = str.replaceAll(" ", "");

		if (TextUtils.isEmpty(str))
			return true;

		try {
			return Double.valueOf(str) < 0.00001;
		} catch (Exception e) {

		}

		return false;
	}
	/**
	 * 
	 * 功能：截取字符串 <br/>
	 * ASCII 可见字符按半个宽度计，其他字符按一个宽度计，遇到换行停止。<br/>
	 *
	 * @param str
	 *            字符串
	 * @param width
	 *            要截取的宽度， 为-1时为不限制
	 */
	public static String subString(String str, int width) {
		int j = 0;
		if (width == -1) {
			width = Integer.MAX_VALUE;
		}
		
		// Any other width of 0 or less leaves j at 0, so the result is an empty string.
		if (str != null && width > 0) {
			float cnt = 0;
			for (j = 0; j < str.length(); j += Character.charCount(str.codePointAt(j))) {
				int temp = str.codePointAt(j);
				// The check runs before the current character is counted, so the one that pushes
				// cnt past width is still kept: width 2 and "abcdef" give "abcde".
				if(cnt>width)
				{
					break;
				}
				// Visible ASCII past the space counts half a width; space, control and non-ASCII
				// characters count one.
				if (temp > 0x20 && temp <= 0x7f) {
					cnt += 0.5;
				} else if (temp == 0x0a || temp == 0x0d) { // 识别换行
					break;
				} else {
					cnt++;
				}
			}
		}
		
		return str != null ? str.substring(0, j > str.length() ? str
				.length() : j) : "";
	}
	/**
	 * 
	 * 功能：按最大行数截取字符串 <br/>
	 * 
	 * @param str
	 *            要截取的字符串
	 * @param row_max
	 *            最大行数
	 * @param row_width
	 *            行宽， 为-1时为不限制
	 */
	public static String[] subString(String str, int row_max, int row_width) {
		List<String> temp = new ArrayList<String>();
		for (int i = 0; i < row_max; i++) {
			String s = subString(str, row_width);
			// Only the last of several rows gets a trailing "."; a single row never does.
			if (i == row_max - 1
					&& i > 0) {
				s = s + ".";
			}
			temp.add(s);
			// Drops the row just taken, then one leading line break, so "ab\ncd" with two rows and
			// width -1 gives "ab" and "cd.".
			str = str.substring(Math.min(str.length(), s.length()),
					str.length());
			if (str.startsWith("\r\n")) {
				str = str.substring(2, str.length());
			} else if (str.startsWith("\r")) {
				str = str.substring(1, str.length());
			} else if (str.startsWith("\n")) {
				str = str.substring(1, str.length());
			}
			if (str.length() == 0)
				break;
		}
		String[] arr = new String[temp.size()];
		for (int i = 0, len = temp.size(); i < len; i++) {
			arr[i] = temp.get(i);
		}
		return arr;
	}
	
	
	/**
     * 功能：去空 <br/>
     */
    public static String getString(String str){
        return TextUtils.isEmpty(str)?"":str;
    }
    
    /**
     * Null and empty items are skipped: ["a", "", "b"] gives "a,b"; a null or empty list gives "".
     */
    public static String listToString(List<String> list) {
		StringBuilder sb = new StringBuilder();
		String ret = "";
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				if (!TextUtils.isEmpty(list.get(i))) {
						sb.append(list.get(i)).append(",");
				}
			}
			if (sb.toString().length() > 0) {
				ret = sb.toString().substring(0, sb.length()-1);
			}
		}
		return ret;
	}
	
}

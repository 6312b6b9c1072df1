/*
 * Holds string result codes as constants and converts service and third-party SDK codes into one
 * reported code format. Both converters compare the input against fixed strings in order and
 * return the first match. Success codes map to an empty string, missing input maps to a fixed
 * default code, and anything unrecognised is passed through with a one-digit prefix that shows
 * which source it came from. The class keeps no state, so its static methods can be called in any
 * order.
 */
package com.unionpay.tsmservice.data;

import android.text.TextUtils;

public class StatusCode {
	/**
	 * The converters compare literal strings, not these constants, so editing a constant's value
	 * does not change what either converter returns.
	 */
	public final static String CODE_0 = "0";
	public final static String CODE_1 = "1";
	public final static String CODE_2 = "2";
	public final static String CODE_3 = "3";
	public final static String CODE_4 = "4";
	public final static String CODE_0000 = "0000";
	public final static String CODE_0001 = "0001";
	public final static String CODE_0002 = "0002";
	public final static String CODE_0003 = "0003";
	public final static String CODE_0004 = "0004";
	public final static String CODE_0005 = "0005";
	public final static String CODE_0006 = "0006";
	public final static String CODE_0007 = "0007";
	public final static String CODE_0008 = "0008";
	public final static String CODE_0009 = "0009";
	public final static String CODE_0010 = "0010";
	public final static String CODE_0011 = "0011";
	public final static String CODE_0012 = "0012";
	public final static String CODE_0013 = "0013";
	public final static String CODE_0014 = "0014";
	public final static String CODE_0015 = "0015";
	public final static String CODE_0016 = "0016";
	public final static String CODE_0017 = "0017";
	public final static String CODE_0018 = "0018";
	public final static String CODE_0019 = "0019";
	public final static String CODE_0020 = "0020";
	public final static String CODE_0021 = "0021";
	public final static String CODE_0022 = "0022";
	public final static String CODE_0023 = "0023";
	public final static String CODE_0024 = "0024";
	public final static String CODE_0025 = "0025";
	public final static String CODE_0026 = "0026";
	public final static String CODE_0027 = "0027";
	public final static String CODE_0028 = "0028";
	public final static String CODE_0029 = "0029";
	public final static String CODE_0030 = "0030";
	public final static String CODE_0031 = "0031";
	public final static String CODE_0032 = "0032";
	public final static String CODE_0033 = "0033";
	public final static String CODE_0034 = "0034";
	public final static String CODE_0035 = "0035";
	public final static String CODE_0036 = "0036";
	/**
	 * After CODE_0040 comes CODE_10053 and then 0041 to 0056, so the list is not in numeric order;
	 * search by name rather than by position.
	 */
	public final static String CODE_0040 = "0040";

	public final static String CODE_10053 = "10053";
	public final static String CODE_0041 = "0041";
	public final static String CODE_0042 = "0042";
	public final static String CODE_0043 = "0043";
	public final static String CODE_0044 = "0044";
	public final static String CODE_0045 = "0045";
	public final static String CODE_0046 = "0046";
	public final static String CODE_0047 = "0047";
	public final static String CODE_0048 = "0048";
	public final static String CODE_0049 = "0049";
	public final static String CODE_0050 = "0050";
	public final static String CODE_0051 = "0051";
	public final static String CODE_0052 = "0052";
	public final static String CODE_0053 = "0053";
	public final static String CODE_0054 = "0054";
	public final static String CODE_0055 = "0055";
	public final static String CODE_0056 = "0056";
	public final static String CODE_1003 = "1003";
	public final static String CODE_10000 = "10000";
	public final static String CODE_10001 = "10001";
	public final static String CODE_10002 = "10002";
	public final static String CODE_10003 = "10003";
	public final static String CODE_10004 = "10004";
	public final static String CODE_10054 = "10054";
	public final static String CODE_10055 = "10055";
	public final static String CODE_10056 = "10056";
	public final static String CODE_10057 = "10057";
	public final static String CODE_10058 = "10058";
	public final static String CODE_10059 = "10059";
	public final static String CODE_10060 = "10060";
	public final static String CODE_10024 = "10024";
	public final static String CODE_10049 = "10049";
	public final static String CODE_10047 = "10047";
	public final static String CODE_10044 = "10044";
	public final static String CODE_10013 = "10013";
	public final static String CODE_10034 = "10034";
	public final static String CODE_10043 = "10043";
	public final static String CODE_10008 = "10008";
	public final static String CODE_10016 = "10016";
	public final static String CODE_10011 = "10011";
	public final static String CODE_10005 = "10005";
	/**
	 * CODE_10004_ALT, like the other _ALT constants below, holds the same string as its plain
	 * counterpart, so an equals check cannot tell the two apart.
	 */
	public final static String CODE_10004_ALT = "10004";
	public final static String CODE_10039 = "10039";
	public final static String CODE_10000_ALT = "10000";
	public final static String CODE_10030 = "10030";
	public final static String CODE_10050 = "10050";
	public final static String CODE_10040 = "10040";
	public final static String CODE_10002_ALT = "10002";
	public final static String CODE_10038 = "10038";
	public final static String CODE_10015 = "10015";
	public final static String CODE_10035 = "10035";
	public final static String CODE_10027 = "10027";
	public final static String CODE_10032 = "10032";
	public final static String CODE_10029 = "10029";
	public final static String CODE_10025 = "10025";
	public final static String CODE_10001_ALT = "10001";
	public final static String CODE_10052 = "10052";
	public final static String CODE_10031 = "10031";

	public final static String CODE_10003_ALT = "10003";
	public final static String CODE_10048 = "10048";
	public final static String CODE_10028 = "10028";
	public final static String CODE_10006 = "10006";
	public final static String CODE_10042 = "10042";
	public final static String CODE_10007 = "10007";
	public final static String CODE_10017 = "10017";
	public final static String CODE_10037 = "10037";
	public final static String CODE_10019 = "10019";
	public final static String CODE_10014 = "10014";
	public final static String CODE_10022 = "10022";
	public final static String CODE_10041 = "10041";
	public final static String CODE_10023 = "10023";
	public final static String CODE_10009 = "10009";
	public final static String CODE_10021 = "10021";
	public final static String CODE_10036 = "10036";
	public final static String CODE_10012 = "10012";
	public final static String CODE_10026 = "10026";
	public final static String CODE_10020 = "10020";
	public final static String CODE_10010 = "10010";
	public final static String CODE_10018 = "10018";
	public final static String CODE_10033 = "10033";
	public final static String CODE_10061 = "10061";

	// Maps a service result code to the reported code; unmapped codes get a "1" prefix.
	public static String convertServiceCode(String code) {
		// Null and empty input both skip the whole table and fall through to the "00000" default
		// at the end.
		if (!TextUtils.isEmpty(code)) {
			// The success code yields an empty string rather than a code, so an empty result means
			// success.
			if ("0000".equals(code)) {
				return "";
			}
			// Each check is an exact, case-sensitive equals, tried from top to bottom; the first
			// match returns, so if a code were listed twice only its first mapping could ever be
			// reached.
			if ("10001".equals(code)) {
				return "00001";
			}
			if ("10017".equals(code)) {
				return "00004";
			}
			if ("10019".equals(code)) {
				return "00005";
			}
			if ("10022".equals(code)) {
				return "00006";
			}
			if ("10023".equals(code)) {
				return "00007";
			}
			if ("10018".equals(code)) {
				return "00008";
			}
			if ("10024".equals(code)) {
				return "00009";
			}
			if ("10021".equals(code)) {
				return "00010";
			}
			if ("10020".equals(code)) {
				return "00011";
			}
			if ("10028".equals(code)) {
				return "00012";
			}
			// 10004, 10010 and 10016 map to the same "00001" as 10001, so the reported code does
			// not show which of these four occurred.
			if ("10004".equals(code)) {
				return "00001";
			}
			if ("10010".equals(code)) {
				return "00001";
			}
			if ("10016".equals(code)) {
				return "00001";
			}
			if ("10027".equals(code)) {
				return "00033";
			}
			if ("10029".equals(code)) {
				return "00023";
			}
			if ("10030".equals(code)) {
				return "00024";
			}
			if ("10031".equals(code)) {
				return "00035";
			}
			if ("10032".equals(code)) {
				return "00025";
			}
			if ("10033".equals(code)) {
				return "00034";
			}
			if ("10034".equals(code)) {
				return "00029";
			}
			if ("10035".equals(code)) {
				return "00030";
			}
			if ("10036".equals(code)) {
				return "00032";
			}
			if ("10037".equals(code)) {
				return "00026";
			}
			if ("10038".equals(code)) {
				return "00027";
			}
			if ("10039".equals(code)) {
				return "00028";
			}
			if ("10040".equals(code)) {
				return "00036";
			}
			if ("10042".equals(code)) {
				return "00054";
			}
			// This entry matches the four-digit "0045", not "10045"; "10045" reaches the prefix
			// rule and becomes "110045".
			if ("0045".equals(code)) {
				return "00046";
			}
			if ("10052".equals(code)) {
				return "00053";
			}
			if ("10048".equals(code)) {
				return "00048";
			}
			// 10046 and 10051 have no constants in this class but are still mapped here.
			if ("10046".equals(code)) {
				return "00049";
			}
			if ("10047".equals(code)) {
				return "00047";
			}
			if ("10049".equals(code)) {
				return "00051";
			}
			if ("10050".equals(code)) {
				return "00052";
			}
			if ("10051".equals(code)) {
				return "00050";
			}
			// Fallback for unmapped codes: "10053" becomes "110053" and "0001" becomes "10001";
			// code is non-null at this point, so String.valueOf returns it unchanged.
			return "1".concat(String.valueOf(code));
		}
		// Reached only for null or empty input.
		return "00000";
	}

	// Maps a third-party SDK result code to the reported code; unmapped codes get a "2" prefix.
	public static String convertThirdPartyCode(String code) {
		// Unlike convertServiceCode, empty or null input is handled first and gives "20000".
		if (TextUtils.isEmpty(code)) {
			return "20000";
		}
		// Matching here ignores case, so "third_party_sdk_0001" maps like the upper-case form; the
		// success code is the six-digit "000000", not "0000".
		if ("000000".equalsIgnoreCase(code)) {
			return "";
		}
		if ("THIRD_PARTY_SDK_0001".equalsIgnoreCase(code)) {
			return "20001";
		}
		if ("THIRD_PARTY_SDK_0002".equalsIgnoreCase(code)) {
			return "20044";
		}
		if ("THIRD_PARTY_SDK_0003".equalsIgnoreCase(code)) {
			return "20045";
		}
		// The prefix keeps the original text and case: "ABC" becomes "2ABC", and "0001" becomes
		// "20001", the same value THIRD_PARTY_SDK_0001 maps to.
		return "2".concat(String.valueOf(code));
	}

}

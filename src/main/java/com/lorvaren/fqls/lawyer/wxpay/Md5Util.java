/*
 * Returns the lowercase hex MD5 digest of a byte array, or null if any exception is thrown while
 * hashing.
 */
package com.lorvaren.fqls.lawyer.wxpay;

import java.security.MessageDigest;

/**
 * MD5 十六进制摘要；获取摘要失败时返回 null
 */
public class Md5Util
{
	private Md5Util()
	{
	    	
	}

	public static final String md5Hex(byte[] data)
	{
		final char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7',
				'8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

		String md5String = null;

		try
		{
			MessageDigest messagedigest;
			messagedigest = MessageDigest.getInstance("MD5");
			messagedigest.update(data);
			byte[] digest = messagedigest.digest();

			int size = digest.length;
			char[] hexChars = new char[size * 2];
			int k = 0;
			for (int i = 0; i < size; i++)
			{
				byte byte0 = digest[i];
				// Each byte becomes two characters, high nibble first. For example, 0xAB gives 'a'
				// then 'b'. The & 0xf after the shift removes the sign-extended bits that negative
				// bytes carry.
				hexChars[k++] = hexDigits[byte0 >>> 4 & 0xf];
				hexChars[k++] = hexDigits[byte0 & 0xf];
			}
			md5String = new String(hexChars);
		}
		catch (Exception e)
		{
		}

		return md5String;
	}
}

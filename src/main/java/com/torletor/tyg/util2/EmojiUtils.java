/*
 * Converts between "[emojiN]" text codes and inline images, where N is a drawable resource id.
 * createEmojiSpan makes the code for one id with its image attached, replaceEmojiCodes attaches
 * images to every code found in a text, and stripEmoji swaps each code for a space.
 */
package com.torletor.tyg.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ClassName: EmojiUtils
 * @Description: 表情转换工具类
 *
 */
public class EmojiUtils {
	
	/**
	 * 
	 * @Description 构造表情
	 * @param context
	 * @param resId
	 * @return SpannableString
	 */
	public static SpannableString createEmojiSpan(Context context, int resId) {
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
		ImageSpan span = new ImageSpan(context, bitmap);
		
		// For resource id 279 the text is "[emoji279]", the same form the regex in the other
		// methods matches.
		String code = "[emoji" + resId + "]";
		SpannableString spannable = new SpannableString(code);
		spannable.setSpan(span, 0, code.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannable;
	}
	
	/**
	 * 
	 * @Description 输入文本，将匹配到的表情代码替换为表情
	 * @param context
	 * @param code 文本 如 [emoji279] 表情代码为279
	 * @return SpannableString
	 */
	public static SpannableString replaceEmojiCodes(Context context, String code) {
		SpannableString spannable = new SpannableString(code);
		Pattern pattern = Pattern.compile("\\[emoji\\d+\\]", Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(spannable);
		while (matcher.find()) {
			String emojiCode = matcher.group();
			if (matcher.start() >= 0) {
				// Skips the six characters of "[emoji" and the closing bracket, so "[emoji279]"
				// yields 279; digits beyond int range throw NumberFormatException.
				int resId = Integer.parseInt(emojiCode.substring(6, emojiCode.length() - 1));
				
				Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
				ImageSpan span = new ImageSpan(context, bitmap);
				spannable.setSpan(span, matcher.start(), matcher.start() + emojiCode.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}

		return spannable;
	}
	
	/**
	 * 
	 * @Description 输入带表情文本，将其中的表情代码替换为空格
	 * @param context
	 * @param code
	 * @return String
	 */
	public static String stripEmoji(Context context, String code) {
		Pattern pattern = Pattern.compile("\\[emoji\\d+\\]", Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(code);
		while (matcher.find()) {
			String emojiCode = matcher.group();
			if (matcher.start() >= 0) {
				// Replaces every copy of this code at once; the matcher keeps scanning the
				// original string, so repeated codes just repeat a harmless replace.
				code = code.replace(emojiCode, " ");
			}
		}

		if(TextUtils.isEmpty(code)){
			return "";
		}
		return code;
	}
}

/*
 * Lists drawable resource ids in three public arrays, boxed as Integer so each can go straight to
 * code that takes an Integer[], such as ChatEmojiItemClickListener, where a tapped grid position
 * indexes the array.
 */
package com.torletor.tyg.util;

import com.torletor.tyg.R;

public class FaceResources {

	/**
	 * Any caller indexing by position depends on this order; inserting an id shifts every later
	 * entry by one.
	 */
	public static Integer[] faceIconsGroupOne = { R.drawable.a01,
			R.drawable.a02, R.drawable.a03,
			R.drawable.a04, R.drawable.a05,
			R.drawable.a05, R.drawable.a06,
			R.drawable.a07, R.drawable.a08,
			R.drawable.a09, R.drawable.a10,
			R.drawable.a11, R.drawable.a12,
			R.drawable.a13, R.drawable.a14,
			R.drawable.a15, R.drawable.a16,
			R.drawable.a17, R.drawable.a18,
			R.drawable.a19, R.drawable.a20,
			R.drawable.a21, R.drawable.a22, };

	/**
	 * Continues the numbering where the first group stops, a23 through a45.
	 */
	public static Integer[] faceIconsGroupTwo = { R.drawable.a23,
			R.drawable.a24, R.drawable.a25,
			R.drawable.a26, R.drawable.a27,
			R.drawable.a28, R.drawable.a29,
			R.drawable.a30, R.drawable.a31,
			R.drawable.a32, R.drawable.a33,
			R.drawable.a34, R.drawable.a35,
			R.drawable.a36, R.drawable.a37,
			R.drawable.a38, R.drawable.a39,
			R.drawable.a40, R.drawable.a41,
			R.drawable.a42, R.drawable.a43,
			R.drawable.a44, R.drawable.a45, };

	/**
	 * Runs a46 through a66, two entries fewer than the second group.
	 */
	public static Integer[] faceIconsGroupThree = { R.drawable.a46,
			R.drawable.a47, R.drawable.a48,
			R.drawable.a49, R.drawable.a50,
			R.drawable.a51, R.drawable.a52,
			R.drawable.a53, R.drawable.a54,
			R.drawable.a55, R.drawable.a56,
			R.drawable.a57, R.drawable.a58,
			R.drawable.a59, R.drawable.a60,
			R.drawable.a61, R.drawable.a62,
			R.drawable.a63, R.drawable.a64,
			R.drawable.a65, R.drawable.a66, };
}

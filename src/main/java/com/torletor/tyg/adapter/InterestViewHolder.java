package com.torletor.tyg.adapter;

import android.widget.CheckBox;

/**
 * 兴趣标签的元素视图列表
 *
 */
public class InterestViewHolder {
	/**
	 * Row tag for an interest row. All three boxes are bound to the same checked state.
	 */
	final InterestAdapter adapter;//外部类引用
	public CheckBox primaryCheck;// 左边单选框
    public CheckBox secondaryCheck;//中间单选框
    public CheckBox tertiaryCheck;//右边单选框
    
    public InterestViewHolder(InterestAdapter adapter) {
    	this.adapter = adapter;
    }
}//end public class InterestViewHolder

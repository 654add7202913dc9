package com.torletor.tyg.adapter;

/**
 * 实现对物料子列表的点击处理
 */
public interface MaterialItemClickCallback {
	/**
	 * 点击物料子列表的某条目后回调此接口
	 * @param materialPos 条目所属的物料类别的位置
	 * @param imagePos 条目在物料子列表内的位置
	 */
    void onSubItemClick(int materialPos, int imagePos);
}

/*
 * Loads one page of the photo management list. Gson turns the JSON array into PhotoBeans, which
 * are wrapped in a PhotoManageListBean. onSuccess merges the page into the activity's photos and
 * refreshes the grid adapter. A failure shows a toast.
 */
package com.torletor.app.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torletor.tyg.R;
import com.torletor.tyg.bean.PhotoBean;
import com.torletor.tyg.bean.PhotoManageListBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;

import java.util.ArrayList;

class PhotoListResponseCallback implements ResponseCallback {

	final PhotoManageActivity activity;
	
	PhotoListResponseCallback(PhotoManageActivity activity) {
		this.activity = activity;
	}
	@SuppressWarnings("unchecked")
	@Override
	public BaseObject parseResponse(String response) {
		Gson gson = new GsonBuilder().create();
		ArrayList<PhotoBean> lists = gson.fromJson(response, new PhotoListTypeToken(this).getType());
		PhotoManageListBean photoListBean = new PhotoManageListBean();
		photoListBean.setPhotoList(lists);
		return photoListBean;
	}

	@Override
	public void onSuccess(BaseObject object) {
		if (object instanceof PhotoManageListBean) {
			PhotoManageListBean photoListBean = (PhotoManageListBean)object;
			// Page 1 replaces the whole list, as after an upload resets the index. Later pages
			// append; for example, pageIndex 2 adds its photos after page 1's.
			if (activity.pageIndex == 1)
				activity.photos.clear();
			activity.photos.addAll(photoListBean.getPhotoList());
			// The adapter must be told after the shared list changes, or the grid keeps showing
			// stale items.
			activity.photoAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFailure(String response) {
		Toast.makeText(activity, R.string.load_photo_fail, Toast.LENGTH_LONG).show();
	}

}

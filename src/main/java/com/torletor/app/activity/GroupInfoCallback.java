/*
 * Fetches a group's details for a non-owner view: parseResponse decodes the whole body into a
 * GroupInfoBean with Gson, and onSuccess fills the text views and loads the avatar through the
 * application's shared image loader. Failures with a non-empty code are shown as mapped error
 * text.
 */
package com.torletor.app.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.torletor.tyg.R;
import com.torletor.tyg.TYGApplication;
import com.torletor.tyg.bean.GroupInfoBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.http.ErrorMessageMapper;
import com.torletor.tyg.net.ResponseCallback;

import java.lang.reflect.Type;

class GroupInfoCallback implements ResponseCallback
{
    final GroupInfoToCommonUserActivity activity;

    @Override
    public void onSuccess(BaseObject t)
    {
        // Gson may return null or the parse may yield another type, and in that case nothing is
        // shown.
        if(t instanceof GroupInfoBean)
        {
            GroupInfoBean group = (GroupInfoBean)t;
            activity.groupIdView.setText(group.getGroup_abstract());
            activity.groupNameView.setText(group.getGroup_name());
            activity.memberCountView.setText(group.getGroup_brisk());
            activity.createTimeView.setText(group.getGroup_user_number());
            activity.ownerView.setText(group.getUser_name());
            TYGApplication app = (TYGApplication)activity.getApplication();
            // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, which halves the
            // memory each decoded avatar takes.
            Bitmap.Config config = Bitmap.Config.RGB_565;
            // The same default drawable covers loading, an empty URI and a failed load. The image
            // is cached in memory and on disk and is not scaled.
            DisplayImageOptions options = new DisplayImageOptions.Builder().showStubImage(R.drawable.defalut).showImageForEmptyUri(R.drawable.defalut).showImageOnFail(R.drawable.defalut).cacheInMemory(true).cacheOnDisc(true).displayer(new SimpleBitmapDisplayer()).imageScaleType(ImageScaleType.NONE).bitmapConfig(config).build();
            app.getImageLoader().displayImage(group.getGroup_avatar(), activity.avatarView, options);
        }
    }

    @Override
    public void onFailure(String error)
    {
        // isEmpty treats both null and "" as empty, so a missing code shows no toast.
        if(!TextUtils.isEmpty(error))
            Toast.makeText(activity, ErrorMessageMapper.getErrorMessage(error), Toast.LENGTH_LONG).show();
    }

    @Override
    public BaseObject parseResponse(String responseText)
    {
        Gson gson = new GsonBuilder().create();
        Type type = new GroupInfoTypeToken(this).getType();
        return gson.fromJson(responseText, type);
    }

    GroupInfoCallback(GroupInfoToCommonUserActivity activity)
    {
        this.activity = activity;
    }
}

package com.torletor.tyg.config;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torletor.app.activity.TopicActivity;
import com.torletor.tyg.bean.GroupBean;

class GroupItemClickListener
  implements AdapterView.OnItemClickListener
{
  GroupItemClickListener(GroupListFragment paramGroupListFragment)
  {
      this.fragment = paramGroupListFragment;
  }

  final GroupListFragment fragment;
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    GroupBean localGroupBean = (GroupBean)paramAdapterView.getItemAtPosition(paramInt);
    Intent localIntent = new Intent(this.fragment.getActivity(), TopicActivity.class);
    localIntent.putExtra("group", localGroupBean);
    this.fragment.getActivity().startActivity(localIntent);
  }
}

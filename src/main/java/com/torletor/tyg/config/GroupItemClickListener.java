/*
 * Opens the topic screen for a tapped group. The item at the tapped position is cast to GroupBean
 * and passed as the "group" extra of an Intent, which is started from the activity of the owning
 * GroupListFragment.
 */
package com.torletor.tyg.config;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torletor.app.activity.TopicActivity;
import com.torletor.tyg.bean.GroupBean;

class GroupItemClickListener
  implements AdapterView.OnItemClickListener
{
  GroupItemClickListener(GroupListFragment fragment)
  {
      this.fragment = fragment;
  }

  final GroupListFragment fragment;
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    GroupBean group = (GroupBean)parent.getItemAtPosition(position);
    Intent intent = new Intent(this.fragment.getActivity(), TopicActivity.class);
    intent.putExtra("group", group);
    this.fragment.getActivity().startActivity(intent);
  }
}

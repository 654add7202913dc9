/*
 * Gson type token for ArrayList<GroupBean>. It lets GroupListFragment.parseResponse read a JSON
 * array together with its element type.
 */
package com.torletor.tyg.config;

import com.google.gson.reflect.TypeToken;
import com.torletor.tyg.bean.GroupBean;

import java.util.ArrayList;

class GroupListTypeToken extends TypeToken<ArrayList<GroupBean>>
{
  GroupListTypeToken(GroupListFragment fragment)
  {
      this.fragment = fragment;
  }

  final GroupListFragment fragment;
}

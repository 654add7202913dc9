/*
 * Gson type token for PersonInfoBean. ProfileCallback.parseResponse uses it to read the profile
 * JSON.
 */
package com.torletor.tyg.config;

import com.google.gson.reflect.TypeToken;
import com.torletor.tyg.bean.PersonInfoBean;

class PersonInfoTypeToken extends TypeToken<PersonInfoBean>
{
  PersonInfoTypeToken(ProfileCallback callback)
  {
      this.callback = callback;
  }

  final ProfileCallback callback;
}

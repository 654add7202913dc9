package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

/**
 * flag is set locally: true for a party in the open list, false for a closed one; a switch
 * tap keeps it in step.
 */
public class GroupActivitiesBean extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String party_id;
	private String party_name;
	private String user_id;
	private String user_name;
	private boolean flag;

	public GroupActivitiesBean() {
	}

	public GroupActivitiesBean(String party_id, String party_name, String user_id, String user_name, boolean flag) {
		this.party_id = party_id;
		this.party_name = party_name;
		this.user_id = user_id;
		this.user_name = user_name;
		this.flag = flag;
	}

	public String getParty_id() {
		return party_id;
	}

	public String getParty_name() {
		return party_name;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
}

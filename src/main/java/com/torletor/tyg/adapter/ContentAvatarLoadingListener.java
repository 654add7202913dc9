package com.torletor.tyg.adapter;

import android.widget.ImageView;

/**
 * Shows a loaded ChatContentAdapter avatar rounded, as ChatAvatarLoadingListener does for the chat list.
 */
class ContentAvatarLoadingListener extends ChatAvatarLoadingListener {

	ContentAvatarLoadingListener(ChatContentAdapter adapter, ImageView avatar) {
		super(adapter, avatar);
	}
}

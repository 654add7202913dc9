package com.torletor.app.activity;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import com.torletor.tyg.util2.EmojiUtils;

/**
 * 表情图标选择.
 *
 */
class EmojiItemClickListener implements AdapterView.OnItemClickListener {
    EmojiItemClickListener(GroupNoteActivity activity, Integer id[]) {
        this.activity = activity;
        emojiIds = id;
    }

    /**
     * 点击某个表情图标，将图标插入到输入框当前光标处.
     *
     * @param adapterview the adapterview
     * @param view        the view
     * @param position    the position
     * @param id          the id
     */
    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        int index = activity.contentEdit.getSelectionStart();
        Editable editable = activity.contentEdit.getEditableText();
        editable.insert(index, EmojiUtils.createEmojiSpan(activity, emojiIds[position]));
    }

    /**
     * 绑定的语录界面.
     */
    final GroupNoteActivity activity;

    /* 表情ID列表 */
    private final Integer emojiIds[];
}

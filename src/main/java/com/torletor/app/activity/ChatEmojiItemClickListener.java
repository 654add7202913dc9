/*
 * Turns a tap on a grid cell into an inline image in the chat input: the tapped position picks a
 * resource id from emojiIds, EmojiUtils turns it into a span, and the span goes in at the cursor.
 */
package com.torletor.app.activity;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import com.torletor.tyg.util2.EmojiUtils;

class ChatEmojiItemClickListener implements AdapterView.OnItemClickListener {
    final ChatContentActivity activity;
    /**
     * Looked up by adapter position, so its order must match the grid's items.
     */
    private final Integer[] emojiIds;

    ChatEmojiItemClickListener(ChatContentActivity activity, Integer[] emojiIds) {
        this.activity = activity;
        this.emojiIds = emojiIds;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int selectionStart = this.activity.inputEdit.getSelectionStart();
        Editable editable = this.activity.inputEdit.getEditableText();
        editable.insert(selectionStart, EmojiUtils.createEmojiSpan(this.activity, this.emojiIds[position]));
    }
}

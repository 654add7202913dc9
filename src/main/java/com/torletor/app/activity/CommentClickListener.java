/*
 * Handles taps on the comment screen by switching on the tapped view's id. It can close the
 * screen, toggle the font option grid, post the comment, hide the grid when the input is tapped,
 * or delete backward from the cursor. It works directly on the activity's package-visible fields.
 * Among them are the input, the grid, the keyboard manager, the reply target and the font
 * settings, which other listeners also write. Submitting builds a form request and disables the
 * submit button only when the request is actually started.
 */
package com.torletor.app.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.torletor.tyg.R;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class CommentClickListener implements View.OnClickListener {
    final CommentActivity activity;

    CommentClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int selectionStart;
        String editTxt;
        switch (v.getId()) {
            case R.id.txt_title:
                this.activity.finish();
                break;
            case R.id.btn_emoji:
                // The keyboard is hidden before the grid is toggled, so the grid never opens on
                // top of the soft keyboard.
                this.activity.inputManager.hideSoftInputFromWindow(
                        this.activity.commentInput.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                if (this.activity.colorGrid.getVisibility() == View.GONE) {
                    this.activity.colorGrid.setVisibility(View.VISIBLE);
                } else {
                    this.activity.colorGrid.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_submit_commment:
                // Only zero-length text is rejected: TextUtils.isEmpty checks length, so text made
                // only of spaces is still posted.
                if (TextUtils.isEmpty(this.activity.commentInput.getText()
                        .toString())) {
                    Toast.makeText(this.activity.getApplicationContext(),
                            "内容不能为空!", Toast.LENGTH_SHORT).show();
                } else {
                    List<NameValuePair> params = new ArrayList<NameValuePair>();
                    params.add(new BasicNameValuePair("nid",this.activity.newsId));
                    // CommentReplyItemClickListener sets replyUserId when a comment row is tapped,
                    // so this is the user being replied to.
                    params.add(new BasicNameValuePair("atUserId",this.activity.replyUserId));
                    params.add(new BasicNameValuePair("content",
                            this.activity.commentInput.getText().toString()));
                    // Color and size go out as decimal strings through string concatenation.
                    // FontOptionClickListener sets both values.
                    params.add(new BasicNameValuePair("font_color",
                            this.activity.fontColor + ""));
                    params.add(new BasicNameValuePair("font_size",
                            this.activity.fontSize + ""));
                    params.add(new BasicNameValuePair("comment_type",""));
                    String url = "http://api.social-app.example:8080/demoapi.php?apiName=comment&sID="
                            + this.activity.prefs.getString("sId", "");
                    RequestTask postTask = new RequestTask(this.activity,
                            url, new CommentPostCallback(this.activity),
                            params);
                    // The task is built first but executed only when the network is available.
                    // When offline, a toast is shown and nothing is sent.
                    if (NetworkUtils.isNetworkAvailable(this.activity)) {
                        postTask.execute(BaseObject.class);
                        // The button is disabled only after the request has been launched, so an
                        // offline attempt leaves it enabled for a retry.
                        this.activity.submitButton.setEnabled(false);
                    } else {
                        Toast.makeText(this.activity,
                                R.string.network_connection_error,
                                Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.txt_comment_input:
                this.activity.colorGrid.setVisibility(View.GONE);
                break;
            case R.id.img_delete:
                // delete emoji input
                selectionStart = this.activity.commentInput.getSelectionStart();
                // A cursor at position 0 has nothing before it, so nothing is deleted.
                if (selectionStart > 0) {
                    editTxt = this.activity.commentInput.getText()
                            .toString();
                    if (!TextUtils.isEmpty(editTxt)) {
                        // The text is cut at the cursor so that the bracket searches below only
                        // look before it. This makes editTxt.length() equal selectionStart.
                        editTxt = editTxt.substring(0, selectionStart);

                        String emojiString = "[emoji";

                        int startIndex = editTxt
                                .lastIndexOf("[");
                        int endIndex = editTxt
                                .lastIndexOf("]");
                        // An emoji token is removed whole only when its ']' sits right before the
                        // cursor. Example: for "hi[emoji3]" with the cursor at 10, startIndex is 2
                        // and endIndex is 9, so "[emoji3]" is deleted from 2 to 10. For "[x]",
                        // only the ']' goes.
                        if (startIndex != -1 && endIndex == selectionStart - 1) {
                            String subStr = (String) editTxt
                                    .subSequence(startIndex, selectionStart);
                            if (subStr.startsWith(emojiString)) {
                                this.activity.commentInput.getEditableText().delete(
                                        startIndex, selectionStart);
                            } else {
                                this.activity.commentInput.getEditableText().delete(
                                        selectionStart - 1, selectionStart);
                            }
                        } else {
                            // Because editTxt.length() equals selectionStart, this deletes exactly
                            // the one character before the cursor.
                            int subLen = editTxt.length() - 1;
                            this.activity.commentInput.getEditableText().delete(subLen,
                                    selectionStart);
                        }
                    }
                }
                break;
        }
    }
}

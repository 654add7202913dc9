/*
 * Handles taps in the font option grid. Positions 0 and 1 choose the font size, 18 or 25, and
 * exclude each other. Every later position chooses a color, read from the adapter item, and leaves
 * exactly one color flag set. The flags go back to the adapter for display, and both values are
 * saved to preferences after every tap.
 */
package com.torletor.app.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

@SuppressLint("NewApi") 
class FontOptionClickListener implements AdapterView.OnItemClickListener {
    final CommentActivity activity;

    FontOptionClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // the first two items pick the font size, the rest pick the font color
        if (position == 0) {
            this.activity.fontSize = 18;
            this.activity.selectedFlags[0] = true;
            this.activity.selectedFlags[1] = false;
        } else if (position == 1) {
            this.activity.fontSize = 25;
            this.activity.selectedFlags[1] = true;
            this.activity.selectedFlags[0] = false;
        } else {
            // The cast assumes the adapter returns a Long for every color position.
            this.activity.fontColor = (Long) this.activity.colorAdapter.getItem(position);

            // The loop starts at 2 so that the size flags stay as they were. Example: tapping
            // position 4 sets flag 4 and clears flags 2, 3, 5 and up.
            for (int i = 2; i < this.activity.selectedFlags.length; i++) {
                if (i == position) {
                    this.activity.selectedFlags[i] = true;
                } else {
                    this.activity.selectedFlags[i] = false;
                }
            }
        }
        this.activity.colorAdapter.setSelectedStates(this.activity.selectedFlags);
        // Both keys are written on every tap, even when only one value changed.
        this.activity.prefs.putInt("FONT_SIZE", this.activity.fontSize);
        this.activity.prefs.putLong("FONT_COLOR", this.activity.fontColor);
    }
}

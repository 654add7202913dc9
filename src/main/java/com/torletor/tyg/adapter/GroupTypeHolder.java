/*
 * Caches the name TextView of one GroupTypeAdapter row in the row's tag.
 */
package com.torletor.tyg.adapter;

import android.widget.TextView;

class GroupTypeHolder {
    TextView nameView;
    final GroupTypeAdapter adapter;

    GroupTypeHolder(GroupTypeAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Tapping a row in the interest list flips that row's primary check box and keeps the row's other
 * two boxes and the activity's checked list in step with it, then redraws the tag list.
 */
package com.torletor.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.torletor.tyg.adapter.InterestViewHolder;

class CheckItemClickListener
    implements AdapterView.OnItemClickListener
{
    final CreateGroupActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The row view must carry an InterestViewHolder as its tag, and activity.checked must
        // already hold an entry at this position, which CreateGroupHandler fills with one false
        // per interest.
        InterestViewHolder holder = (InterestViewHolder)view.getTag();
        holder.primaryCheck.setChecked(!holder.primaryCheck.isChecked());
        // Both of these read the new primary state, so after a tap the secondary and tertiary
        // boxes always show the opposite of the primary box.
        holder.secondaryCheck.setChecked(!holder.primaryCheck.isChecked());
        holder.tertiaryCheck.setChecked(!holder.primaryCheck.isChecked());
        activity.checked.set(position, holder.primaryCheck.isChecked());
        activity.tagAdapter.notifyDataSetChanged();
    }

    CheckItemClickListener(CreateGroupActivity activity)
    {
        this.activity = activity;
    }
}

/*
 * Lists group types as rows whose background shows each type's checked flag. select and deselect
 * set that flag on a bean, store the bean at a position and rebind. Neither touches other
 * positions, so several types can be checked at once.
 */
package com.torletor.tyg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torletor.tyg.R;
import com.torletor.tyg.bean.GroupTypeBean;

import java.util.List;

public class GroupTypeAdapter extends BaseAdapter {

    /**
     * Must not be null: getCount and getItem use it without a check.
     */
    private List<GroupTypeBean> types;
    private Context context;
    private LayoutInflater inflater;

    public GroupTypeAdapter(Context context, List<GroupTypeBean> types) {
        super();
        this.context = context;
        this.types = types;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupTypeHolder holder = null;
        // The bean is read first; only its checked flag and its name are used for the row.
        GroupTypeBean type = (GroupTypeBean) getItem(position);
        if (convertView == null) {
            holder = new GroupTypeHolder(this);
            convertView = inflater.inflate(R.layout.group_type_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.type);
            convertView.setTag(holder);
        } else {
            holder = (GroupTypeHolder) convertView.getTag();
        }
        // Both branches set a background, so a recycled row never keeps another type's highlight.
        if (type.isChecked()) {
            convertView.setBackgroundResource(R.drawable.create_btn_bg);
        } else {
            convertView.setBackgroundResource(R.drawable.look_btn_bg);
        }
        holder.nameView.setText(type.getTypeName());
        return convertView;
    }

    /**
     * 选中第position个
     */
    public void select(int position, GroupTypeBean type) {
        // Out-of-range positions are ignored and the given bean is left unchanged. Otherwise the
        // bean replaces whatever element was at that position, rather than only changing the flag
        // on the old element.
        if (position >= 0 && position < types.size()) {
            type.setChecked(true);
            types.set(position, type);
            notifyDataSetChanged();
        }
    }

    /**
     * 取消第position个的选中
     */
    public void deselect(int position, GroupTypeBean type) {
        // Same bounds rule as select, with the flag cleared instead of set.
        if (position >= 0 && position < types.size()) {
            type.setChecked(false);
            types.set(position, type);
            notifyDataSetChanged();
        }
    }

}

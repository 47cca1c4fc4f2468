/*
 * Fills each drawer row from the ObjectItem array handed to the constructor: the ArrayAdapter base
 * keeps the array and its count, and getView binds one item's icon and label into the layout id
 * stored here.
 */
package ir.zenrotra.arbaeen.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.zenrotra.arbaeen.R;

/**
 * Shows the drawer's ObjectItem rows in the given layout: the icon and its label.
 */
public class DrawerAdapter extends ArrayAdapter<ObjectItem> {

    int layoutResourceId;

    public DrawerAdapter(Context context, int layoutResourceId, ObjectItem[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row recycled by the ListView is rebound as it is; only when none is offered is the
        // layout inflated, unattached, because the ListView adds the row itself.
        View listItem = convertView;
        if (listItem == null) {
            listItem = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        ObjectItem item = getItem(position);
        ((ImageView) listItem.findViewById(R.id.imageViewIcon)).setImageResource(item.image);
        ((TextView) listItem.findViewById(R.id.textViewName)).setText(item.itemName);
        return listItem;
    }
}

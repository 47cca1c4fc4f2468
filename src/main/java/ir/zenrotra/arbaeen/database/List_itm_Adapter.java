/*
 * Shows each title of a List_itm list as one row of an Android list, inflating the list_item
 * layout and setting its title text in a typeface loaded from the app assets.
 */
package ir.zenrotra.arbaeen.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ir.zenrotra.arbaeen.R;

import java.util.List;

/**
 * فایل adapter لیست عنوان ها
 */
@SuppressLint("ViewHolder")
public class List_itm_Adapter extends ArrayAdapter<List_itm> {

	Context c;

	List<List_itm> items;
	Typeface broya;

	public List_itm_Adapter(Context con, List<List_itm> lists) {

		super(con, android.R.id.content, lists);
		this.c = con;
		items = lists;

		// The typeface is loaded once here and shared by every row, so getView never reads the
		// asset itself.
		broya= Typeface.createFromAsset(con.getAssets(), "sans.TTF");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View v = inflater.inflate(R.layout.list_item, null);

		// The position indexes the same list that was handed to the constructor.
		List_itm item = items.get(position);

		TextView itm_arabi = v.findViewById(R.id.itm_arabi);

		itm_arabi.setText(item.gettitle());
		itm_arabi.setTypeface(broya);

		return v;

	}

}

/*
 * Binds a list of Doa entries, each with an Arabic text and a Farsi translation, to cards in a
 * RecyclerView, and links each card to a point in the audio player held statically by
 * MainActivity. Tapping a card while that player exists and is not playing seeks to a fixed time
 * for that row and starts playback. It also records the row in MainActivity.PlayingItemPost and
 * redraws the list, so only that card takes the selected color. One of two hard-coded time tables
 * is used, depending on a preference read through Setting. Fonts, sizes and translation visibility
 * come from the "setting" SharedPreferences when each holder is created.
 */
package ir.zenrotra.arbaeen.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.zenrotra.arbaeen.MainActivity;
import ir.zenrotra.arbaeen.R;
import ir.zenrotra.arbaeen.utils.Setting;
import ir.zenrotra.arbaeen.utils.Utilities;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * فایل adapter متن دعا (عربی و فارسی)
 */
public class Rc_doaAdapter extends RecyclerView.Adapter<Rc_doaAdapter.ViewHolder> {

	/**
	 * Reads the saved preference that picks between the two time tables in gotowithposition.
	 */
	Setting setting = new Setting();
	Utilities u = new Utilities();
	/**
	 * Row order must match the case numbers in gotowithposition, since a row's position is what
	 * picks its seek time.
	 */
	private  List<Doa> mValues ;
	Context context;
	Vibrator vib;
	public Rc_doaAdapter(Context con, List<Doa> list_doa) {
		mValues =list_doa;
		context=con;
		vib=(Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.item, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		final Doa doa = mValues.get(position);


		holder.itm_arabi.setText(doa.getarabi());
		holder.itm_farsi.setText(doa.getfarsi());

		// Only the row whose position equals the shared PlayingItemPost gets the selected color;
		// every other row is reset to the default, so recycled cards do not keep an old highlight.
		if (MainActivity.PlayingItemPost == position)
		{
			holder.card.setCardBackgroundColor(context.getResources().getColor(R.color.selected));
		}
		else
		{
			holder.card.setCardBackgroundColor(Color.parseColor("#b9292d36"));
		}
		// The listener captures the position from this bind, and each rebind replaces it, so the
		// card seeks for the row it currently shows.
		holder.card.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Taps are ignored while audio is playing or before the player exists, so a jump
				// only happens from a player that is not playing.
				if (MainActivity.mp != null && MainActivity.mp.isPlaying() == false) {
					gotowithposition(position);
					MainActivity.PlayingItemPost = position;
					// Rebinds every row, so the old highlighted card reverts and the tapped one
					// takes the selected color.
					notifyDataSetChanged();
					Log.e("doa=> ",""+position);
				}
			}
		});


	}



	/**
	 * Ids are the row positions themselves, so they change if the list is reordered.
	 */
	@Override
	public long getItemId(int position) {
		return  position;
	}


	@Override
	public int getItemCount() {
		return mValues.size();
	}





	/**
	 * Holds the card and its two text views. Styling is applied once here from the saved settings,
	 * so later changes to them show only on holders created afterwards.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		public   final View mView;
		public   final TextView itm_arabi;
		public   final TextView itm_farsi;
		CardView card;
		public   ViewHolder(View view) {
			super(view);
			mView = view;
			card= view.findViewById(R.id.card);
			itm_arabi = view.findViewById(R.id.itm_arabi);
			itm_farsi = view.findViewById(R.id.itm_farsi);
			SharedPreferences sh=context.getSharedPreferences("setting", Context.MODE_PRIVATE);
			Typeface arabi=Typeface.createFromAsset(context.getAssets(), sh.getString("font_type", "Neirizi.ttf"));
			Typeface byekan=Typeface.createFromAsset(context.getAssets(), "sans.ttf");
			// Both sizes come from the same font_size key but with different defaults. A stored 12
			// gives Arabic 17 and Farsi 12, while no stored value gives Arabic 17 and Farsi 14.
			int arabiSize=sh.getInt("font_size", 12);
			arabiSize=arabiSize+5;
			int farsiSize=sh.getInt("font_size", 14);
			// A tarjome value of 1, which is also the default, shows the translation; any other
			// value removes it from the layout with GONE.
			int tar=sh.getInt("tarjome", 1);
			if(tar==1)
				itm_farsi.setVisibility(View.VISIBLE);
			else  itm_farsi.setVisibility(View.GONE);

			itm_arabi.setTypeface(arabi);
			itm_arabi.setTextSize(arabiSize);
			itm_farsi.setTypeface(byekan);
			itm_farsi.setTextSize(farsiSize);
		}


	}





	/**
	 * Seeks the shared player to the start time of the tapped row, starts it, then shows the pause
	 * icon. The time is picked by position 0 to 29 and by the value stored under KeyShared(0): 0
	 * uses the first table and 1 the second, so position 1 seeks to 02:54 or to 00:10. Any other
	 * stored value, or a position outside 0 to 29, skips the seek, and playback resumes from
	 * wherever it stood.
	 */
	public void gotowithposition(int position ) {


		switch (position)
		{
			case 0 :

				// The preference is read again in each test, and it defaults to 0 when nothing is
				// stored.
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("00:00"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("00:00"));
				break;

			case 1 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("02:54"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("00:10"));
				break;
			case 2 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("03:14"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("00:36"));
				break;
			case 3 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("03:44"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("01:30"));
				break;
			case 4 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("04:00"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("05:06"));
				break;
			case 5 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("04:22"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("05:25"));
				break;
			case 6 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("04:39"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("05:38"));
				break;
			case 7 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("05:02"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("05:58"));
				break;
			case 8 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("05:19"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("06:16"));
				break;
			case 9 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("05:32"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("07:51"));
				break;
			case 10 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("05:53"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("08:06"));
				break;
			case 11 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("06:04"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("08:16"));
				break;
			case 12 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("06:21"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("08:30"));
				break;
			case 13 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("06:38"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("09:47"));
				break;
			case 14 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("06:52"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("10:58"));
				break;
			case 15 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("07:12"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("11:17"));
				break;
			case 16 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("07:30"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("12:01"));
				break;
			case 17 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("07:44"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("12:15"));
				break;
			case 18 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("07:58"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("12:30"));
				break;
			case 19 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("08:18"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("13:37"));
				break;
			case 20 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("08:34"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("13:56"));
				break;
			case 21 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("08:54"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("16:18"));
				break;
			case 22 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("09:07"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("16:33"));
				break;
			case 23 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("09:17"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("17:50"));
				break;
			case 24 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("09:29"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("18:05"));
				break;
			case 25 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("09:46"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("18:27"));
				break;
			case 26 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("09:59"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("18:43"));
				break;
			case 27 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("10:14"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("19:02"));
				break;
			case 28 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("10:21"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("20:10"));
				break;
			case 29 :
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==0)
					MainActivity.mp.seekTo(tomill("10:27"));
				if(setting.ReadPreference(context,setting.KeyShared(0),0)==1)
					MainActivity.mp.seekTo(tomill("20:21"));
				break;

		}
		// Runs for every position, including those with no matching case.
		MainActivity.mp.start();
		// Keeps the shared play button showing the pause state now that audio is running.
		MainActivity.play.setImageResource(R.drawable.pause_circle);


	}


	/**
	 * Turns an MM:SS string into milliseconds: "02:54" gives 2*60+54 = 174 seconds, or 174000 ms.
	 * Minutes are read from the first two characters and seconds from everything after the colon,
	 * so minutes must be written with two digits. Besides returning the value, it also seeks the
	 * shared player there and starts it, so the caller's own seekTo repeats the same offset.
	 */
	private int tomill(String time){
		int minutes=Integer.parseInt(time.substring(0, 2));
		int seconds=Integer.parseInt(time.substring(3));
		long totalSeconds=(minutes*60)+seconds;
		// TimeUnit does the seconds-to-milliseconds scaling. The int cast holds any value
		// two-digit fields can yield, at most 99:99 giving 6039 seconds, or 6039000 ms.
		int millis=(int) TimeUnit.SECONDS.toMillis(totalSeconds);
		MainActivity.mp.seekTo(millis);
		MainActivity.mp.start();
		return millis;
	}



}

/*
 * Shows a popup list of country names taken from the caller's list and passes taps on rows to the
 * caller's listener. The constructor stores the inflater, list and context, then builds the
 * window; the adapter reads that same list on each call, and row positions match list indexes.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldetix.hasvirtuous.NameRegistry;
import com.weldetix.hasvirtuous.ResultCache;
import com.weldetix.hasvirtuous.ScoreStore;
import com.weldetix.hasvirtuous.StatusTracker;
import com.weldetix.hasvirtuous.TagProvider;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.CountryData.CountryList.Country;

import java.util.HashMap;
import java.util.List;

/**
 * 选择国家码的PopWindow
 */
public class SelectCodePopWindow<T> extends PopupWindow {

	private final static String TAG = "SelectcodePopWindow";
	private final Context context;
	private ListView listView;
	private SelectItemAdapter adapter;
	private final LayoutInflater inflater;
	private final List<T> items;
	/**
	 * Flags are never read.
	 */
	private int flags = 24861;

	public SelectCodePopWindow(Context context, List<T> items, OnItemClickListener onItemClickListener) {
		super(context);
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
		// Called last because initView needs the inflater, context and items set above.
		initView(onItemClickListener);
	}

	private void initView(OnItemClickListener onItemClickListener) {
		View rootView = inflater.inflate(AppUtils.getResourceId(context, "layout", "mysteriouslycourseode"), null);
		ScoreStore.getInstance().measureLength();

		setContentView(rootView);
		setFocusable(true);
		ResultCache.getInstance().describe();
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Transparent fill, so only the inflated layout is visible around the list.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        StatusTracker.getInstance().estimateLoad(new HashMap());
        listView = rootView.findViewById(AppUtils.getResourceId(context, "id", "select_listview"));
        NameRegistry.getInstance().getTotalFor(7458190);
        adapter = new SelectItemAdapter();
        // A null list gets no adapter, since getCount would throw on it; the list view then stays
        // empty.
        if(null != items) {
        	listView.setAdapter(adapter);
        	TagProvider.getInstance().computeScore("pointingphilosophers", 6639194, new HashMap(), 436201.0F);
        }

        // Set even when items is null; on a tap the listener receives the row position, which
        // indexes into items.
        listView.setOnItemClickListener(onItemClickListener);
	}

	private class SelectItemAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is simply its position, so row 3 has id 3.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Every item must be a Country whatever T is; any other type throws ClassCastException
			// here.
			Country country = (Country) items.get(position);

			ItemViewHolder viewHolder = null;
			// New rows are inflated once and keep their TextView in the view tag; recycled rows
			// reuse that holder and skip the lookup.
			if(null == convertView) {
				convertView = LayoutInflater.from(context).inflate(AppUtils.getResourceId(context, "layout", "golftemptedtem"), parent, false);
				viewHolder = new ItemViewHolder();
				viewHolder.nameText = convertView.findViewById(AppUtils.getResourceId(context, "id", "account_textview"));
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ItemViewHolder) convertView.getTag();
			}

			viewHolder.nameText.setText(country.getName());
			return convertView;
		}

		public class ItemViewHolder{
			TextView nameText;
		}

	}
}

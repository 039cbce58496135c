/*
 * Shows saved accounts in a focusable, content-sized popup and routes two kinds of tap. Row taps
 * go straight to the caller's OnItemClickListener on the ListView. Each row's delete view calls
 * back into the popup, which hands the stored items list to the delete callback, refreshes the
 * rows and closes. The constructor keeps the caller's list reference rather than a copy, so the
 * refresh shows whatever the callback removed.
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

import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.Links;
import com.weldetix.silentstandingdbtkc.satsqueezetener.ListCallback;

import java.util.List;

/**
 * Drop-down of the saved accounts under the account field of AccountLoginDialog. Each row shows an
 * account name (Links.getName) and a delete button. A row tap goes to the item-click listener;
 * a delete tap hands the row's position and the list to the delete listener, which removes the
 * entry, and the popup then closes.
 */
public class AccountPopup<T> extends PopupWindow {

	private final Context context;
	private final List<T> items;
	private final ListCallback deleteListener;
	private AccountAdapter adapter;

	public AccountPopup(Context context, List<T> items, OnItemClickListener onItemClickListener, ListCallback deleteListener) {
		super(context);
		this.context = context;
		this.items = items;
		this.deleteListener = deleteListener;
		// Inflated without a parent, so the layout root's size params are not applied; the
		// WRAP_CONTENT width and height set below decide the popup's size.
		View rootView = LayoutInflater.from(context).inflate(AppUtils.getResourceId(context, "layout", "mysteriouslycourseode"), null);
		setContentView(rootView);
		setFocusable(true);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A fully transparent background, so only the inflated layout's own look is seen.
		setBackgroundDrawable(new ColorDrawable(0x00000000));
		ListView listView = rootView.findViewById(AppUtils.getResourceId(context, "id", "select_listview"));
		adapter = new AccountAdapter();
		// With a null list no adapter is attached and the popup shows an empty list, since
		// getCount would otherwise call size() on null.
		if (null != items) {
			listView.setAdapter(adapter);
		}
		listView.setOnItemClickListener(onItemClickListener);
	}

	@SuppressWarnings("unchecked")
	private void deleteAt(int position) {
		if (deleteListener != null) {
			// The double cast has no effect at runtime and the list is passed as is; getView
			// already reads every row as a Links, so items must hold Links.
			deleteListener.onResult(position, (List<Links>) (List<?>) items);
		}
		adapter.notifyDataSetChanged();
		// Closes after every delete, even when no delete callback was given.
		dismiss();
	}

	private class AccountAdapter extends BaseAdapter {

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
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			Links account = (Links) items.get(position);
			ItemViewHolder viewHolder;
			if (null == convertView) {
				convertView = LayoutInflater.from(context).inflate(AppUtils.getResourceId(context, "layout", "sdk_account_item"), parent, false);
				viewHolder = new ItemViewHolder();
				viewHolder.nameText = convertView.findViewById(AppUtils.getResourceId(context, "id", "account_textview"));
				viewHolder.deleteView = convertView.findViewById(AppUtils.getResourceId(context, "id", "sdk_account_delete"));
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ItemViewHolder) convertView.getTag();
			}
			viewHolder.nameText.setText(account.getName());
			// Set again on every bind because convertView is recycled across positions; the new
			// listener captures this call's position.
			viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					deleteAt(position);
				}
			});
			return convertView;
		}

		class ItemViewHolder {
			TextView nameText;
			View deleteView;
		}
	}
}

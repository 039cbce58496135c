/*
 * Supplies one image view per list item and marks every position up to selectedPosition with one
 * drawable and all later positions with another. The layout, view id and drawables are looked up
 * by name at run time through AppUtils.getResourceId. A recycled row reuses the ViewHolder kept in
 * its view tag instead of searching its views again.
 */
package com.weldetix.silentstandingdbtkc.upholsteryinvitationapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;

import java.util.List;

public class ImageAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;
    /**
     * -1 means no position is marked; with 2, positions 0, 1 and 2 get the first drawable and the
     * rest get the second.
     */
    public int selectedPosition = -1;
    public ImageAdapter(Context context,List<String> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getCount() {
        // items must be non-null, since the count reads it directly.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no view to recycle, and its ImageView is cached
        // in the tag for later reuse.
        if (convertView == null){
            convertView = LayoutInflater.from(this.context)
                    .inflate(AppUtils.getResourceId(context,"layout","indulgentexpressedtem"),parent,false);
            holder = new ViewHolder();
            holder.image = convertView.findViewById(AppUtils.getResourceId(context,"id","zshmo_good_reputation_image"));
            convertView.setTag(holder);
        }else {
            holder  = (ViewHolder)convertView.getTag();
        }

        // The comparison is inclusive, and after changing selectedPosition the caller must call
        // notifyDataSetChanged for visible rows to redraw.
        if (position <= selectedPosition){
            holder.image.setImageResource(AppUtils.getResourceId(context, "drawable","nowhypocrisyhow"));
        }else {
            holder.image.setImageResource(AppUtils.getResourceId(context,"drawable","comicbishopside"));
        }

        return convertView;
    }

    public class ViewHolder{
        ImageView image;
    };
}

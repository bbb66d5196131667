/*
 * Looks up the icon and name views of one grid cell once, in the constructor, and exposes them as
 * public fields for the adapter to fill when binding.
 */
package com.pelnotra.equaliser.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.equaliser.R;

/** One cell of the other apps grid: the app's icon and its name. */
public class ServiceViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public TextView name;

    public ServiceViewHolder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.service_icon);
        name = (TextView) itemView.findViewById(R.id.service_name);
    }
}

package com.draritra.thodu.Utility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.draritra.thodu.R;

import java.util.List;

public class ListPopupWindowAdapter extends BaseAdapter {
    Context context;
    List<String> items;
    OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(String item);
    }

    public ListPopupWindowAdapter(Context context, List<String> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_popup_item, parent, false);
        }
        Textview text = convertView.findViewById(R.id.popup_item_text);
        text.setText(items.get(position));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(items.get(position));
            }
        });
        return convertView;
    }
}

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
    OnClickDeleteButtonListener listener;

    public interface OnClickDeleteButtonListener {
        void onClickDeleteButton(String position);
    }

    public ListPopupWindowAdapter(Context context, List<String> items, OnClickDeleteButtonListener listener) {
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
                listener.onClickDeleteButton(items.get(position));
            }
        });
        return convertView;
    }
}

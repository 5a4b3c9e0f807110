/*
 * Turns a list that mixes type headers and items into list rows. Header rows are plain text and
 * cannot be clicked. Item rows are checkable text whose tap opens the detail screen by the item's
 * name. The given list is copied into the adapter's own list, so later changes to it do not reach
 * the rows.
 */
package eu.prilelin.meineparty;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows are either a ChecklistObjectTypeEnum, shown as a header, or a ChecklistObject, shown with its
 * name and whether it is done.
 */
public class ChecklistItemAdapter extends ArrayAdapter<Object> {

    public ChecklistItemAdapter(Context context, ArrayList<ChecklistObject> checklistObjects) {
        super(context, 0, new ArrayList<Object>(checklistObjects));
    }

    @Override
    public int getViewTypeCount() {
        // There are two row layouts, so the recycled view handed to getView is always of the kind
        // its position needs.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The type follows isEnabled: 0 is a header TextView and 1 is an item CheckedTextView.
        // getView relies on this when it casts convertView.
        return isEnabled(position) ? 1 : 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes ListView ask isEnabled for each position instead of treating every
        // row as clickable.
        return false;
    }

    /** Header rows are not enabled, so neither a tap nor the context menu reaches them. */
    @Override
    public boolean isEnabled(int position) {
        return getItem(position) instanceof ChecklistObject;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = getItem(position);
        if (!isEnabled(position)) {
            TextView header = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.list_header, parent, false));
            // The header text is the enum's toString, which is its label.
            header.setText(item.toString());
            return header;
        }
        final ChecklistObject checklistObject = (ChecklistObject) item;
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
        row.setText(checklistObject.getName());
        // A null isDone counts as not done without an unboxing error.
        row.setChecked(Boolean.TRUE.equals(checklistObject.getDone()));
        // The listener sits on the row itself, so the row takes the tap. A recycled row gets a new
        // listener for its current item each time.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen looks the item up by name, so of two items with the same name
                // it always opens the first.
                startIntent(checklistObject.getName());
            }
        });
        return row;
    }

    /** Opens the detail screen for the item of that name. */
    public void startIntent(String name) {
        Intent intent = new Intent(getContext(), DetailChecklistObjectActivity.class);
        intent.putExtra(DetailChecklistObjectActivity.NAME, name);
        getContext().startActivity(intent);
    }
}

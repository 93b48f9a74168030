/*
 * Binds dictionary rows from a Cursor into a RecyclerView list. onBindViewHolder turns the Cursor
 * for each row into a CursorModel and fills the word and type texts. Taps on a row's ll_main go to
 * the MyClickListener given at construction, together with that row's id.
 */
package com.jaldafen.sarthdict.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldafen.sarthdict.R;
import com.jaldafen.sarthdict.helper.FontsUtil;
import com.jaldafen.sarthdict.model.CursorModel;

public class MyListCursorAdapter extends CursorRecyclerViewAdapter<MyListCursorAdapter.ViewHolder>{

    /**
     * Callback for row taps; it receives the tapped view and the model's id as a String.
     */
    public static interface MyClickListener {
        public void onItemClick(View v,String id);
    }
    MyClickListener myClickListener;

    Context mContext;

    /**
     * clickListener must be non-null, since each row tap calls it directly.
     */
    public MyListCursorAdapter(Context context, Cursor cursor, MyClickListener clickListener){
        super(context,cursor);
        mContext=context;
        myClickListener=clickListener;
    }

    /**
     * Holds the three views found once per inflated row, so binding does not search the layout
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitle;
        public TextView mType;
        LinearLayout ll_main;


        public ViewHolder(View v) {
            super(v);
            mTitle = v.findViewById(R.id.tvTitle);
            mType = v.findViewById(R.id.tvType);
            ll_main=v.findViewById(R.id.ll_main);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyListCursorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false);
        // apply the font to the item's views
        FontsUtil.overrideFontsPopins(mContext,v,"shruti.ttf");
        return new MyListCursorAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyListCursorAdapter.ViewHolder viewHolder, final Cursor cursor) {
        // The click listener below captures this model rather than reading the cursor at tap time,
        // so the id it sends is the one bound to this row.
        final CursorModel myListItem = CursorModel.fromCursor(cursor);
        viewHolder.mTitle.setText(myListItem.getWord());
        // For a type of "noun" the text is type_title, a space, then noun. A null type leaves just
        // the label rather than appending the word null.
        if (myListItem.getType()!=null){
            viewHolder.mType.setText(mContext.getString(R.string.type_title)+" "+myListItem.getType());
        }else {
            viewHolder.mType.setText(mContext.getString(R.string.type_title));
        }

        // A new listener is set on each bind, replacing the one left by whichever row this holder
        // showed before.
        viewHolder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myClickListener.onItemClick(view,myListItem.getId());
            }
        });
    }
}

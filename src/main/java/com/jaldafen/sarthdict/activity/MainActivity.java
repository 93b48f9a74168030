/*
 * Shows a searchable word list from the dictionary database: a read-only database opened in
 * onCreate backs a RecyclerView through a cursor adapter. Each edit of the search box, after the
 * Gujarati key watcher has converted it, runs a new prefix query and swaps the adapter's cursor.
 * Tapping a row fetches that word again by id and shows its meaning in a dialog, and the menu
 * starts the contact and rate screens.
 */
package com.jaldafen.sarthdict.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.jaldafen.sarthdict.R;
import com.jaldafen.sarthdict.adapter.MyListCursorAdapter;
import com.jaldafen.sarthdict.helper.DBHelper;
import com.jaldafen.sarthdict.helper.GujaratiEditBoxSupport;
import com.jaldafen.sarthdict.model.CursorModel;

public class MainActivity extends BaseActivity implements MyListCursorAdapter.MyClickListener {
    /**
     * Shared by the list query and the by-id lookup; opened once in onCreate, before either can
     * run.
     */
    SQLiteDatabase db;
    EditText etSearch;
    MyListCursorAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        db = new DBHelper(mContext).getReadableDatabase();
        RecyclerView rvWords = findViewById(R.id.rvWords);
        rvWords.setLayoutManager(new LinearLayoutManager(mContext));
        // An empty prefix becomes the pattern "%", so the list starts with every word.
        adapter = new MyListCursorAdapter(mContext, searchWords(""), this);
        rvWords.setAdapter(adapter);
        etSearch = findViewById(R.id.etSearch);
        // Added before the search watcher so that typed keys are converted before the query reads
        // the box.
        etSearch.addTextChangedListener(new GujaratiEditBoxSupport(etSearch));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The Gujarati watcher replaces the whole text within this change, so the box is
                // read rather than s.
                adapter.changeCursor(searchWords(etSearch.getText().toString()));
            }
        });
    }

    /** The words that begin with the given text, all words when it is empty. */
    private Cursor searchWords(String text) {
        // Prefix match: the text gets a trailing % for LIKE, e.g. "કમ" gives "કમ%", which matches
        // કમલ, and rows come back sorted by word. The adapter closes the previous cursor when this
        // one replaces it.
        return db.query(DBHelper.TABLE_NAME, DBHelper.ALL_KEYS, DBHelper.KEY_WORD + " LIKE ?",
                new String[]{text + "%"}, null, null, DBHelper.KEY_WORD);
    }

    @Override
    public void onItemClick(View v, String id) {
        // The id comes from a listed row, so one row is expected; the cursor is closed once that
        // row is copied into the model.
        Cursor cursor = db.query(DBHelper.TABLE_NAME, DBHelper.ALL_KEYS, DBHelper.KEY_ID + " = ?",
                new String[]{id}, null, null, null);
        cursor.moveToFirst();
        CursorModel word = CursorModel.fromCursor(cursor);
        cursor.close();
        new AlertDialog.Builder(mContext)
                .setTitle(word.getWord())
                .setMessage(word.getMeaning())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_contact:
                startActivity(new Intent(mContext, ContactActivity.class));
                return true;
            case R.id.menu_rate:
                startActivity(new Intent(mContext, RateUsActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

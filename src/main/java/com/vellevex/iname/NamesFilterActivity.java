/*
 * Shows the names from a single shared NamesRepo in a list and narrows the list as the user types
 * in the filter box, replacing the adapter on every change. Tapping a row starts NameInfoActivity
 * with that row's text as its "name" extra. The static instance field points at the live list
 * screen so that other screens can clear its filter through tryToCleanFilter. The repo is built on
 * the first showNames call and then kept for the rest of the process.
 */
package com.vellevex.iname;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

public class NamesFilterActivity extends Activity {
	static NamesRepo namesRepo;
	static NamesFilterActivity instance;
	EditText etNameFilter;
	ListView lvMainNamesList;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        init();
    }

	@Override
	protected void onDestroy() {
		// The check means a screen that is destroyed later than a newer one does not drop the
		// newer screen's reference.
		if(instance == this){
			instance = null;
		}
		
		super.onDestroy();
	}
	
	private void init(){
		setContentView(R.layout.namesfilter);
		etNameFilter = (EditText)findViewById(R.id.etNameFilter);
		lvMainNamesList = (ListView)findViewById(R.id.lvMainNamesList);
		// This is set only after both views are found, so tryToCleanFilter never reaches a null
		// etNameFilter.
		instance = this;
		
		// The full list is shown once before the watcher is attached, because an empty filter
		// matches every name.
		showNames("");
		
		// Each change of the filter lists the names that start with it
		etNameFilter.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				// setText("") from tryToCleanFilter also runs this, and so it lists every name
				// again.
				showNames(s.toString());
			}
			
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		
		lvMainNamesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(NamesFilterActivity.this, NameInfoActivity.class);
				intent.putExtra("name", (String)parent.getItemAtPosition(position));
				startActivity(intent);
			}
		});
	}
	
	private void showNames(String filter){
		// The activity goes to the repo only on the first call, and a new adapter is built on each
		// change.
		lvMainNamesList.setAdapter(new ArrayAdapter<String>(this, R.layout.simplerow, getNamesRepo(this).getNames(filter)));
	}
	
	/**
	 * One NamesRepo for the app, made on the first call, since it loads every row.
	 */
	public static NamesRepo getNamesRepo(Activity activity){
		if(namesRepo == null){
			// Only the first caller's activity builds the repo, and later callers' activities are
			// ignored.
			namesRepo = new NamesRepo(activity);
		}
		
		return namesRepo;
	}
	
	// Empties the list screen's filter, so that the whole list shows again; does nothing without
	// that screen.
	public static void tryToCleanFilter(){
		if(instance != null){
			instance.etNameFilter.setText("");
		}
	}
}

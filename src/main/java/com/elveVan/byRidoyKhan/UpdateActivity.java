package com.elveVan.byRidoyKhan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The screen that MainActivity's expiry check opens: it asks the user to update. */
public class UpdateActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.update);
	}
}

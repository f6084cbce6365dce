/*
 * Starts website1 or website2 with an explicit intent when the matching button is clicked, and
 * never finishes itself, so the home screen stays below them.
 */
package com.pelnenex.tegy24;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Home screen: one button for each of the two style screens.
 */
public class MainActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, or both lookups below return null.
		setContentView(R.layout.main);
		findViewById(R.id.website1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), website1.class));
			}
		});
		findViewById(R.id.website2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), website2.class));
			}
		});
	}
}

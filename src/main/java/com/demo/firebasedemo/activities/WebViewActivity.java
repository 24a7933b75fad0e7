/*
 * Shows a fixed privacy policy page in a WebView under a toolbar titled from the privacy_policy
 * string, with Up enabled; any options item, including Up, finishes the activity.
 */
package com.demo.firebasedemo.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.swastik.jainstavan.videostatus.R;

import java.util.Objects;

public class WebViewActivity extends AppCompatActivity {

	public String url;
	public WebView webView;
	public Toolbar toolbar;
	public TextView txtTitle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		this.url = "http://media.example/jain_stavan_video_status/privacy_policy.html";
		this.webView = findViewById(R.id.webView1);
		this.toolbar = findViewById(R.id.toolbar);
		this.txtTitle = findViewById(R.id.txtToolBarTitle);
		setSupportActionBar(this.toolbar);
		this.txtTitle.setText(getString(R.string.privacy_policy));
		// requireNonNull throws if setSupportActionBar left no action bar; the next line relies on
		// that check.
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		this.webView.setVisibility(View.VISIBLE);
		this.webView.loadUrl(this.url);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		finish();
		return super.onOptionsItemSelected(menuItem);
	}
}

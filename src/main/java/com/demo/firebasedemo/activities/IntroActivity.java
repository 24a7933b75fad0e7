package com.demo.firebasedemo.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The intro after sign-in: it goes straight on to the video list and leaves the back stack.
 */
public class IntroActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, VideoListActivity.class));
        finish();
    }
}

/*
 * Shows a screen with one button that opens a Play Store details page for the package id passed in
 * the launching intent's "change" extra.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.polyart;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.R;

public class AppRemoveActivity extends Activity {
    String change="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_app_remove);
        // The extra is read once at creation, and the click listener uses this stored value.
        change=getIntent().getExtras().getString("change");
        Button button = findViewById(R.id.button_remove);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id is appended as it is after "id=", so an extra of "a.b" builds
                // ".../details?id=a.b". The link opens in whatever app handles ACTION_VIEW.
                String link = "https://play.google.com/store/apps/details?id="+change;
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                startActivity(myIntent);

            }
        });


    }
}

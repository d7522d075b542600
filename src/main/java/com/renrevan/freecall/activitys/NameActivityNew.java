/*
 * Reads a name and refuses an empty one with a toast. Otherwise it stores the name through
 * SessionApp.setKeyNames and opens AgeActivityNew.
 */
package com.renrevan.freecall.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renrevan.freecall.R;
import com.renrevan.freecall.data.SessionApp;

/**
 * First step of the call flow for a first-time user: keeps the name and goes on to the age.
 */
public class NameActivityNew extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name);
        EditText edtName = findViewById(R.id.edtName);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a name of only spaces count as empty, and keeps outer spaces out
                // of the stored name.
                String name = edtName.getText().toString().trim();
                if (name.isEmpty()) {
                    Toast.makeText(NameActivityNew.this, "Enter your name", Toast.LENGTH_SHORT).show();
                } else {
                    SessionApp.getDatabaseInstance().setKeyNames(name);
                    startActivity(new Intent(NameActivityNew.this, AgeActivityNew.class));
                    // Finishing removes this screen from the back stack, so back from the age step
                    // does not return here.
                    finish();
                }
            }
        });
    }
}

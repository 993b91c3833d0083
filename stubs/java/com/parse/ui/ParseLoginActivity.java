// Stand-in for ParseUI's login screen: signs in through the Parse SDK with a username and
// password and returns RESULT_OK with the extras it was started with; back gives RESULT_CANCELED.
package com.parse.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

public class ParseLoginActivity extends Activity {
    public static final String EXTRA_LOGON_AUTO = "com.parse.ui.ParseLoginActivity.EXTRA_LOGON_AUTO";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parse_login);
        findViewById(R.id.parse_login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = ((EditText) findViewById(R.id.login_username_input)).getText().toString();
                String password = ((EditText) findViewById(R.id.login_password_input)).getText().toString();
                // Only username and password sign-in is offered, unlike the real ParseUI screen,
                // which also has sign-up, Facebook and password help.
                ParseUser.logInInBackground(username, password, new LogInCallback() {
                    @Override
                    public void done(ParseUser user, ParseException e) {
                        if (user == null) {
                            Toast.makeText(ParseLoginActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            setResult(RESULT_OK, getIntent());
                            finish();
                        }
                    }
                });
            }
        });
    }
}

/*
 * Shows the current Parse user's email and name, with one button whose label switches between
 * login and logout. onCreate finds the views and gives the button its listener. onStart reads the
 * current user again every time the screen shows. When an activity launched from here returns
 * RESULT_OK, this screen reports RESULT_OK to its own caller, shows a toast with the user's name
 * and finishes.
 */
package com.evrolor.speech;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.parse.ParseUser;

public class SampleProfileActivity extends Activity {
  static String TAG = "SampleProfileActivity";
  private TextView titleView;
  private TextView emailView;
  private TextView nameView;
  private Button loginButton;
  ParseUser currentUser;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_profile);

    titleView = (TextView) findViewById(R.id.profile_title);
    emailView = (TextView) findViewById(R.id.profile_email);
    nameView = (TextView) findViewById(R.id.profile_name);
    loginButton = (Button) findViewById(R.id.login_or_logout_button);
    titleView.setText(R.string.profile_title_logged_in);

    loginButton.setOnClickListener(new LoginButtonClickListener(this));
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Read on each start rather than once, so a login or logout made elsewhere shows on return.
    currentUser = ParseUser.getCurrentUser();

    if (currentUser != null) {
      titleView.setText(R.string.profile_title_logged_in);
      emailView.setText(currentUser.getEmail());

      String fullName = currentUser.getString("name");
      // An absent name leaves the previous text in place.
      if (fullName != null) {
        nameView.setText(fullName);
      }

      loginButton.setText(R.string.profile_logout_button_label);
    } else {
      showLoggedOutState();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    Log.d("ParseLogon", "onActRslt " + requestCode + " " + resultCode);

    // Any other result code leaves this screen open.
    if (resultCode == RESULT_OK) {
      setResult(RESULT_OK);
      currentUser = ParseUser.getCurrentUser();
      Toast.makeText(this, currentUser.getString("name") + " has logged in", Toast.LENGTH_LONG).show();
      this.finish();
    }
  }

  /**
   * Goes on without a signed-in user, so the button logs in next.
   */
  final void skipLogin() {
    currentUser = null;
  }

  final void showLoggedOutState() {
    titleView.setText(R.string.profile_title_logged_out);
    emailView.setText("");
    nameView.setText("");
    loginButton.setText(R.string.profile_login_button_label);
  }
}

/*
 * Signs in a user, or signs one up, launches whatever activity the manifest marks as launcher,
 * prints the screen's visible texts and renders the window into a PNG. The credentials come from
 * system properties. The screenshot first waits for HomeActivity to report items and then for the
 * grid's pictures. A picture timeout only prints a note, so the PNG is still written.
 */
package com.evrolor.speech;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.parse.ParseException;
import com.parse.ParseUser;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the manifest's launcher activity signed in as the user
 * given with -Duser (signed up if new) and prints the texts of the screen; target/home.png shows it
 * once the grid's pictures are in (30 s at most), on a 480x800 screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class StartApp {
    private static void print(View view) {
        // A hidden view skips its children too, so a hidden subtree prints nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Walks the children depth first in their drawing order, so the printed texts follow the
        // layout tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** True once every grid cell on screen whose item has a picture shows it. */
    private static boolean picturesShown(GridView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Grid children are only the cells on screen, so cell i shows adapter position
            // firstVisible + i; a cell whose item has no URL counts as done.
            if (HomeActivity.getPicUrl(grid.getFirstVisiblePosition() + i) != null
                    && ((ImageView) grid.getChildAt(i).findViewById(R.id.image)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void start() throws Exception {
        // Defaults to demo / secret1 when -Duser or -Dpassword is absent.
        String name = System.getProperty("user", "demo");
        String password = System.getProperty("password", "secret1");
        // Any ParseException from logIn, not only an unknown name, leads to the sign-up attempt.
        try {
            ParseUser.logIn(name, password);
        } catch (ParseException e) {
            ParseUser user = new ParseUser();
            user.setUsername(name);
            user.setPassword(password);
            // The sign-up needs an email, so one is made from the name.
            user.setEmail(name + "@example.com");
            user.signUp();
        }
        // Restricted to this app's package so that only its own launcher activity matches; get(0)
        // below throws if there is none.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class))
                .setup().get();
        // Unlike the picture wait, a timeout here is not caught and ends the run.
        LocalServer.waitFor(20, () -> HomeActivity.minItemCount > 0);
        View screen = activity.getWindow().getDecorView();
        System.out.println(launcher.activityInfo.name + " signed in as " + ParseUser.getCurrentUser().getUsername() + ":");
        print(screen);
        try {
            LocalServer.waitFor(30, () -> picturesShown((GridView) activity.findViewById(R.id.grid)));
        } catch (AssertionError e) {
            System.out.println("  (not every picture came within 30 s)");
        }
        // Lets Picasso's fade-in end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // 480x800 pixels match the configured mdpi screen, where one dp is one pixel.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target must already exist there.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

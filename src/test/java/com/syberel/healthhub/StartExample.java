/*
 * Runs one cold start under Robolectric. After TestSupport.servers() resets the backend and the
 * app's statics, the launcher is built, and the first intent it starts that names a component
 * gives the next screen, which is then built with that intent. The main looper runs twice around a
 * one-second pause before the screen's visible text is printed and its decor view is drawn to a
 * PNG.
 */
package com.syberel.healthhub;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syberel.healthhub.Activities.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start: does the phone's part (the clinics' servers stand-in, the content providers the
 * manifest declares), launches the launcher activity, and prints the screen the app moves to,
 * what it shows, and a picture of it in target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    @Test
    public void start() throws IOException {
        // servers() itself builds one launcher activity and then clears the queue of started
        // intents, so the intent read below comes only from the launcher built on the next line.
        TestSupport.servers();
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = TestSupport.nextStartedActivity(splash);
        Class<? extends Activity> screen = loadActivity(next.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(screen, next).setup().get();
        // A waitFor condition that always holds idles the main looper once and returns; the sleep
        // gives network replies time to arrive, so the second idle delivers them.
        TestSupport.waitFor(() -> true);
        try {
            Thread.sleep(1000);
        } catch (InterruptedException ignored) {
        }
        TestSupport.waitFor(() -> true);

        System.out.println("The app moved to " + screen.getSimpleName() + ". It shows:");
        printTexts(shown.getWindow().getDecorView());
        View root = shown.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this needs setup() to have laid the
        // window out.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadActivity(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

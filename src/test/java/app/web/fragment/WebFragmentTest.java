package app.web.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web page fragment that is not lazy: it loads the address it is given as soon as it is shown. */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {
    @Test
    public void showingTheFragmentLoadsItsAddress() {
        Bundle args = new Bundle();
        args.putString("url", "https://example.com/page");
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals("https://example.com/page", shadowOf(fragment.webView).getLastLoadedUrl());
    }
}

/*
 * Reads the launcher intent from the package manager, builds that activity and prints its view
 * tree. Then it handles each comma-separated tap in turn. After a click it checks for a started
 * service first, then a started activity; only if neither was started does it print the screen
 * again. show walks the tree, and drawable names images for it.
 */
package com.drataro.android.FoxandStork;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (not a test): Robolectric is the phone. Opens the manifest's launcher activity, prints its
 * screen, then taps the buttons named in -Dtaps (id names, in order) and prints what each tap brings.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Activity activity = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// An unset property splits to one empty string, so the skip below turns it into no taps;
		// it also drops blanks such as the middle of "a,,b".
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (tap.isEmpty()) continue;
			System.out.println("\n> tap " + tap);
			// The name is looked up as an id resource in the app's package; the result of open
			// below is not kept, so later taps still search the launcher activity.
			activity.findViewById(app.getResources().getIdentifier(tap, "id", app.getPackageName())).performClick();
			Intent service = shadowOf(activity).getNextStartedService();
			Intent opened = shadowOf(activity).getNextStartedActivity();
			if (service != null) speak(service);
			else if (opened != null) open(opened);
			else show(activity.findViewById(android.R.id.content), "");
		}
	}

	private static Activity open(Intent intent) throws Exception {
		// asSubclass throws ClassCastException if the intent's component is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup drives the activity through create, start, resume and visible before its views are
		// printed.
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		System.out.println("== " + type.getSimpleName());
		show(activity.findViewById(android.R.id.content), "");
		return activity;
	}

	// Plays the phone's speech engine: US English installed, then onInit(SUCCESS).
	private static void speak(Intent intent) throws Exception {
		System.out.println("== " + intent.getComponent().getShortClassName() + " started");
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent).create().startCommand(0, 1);
		// The last instance is the engine the service just built in onCreate or onStartCommand.
		ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
		for (String line : tts.getSpokenTextList()) System.out.println("  spoken: " + line);
		// The latest toast is kept across taps, so a toast from an earlier tap can print again
		// here.
		if (ShadowToast.getTextOfLatestToast() != null) System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
	}

	private static void show(View view, String indent) {
		// Views without an id (NO_ID is -1) print their class name. For example, the backgrd view
		// prints "backgrd", while an unnamed LinearLayout prints "LinearLayout".
		String line = indent + (view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName());
		// TextViews skip the background so buttons print their label rather than their frame.
		if (view.getBackground() != null && !(view instanceof TextView)) line += " [background " + drawable(view, view.getBackground()) + "]";
		if (view instanceof ImageView) line += " [image " + drawable(view, ((ImageView) view).getDrawable()) + "]";
		if (view instanceof TextView) line += ": " + ((TextView) view).getText() + (view.isEnabled() ? "" : " (disabled)");
		System.out.println(line);
		if (view instanceof ViewGroup) {
			// Depth-first, each level indented two more spaces than its parent.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) show(((ViewGroup) view).getChildAt(i), indent + "  ");
		}
	}

	private static String drawable(View view, Drawable drawable) {
		int id = shadowOf(drawable).getCreatedFromResId();
		// The id is 0 for drawables not loaded from a resource, such as a color background; those
		// print their class name instead.
		return id > 0 ? view.getResources().getResourceEntryName(id) : drawable.getClass().getSimpleName();
	}
}

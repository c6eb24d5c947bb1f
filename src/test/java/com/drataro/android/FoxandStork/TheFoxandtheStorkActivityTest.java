/*
 * Robolectric tests of the main story screen check the first page, paging and how the current page
 * survives a rotation and a second launch. They also cover the speech service path and the
 * settings pictures. Each activity is built through setup, and speech is driven by hand through
 * the service and its engine's init listener.
 */
package com.drataro.android.FoxandStork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.AdView;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TheFoxandtheStorkActivityTest {
	private static TheFoxandtheStorkActivity launch() {
		return Robolectric.buildActivity(TheFoxandtheStorkActivity.class).setup().get();
	}

	private static String line(TheFoxandtheStorkActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the resource id the backgrd background was inflated from, or 0 if it did not come
	 * from a resource.
	 */
	private static int background(TheFoxandtheStorkActivity activity) {
		return shadowOf(activity.findViewById(R.id.backgrd).getBackground()).getCreatedFromResId();
	}

	@Test
	public void firstLaunchShowsPageOneAndTheAdBanner() {
		TheFoxandtheStorkActivity activity = launch();
		assertEquals("The Fox and the Stork", line(activity, R.id.txtView01));
		assertEquals("The fox wanted to play a joke on his friend.", line(activity, R.id.txtView04));
		assertEquals("", line(activity, R.id.txtView05));
		assertEquals(R.drawable.img01, background(activity));
		assertFalse(activity.befBtn.isEnabled());
		// The banner is expected as the first child of advLinear once setup finishes.
		assertTrue(((ViewGroup) activity.findViewById(R.id.advLinear)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void nextAndPreviousTurnThePageKeptInTheTable() {
		ActivityController<TheFoxandtheStorkActivity> first = Robolectric.buildActivity(TheFoxandtheStorkActivity.class).setup();
		// Three clicks from page one reach page four, the last, so next is disabled below.
		for (int i = 0; i < 3; i++) first.get().nextBtn.performClick();
		assertEquals("Because his food was in a very long necked vase.", line(first.get(), R.id.txtView01));
		assertEquals("Because the stork was only giving him back what the fox gave the stork.", line(first.get(), R.id.txtView06));
		assertFalse(first.get().nextBtn.isEnabled());
		RuntimeEnvironment.setQualifiers("land");
		// Rotating to landscape recreates the activity; the unchanged title shows the page is
		// restored, not reset to one.
		first.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
		assertEquals("Because his food was in a very long necked vase.", line(first.get(), R.id.txtView01));

		TheFoxandtheStorkActivity again = launch();
		// A second launch while the first is still alive opens on page four, img04.
		assertEquals(R.drawable.img04, background(again));
		again.befBtn.performClick();
		assertEquals("Do you why?", line(again, R.id.txtView06));
		assertEquals(R.drawable.img03, background(again));
		assertTrue(again.nextBtn.isEnabled());

		first.get().finish();
		first.destroy();
		// Once the first activity is finished and destroyed, a fresh launch is back on page one.
		assertEquals("The Fox and the Stork", line(launch(), R.id.txtView01));
	}

	/**
	 * Clicking speak must start FoxTextSpeechService; the service is then created and started with
	 * startId 1. onInit is fired with the given status, and the engine's shadow is returned for
	 * reading what was spoken.
	 */
	private static ShadowTextToSpeech speak(TheFoxandtheStorkActivity activity, int status) {
		activity.speakBtn.performClick();
		Intent intent = shadowOf(activity).getNextStartedService();
		assertEquals(FoxTextSpeechService.class.getName(), intent.getComponent().getClassName());
		Robolectric.buildService(FoxTextSpeechService.class, intent).create().startCommand(0, 1);
		ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		tts.getOnInitListener().onInit(status);
		return tts;
	}

	@Test
	public void speakReadsTheStoredPageInUsEnglish() {
		TheFoxandtheStorkActivity activity = launch();
		// Must precede speak so the US English check made in onInit finds the language.
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		assertEquals("The Fox and the Stork", speak(activity, TextToSpeech.SUCCESS).getSpokenTextList().get(0));
		activity.nextBtn.performClick();
		// Page two is spoken as four utterances, one per text line and in order.
		assertEquals(Arrays.asList("So he put very delicious big fish on a very low plate.",
				"As you all know, the stork has a very long big nose, and couldn't pick up her dinner from her plate.",
				"So she was very hungry.", "As the fox at this very funny."), speak(activity, TextToSpeech.SUCCESS).getSpokenTextList());
	}

	@Test
	public void speakWithoutUsEnglishOrEngineSaysNothing() {
		TheFoxandtheStorkActivity activity = launch();
		// Without US English nothing is spoken and a toast is shown instead.
		assertTrue(speak(activity, TextToSpeech.SUCCESS).getSpokenTextList().isEmpty());
		assertEquals("음성 안내를 위한 언어가 준비되지 않았습니다.", ShadowToast.getTextOfLatestToast());

		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		assertTrue(speak(activity, TextToSpeech.ERROR).getSpokenTextList().isEmpty());
		// Index 1 is the second entry logged under tag "sjae" in this test.
		assertEquals("Could not initialize TextToSpeech.", ShadowLog.getLogsForTag("sjae").get(1).msg);
	}

	@Test
	public void settingShowsTheNineGuidePictures() {
		TheFoxandtheStorkActivity activity = launch();
		activity.settBtn.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(SettActivity.class.getName(), intent.getComponent().getClassName());
		View scroll = Robolectric.buildActivity(SettActivity.class, intent).setup().get().findViewById(R.id.imageViewHorizontalScroll);
		// The scroll view's single child holds the pictures.
		ViewGroup pictures = (ViewGroup) ((ViewGroup) scroll).getChildAt(0);
		assertEquals(9, pictures.getChildCount());
		// The first picture is tts_01 and the ninth is tts_09.
		assertEquals(R.drawable.tts_01, shadowOf(((ImageView) pictures.getChildAt(0)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.tts_09, shadowOf(((ImageView) pictures.getChildAt(8)).getDrawable()).getCreatedFromResId());
	}
}

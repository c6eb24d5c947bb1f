/*
 * Reads the current page number stored in the "fox" table and speaks that page's story sentences
 * with the platform text-to-speech engine. Each start request builds a fresh engine. Its onInit
 * callback sets US English and, only if that language is usable, calls getContent. getContent
 * looks up the page and queues the sentences through speak. The engine is stopped and released in
 * onDestroy.
 */
package com.drataro.android.FoxandStork;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.Toast;

import java.util.Locale;

public class FoxTextSpeechService extends Service implements TextToSpeech.OnInitListener{
    private TextToSpeech mTts;
    private static final String TAG = "sjae";
	
    @Override
	public void onCreate() {        
		super.onCreate();
	}
	@Override
	public void onStart(Intent i, int startId) {
        super.onStart(i, startId);
        // An engine left from an earlier start is shut down before the field is replaced, so
        // repeated start requests never leave two engines alive in this service.
        if(mTts != null)
            mTts.shutdown();
        mTts = new TextToSpeech(this, this);
	}
	@Override
	public void onDestroy() {		
		if(mTts != null){
			mTts.stop();
			mTts.shutdown();
		}		
		super.onDestroy();
	}
	@Override
	public IBinder onBind(Intent intent) {		
		return null;
	}
	@Override
	public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // The language is set here rather than in onStart because the engine can only be
            // configured after initialization reports SUCCESS.
            int result = mTts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA
                  || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e(TAG, "Language is not available.");
                Toast.makeText(FoxTextSpeechService.this, "음성 안내를 위한 언어가 준비되지 않았습니다.", Toast.LENGTH_SHORT).show();
            }else {
            	getContent();      
            }
        } else {
            Log.e(TAG, "Could not initialize TextToSpeech.");
        }		
	}

	private void speak(String text) {
		if(text != null)
	        mTts.speak(text, TextToSpeech.QUEUE_ADD, null);
	}	
	public void getContent(){
		int columnIndex;
		// Stays "1" when the table has no rows, so the first page is spoken by default.
		String page = "1";
		DBAdapter dba = new DBAdapter(FoxTextSpeechService.this, "create table fox  (page text )", "fox");
		dba.open();
		String columns[] = new String[] {"page"};
		Cursor c = dba.selectTable(columns, null, null, null, null, null);
		// Every row overwrites page, so the last row returned wins; the activity's putDB empties
		// the table before inserting, leaving one row.
		while (c.moveToNext()) {
			try {
				columnIndex = c.getColumnIndex("page");
				page = c.getString(columnIndex);				
			}catch(Exception e) {
				System.out.println("page 예외 발생");
			}			
		}
		dba.close();
		if(page.equalsIgnoreCase("1")){
        	speak("The Fox and the Stork");
        	speak("The fox and the stork were very good friends.");
        	speak("One day the fox invited the stork to dinner.");
        	speak("The fox wanted to play a joke on his friend.");
		}else if(page.equalsIgnoreCase("2")){
        	speak("So he put very delicious big fish on a very low plate.");
        	speak("As you all know, the stork has a very long big nose, and couldn't pick up her dinner from her plate.");
        	speak("So she was very hungry.");
        	speak("As the fox at this very funny.");
		}else if(page.equalsIgnoreCase("3")){
        	speak("And when it was time to go, the stork invited the fox to her house.");
        	speak("So they could have dinner again.");
        	speak("After a few days the stork and the fox had dinner again, this time at stork's house.");
        	speak("But do you know what happen?");
        	speak("The fox couldn't eat any of his dinner.");
        	speak("Do you why?");
		}else {
        	speak("Because his food was in a very long necked vase.");
        	speak("So he couldn't put his pose into the vase.");
        	speak("Because the neck was narrow.");
        	speak("And he couldn't eat with his mouth, either.");
        	speak("But the fox couldn't say anything at all.");
        	speak("Because the stork was only giving him back what the fox gave the stork.");
		}
	}
}

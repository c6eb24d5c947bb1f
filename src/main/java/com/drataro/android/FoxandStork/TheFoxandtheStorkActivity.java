/*
 * Shows a four-page picture story one page at a time. The current page number is kept as text in
 * the single-row "fox" table so the speech service can read the same page. Back and next clicks go
 * through befDisp or nextDisp, which clamp the page to 1..4 and call putDB. putDB rewrites the
 * table, then calls Disp, which reads the value back and redraws the background, the six text
 * lines and the button states. onResume also calls Disp, and finishing the activity stores page
 * "1".
 */
package com.drataro.android.FoxandStork;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class TheFoxandtheStorkActivity extends Activity implements View.OnClickListener {
    Button speakBtn;
    Button befBtn;
    Button nextBtn;
    Button settBtn;
    String disp;
    /**
     * In-memory copy of the stored page; Disp overwrites it from the table, and it keeps its
     * previous value when the table is empty.
     */
    String page = "1";
    String content;
    private AdView adView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        speakBtn = findViewById(R.id.speakBtn);
        speakBtn.setOnClickListener(this);
        befBtn = findViewById(R.id.befBtn);
        befBtn.setOnClickListener(this);
        nextBtn = findViewById(R.id.nextBtn);
        nextBtn.setOnClickListener(this);
        settBtn = findViewById(R.id.settBtn); 
        settBtn.setOnClickListener(this);
    }
	
	
	@Override
	public void onResume(){
		super.onResume();
        // Redrawing here picks up the stored page each time the activity returns to the
        // foreground, for example from the settings screen.
        Disp();
        adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");        
        LinearLayout layout = findViewById(R.id.advLinear);     
        // Clearing the container first keeps repeated resumes from stacking one more banner each
        // time.
        layout.removeAllViews();
        layout.addView(adView);
        adView.loadAd(new AdRequest()); 
	}	

    public void Disp(){
    	int columnIndex;
    	DBAdapter dba = new DBAdapter(TheFoxandtheStorkActivity.this, "create table fox  (page text )", "fox");
		dba.open();
		String columns[] = new String[] {"page"};
		Cursor c = dba.selectTable(columns, null, null, null, null, null);
		// Each row overwrites page, so the last row returned wins; a row whose read throws leaves
		// page as it was.
		while (c.moveToNext()) {
			try {
				columnIndex = c.getColumnIndex("page");
				page = c.getString(columnIndex);				
			}catch(Exception e) {
				System.out.println("예외 발생");
			}			
		}
		dba.close();     
	    LinearLayout backgrd = findViewById(R.id.backgrd);
		// Page 1 is the first page, so the back button is disabled there and enabled for every
		// other value.
		if(page.equalsIgnoreCase("1")){		
	    	backgrd.setBackgroundResource(R.drawable.img01);	        
			((TextView)findViewById(R.id.txtView01)).setText("The Fox and the Stork");
			((TextView)findViewById(R.id.txtView02)).setText("The fox and the stork were very good friends.");
			((TextView)findViewById(R.id.txtView03)).setText("One day the fox invited the stork to dinner.");
			((TextView)findViewById(R.id.txtView04)).setText("The fox wanted to play a joke on his friend.");
			((TextView)findViewById(R.id.txtView05)).setText("");
			((TextView)findViewById(R.id.txtView06)).setText("");
			befBtn.setEnabled(false);
		}else{
			befBtn.setEnabled(true);
		}
		if(page.equalsIgnoreCase("2")){
	    	backgrd.setBackgroundResource(R.drawable.img02);	        
            ((TextView)findViewById(R.id.txtView01)).setText("So he put very delicious big fish on a very low plate.");
            ((TextView)findViewById(R.id.txtView02)).setText("As you all know, the stork has a very long big nose, and couldn't pick up her dinner from her plate.");            
            ((TextView)findViewById(R.id.txtView03)).setText("So she was very hungry.");
            ((TextView)findViewById(R.id.txtView04)).setText("As the fox at this very funny.");
            ((TextView)findViewById(R.id.txtView05)).setText("");
            ((TextView)findViewById(R.id.txtView06)).setText("");
		}
		if(page.equalsIgnoreCase("3")){
	    	backgrd.setBackgroundResource(R.drawable.img03);
	    	nextBtn.setEnabled(false);
            ((TextView)findViewById(R.id.txtView01)).setText("And when it was time to go, the stork invited the fox to her house.");
            ((TextView)findViewById(R.id.txtView02)).setText("So they could have dinner again.");            
            ((TextView)findViewById(R.id.txtView03)).setText("After a few days the stork and the fox had dinner again, this time at stork's house.");
            ((TextView)findViewById(R.id.txtView04)).setText("But do you know what happen?");
            ((TextView)findViewById(R.id.txtView05)).setText("The fox couldn't eat any of his dinner.");
            ((TextView)findViewById(R.id.txtView06)).setText("Do you why?");
		}
		// Page 4 is the upper bound that nextDisp clamps to.
		if(page.equalsIgnoreCase("4")){
	    	backgrd.setBackgroundResource(R.drawable.img04);
	    	nextBtn.setEnabled(false);
            ((TextView)findViewById(R.id.txtView01)).setText("Because his food was in a very long necked vase.");
            ((TextView)findViewById(R.id.txtView02)).setText("So he couldn't put his pose into the vase.");            
            ((TextView)findViewById(R.id.txtView03)).setText("Because the neck was narrow.");
            ((TextView)findViewById(R.id.txtView04)).setText("And he couldn't eat with his mouth, either.");
            ((TextView)findViewById(R.id.txtView05)).setText("But the fox couldn't say anything at all.");
            ((TextView)findViewById(R.id.txtView06)).setText("Because the stork was only giving him back what the fox gave the stork.");            
		}else{
			nextBtn.setEnabled(true);
		}
    }

    @Override
    public void onPause() {
		super.onPause();
    }

    @Override
    public void onDestroy() {
		// Only a real finish, not a destroy for a configuration change, resets the stored page.
		// The next launch therefore starts at page 1, while a rotation keeps the current page.
		if(isFinishing()) {
			page = "1";
			putDB();
		}
		super.onDestroy();
    }    
    
	@Override
	public void onClick(View v) {
		if(v == speakBtn) {
	        // The service reads the page from the table, not from this activity, so it speaks
	        // whatever putDB last stored.
	        startService(new Intent(TheFoxandtheStorkActivity.this, FoxTextSpeechService.class));				
		}else if(v == befBtn) {
			befDisp();
		}else if(v == nextBtn) {
			nextDisp();
		}else if(v == settBtn) {
			Intent intent = new Intent(TheFoxandtheStorkActivity.this, SettActivity.class);
	    	startActivity(intent);
		}
	}
	
	public void befDisp() {
		// parseInt needs page to hold a decimal integer string; for example "1" becomes 0 after
		// the decrement and is clamped back to 1.
		Integer temp = Integer.parseInt(page);
		temp = temp - 1;
		if(temp < 1){
			temp = 1;
		}
		page = String.valueOf(temp);
		putDB();
	}
	
	public void nextDisp() {		
		Integer temp = Integer.parseInt(page);
		// For example "4" becomes 5 and is clamped to 4, so nextDisp on the last page rewrites the
		// same value.
		temp = temp + 1;
		if(temp > 4){
			temp = 4;
		}
		page = String.valueOf(temp);
		putDB();
	}	
	
	public void putDB() {
		ContentValues cv = new ContentValues();
		cv.put("page", page);
		DBAdapter dba = new DBAdapter(TheFoxandtheStorkActivity.this, "create table fox  (page text )", "fox");
		dba.open();
		// Emptying the table before inserting keeps it to the single row that Disp and the service
		// read.
		dba.truncateCURTable();
		try {
			dba.insertTable("fox", cv);
		}catch (Exception e) {
			e.printStackTrace();
		}
		dba.close();		
		// Disp reads the stored value back before drawing; if the insert failed, the table is left
		// empty and Disp keeps the in-memory page set above.
		Disp();
	}    
}

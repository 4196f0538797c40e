package com.example.steer.anlges;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pelvelor.angles.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

public class Main extends Activity implements OnClickListener, OnTouchListener, SensorEventListener {
	
	static String userFileName = "";
	static String lastPlayedCSV = "";
	static int timeMS = 0;
	static Object[][] timeD = null;
    static ArrayList<List<String>> timeDegrees = new ArrayList<List<String>>();
	static RotateAnimation rotate = null;
	static float DegreeStart = 0;
	static float DegreeEnd = 0;
	static String publicFileName = "sample.csv"; //public variable to share between classes
	public static int countAnimations = 0;
	static boolean previousRecording = false;
	static ArrayList<Integer> recordDegrees = new ArrayList<Integer>();
	static Boolean pause = false;
	static int dynoCounter = 0;

    private Context mClassContext = Main.this;
    private AdView adView;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	ImageButton btnMenu, b1, b3;
	View view;
	Bitmap bitmap;
	static ImageButton btnPause;
	static ImageView img, bg;
	double startAngle;
	EditText et;
	static EditText eTime, etDegreesDisplay, etDegreesDisplayNeg;
	RelativeLayout layout;	
	double endAngle;
	 int countSteer = 1;
	 long init, move, now, stop;
	private static Bitmap imageOriginal;
	 Matrix matrix = new Matrix();
	 Timer timer = new Timer();
	 Spinner results;
	 ArrayAdapter<String> spinnerAdapter;
	 int rowCount = 0, intervalSize = 0;
	 static int countRotate2;
	 Bitmap[] drawableImages = new Bitmap[10];
	 int imageCount = 0;
	 AnimationSet animation = new AnimationSet(true);
	 private int textSize;
	 float x, y;
	 double[] arrayX = new double[360];
	 double[] arrayY = new double[360];
	 double[] arrayA = new double[360];
	 boolean firstTouch = false;
	 public static double pSize;	
	 int Degrees;
	 float xRot, yRot;
	 private int[] steeringData = new int[3000];
	 private Handler mHandler = new Handler();

    /** Called when the activity is first created. */
	@Override
    
    protected void onCreate(Bundle savedInstanceState) {      
        super.onCreate(savedInstanceState);      
     bg = (ImageView) findViewById(R.id.background); 

    
     DisplayMetrics metrics = new DisplayMetrics();
     getWindowManager().getDefaultDisplay().getMetrics(metrics);

     int widthPixels = metrics.widthPixels;
     int heightPixels = metrics.heightPixels;
     float scaleFactor = metrics.density;

     float widthDp = widthPixels / scaleFactor;
     float heightDp = heightPixels / scaleFactor;
     float smallestWidth = Math.min(widthDp, heightDp);
 
     // Chooses a layout by smallest screen width in dp. For example, 1080 px at density 3 is 360
     // dp, which selects activity_main4. Only the two largest layouts set textSize to 80.
     if (smallestWidth > 720) {
         //smallest width above 720dp
     	setContentView(R.layout.activity_main3);

     	textSize =80;
     }
     else if (smallestWidth > 480) {
         //smallest width above 480dp
     	setContentView(R.layout.activity_main2);
     	 textSize =80;
     }
     else if (smallestWidth > 240) {
         //smallest width above 240dp
     	setContentView(R.layout.activity_main4);
     	
     }
     else {
         //otherwise
     	setContentView(R.layout.activity_main);
     	
     }
        
     adView = new AdView(this); //banner ad
     adView.setAdSize(AdSize.BANNER);
     adView.setAdUnitId(AD_UNIT_ID);
     LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayout);
     layout.addView(adView);
     
     // Request an ad
     AdRequest adRequest = new AdRequest.Builder().addTestDevice(
     AdRequest.DEVICE_ID_EMULATOR).build();
     adView.loadAd(adRequest); //display ad   
     imagesToArray();
     
     init = System.currentTimeMillis();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //locked in landscape
         
        view = findViewById(R.id.RelativeLayout);
        
        view.setBackgroundColor(Color.WHITE);
        btnMenu = (ImageButton)findViewById(R.id.Options);
        btnMenu.setOnClickListener(this);
        
        b1 = (ImageButton)findViewById(R.id.b1);
       
        b1.setBackgroundColor(Color.TRANSPARENT);
        b1.setOnClickListener(this);

        etDegreesDisplay = (EditText)findViewById(R.id.eText); //positive number angle field
        etDegreesDisplay.setBackgroundColor(Color.TRANSPARENT);        

        etDegreesDisplayNeg = (EditText)findViewById(R.id.etNeg); //negative number angle field
        etDegreesDisplayNeg.setBackgroundColor(Color.TRANSPARENT);
        
        eTime = (EditText)findViewById(R.id.eTime); // current timecode display of steering data
        eTime.setBackgroundColor(Color.TRANSPARENT);
        eTime.setTextColor(Color.DKGRAY);
        
        btnPause = (ImageButton)findViewById(R.id.btnPause);
        btnPause.setOnClickListener(this);
        
        img = (ImageView)findViewById(R.id.imageView1); //the rotating steering wheel image
        imageOriginal = Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.steer1));
        bg = (ImageView) findViewById(R.id.background);
        
        img.setImageBitmap(imageOriginal);
        img.setOnTouchListener(this); //listens for touching image and draging finger around it to change the angle
          
        results = new Spinner(this);        
        spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, android.R.id.text2);
       
        //create a listener for the spinner
        results.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {	}
        });

        animation.setFillAfter(true);

    }	//create main screen
	
	/**
	 * Returns the touch angle in degrees, clockwise from the top of the image, in 0..360, with
	 * screen y growing downward. A touch level with and right of the centre gives 90, one straight
	 * below gives 180. When x equals midX, the division yields an infinite value, atan gives 90,
	 * and the result is still a valid edge angle.
	 */
	public double getAngle(double x, double y) { //when a touch event is detected, calculate the angle
		double midX = img.getWidth()/2;
		double midY = img.getHeight()/2;
		double degrees = 0;
		
		// Each quadrant adds or subtracts the acute atan angle from the nearest horizontal axis.
		// Quadrant 4 gives 0..90, quadrant 1 gives 90..180, quadrant 2 gives 180..270 and quadrant
		// 3 gives 270..360.
		switch (getQuadrant(x, y)) {
        case 1:
        	degrees = 90 + Math.abs(Math.toDegrees(Math.atan((y-midY) / (x-midX))));
            break;

        case 2:
        	degrees = 270 - Math.abs(Math.toDegrees(Math.atan((y-midY) / (x-midX))));
            break;

        case 3:
        	degrees = 270 + Math.abs(Math.toDegrees(Math.atan((y-midY) / (x-midX)))); 
            break;

        case 4:
        	degrees = 90 - Math.abs(Math.toDegrees(Math.atan((y-midY) / (x-midX))));

    }
		return degrees;
	}
	
	/**
	 * Maps a touch to 1, 2, 3 or 4. Points on the right half are 1 or 4 and points on the left
	 * half are 2 or 3. Points at or below the split are 1 or 2, and points above it are 4 or 3.
	 * Values exactly on a split fall to the right or lower side.
	 */
	private static int getQuadrant(double x, double y) { //determines which quadrant of the wheel image was touched

		// The x coordinate is compared with half the height and the y coordinate with half the
		// width. For a square image view, this is the same as comparing each against its own
		// centre.
		if (x >= img.getHeight()/2) {
		
		    if (y >= img.getWidth()/2) {
		        return 1;
		    }
		    return 4;
		} else {
		 
		    if (y >= img.getWidth()/2) {
		        return 2;
		    }
		    return 3;
		}
		}
	

    /**
     * Animates one step of playback from row countAnimations-1 to row countAnimations of timeD. On
     * its end, the listener calls this method again, so playback runs as a chain of one animation
     * per row. Callers must set countAnimations to 0 before the first call.
     */
    public void rotateSub() { //this is a sub to apply to the image animation to rotate the image

        // The counter is incremented first, so the start angle comes from the previous row and the
        // end angle from the new current row.
        countAnimations++;
        try{
            DegreeStart = Float.parseFloat(timeD[countAnimations - 1][1].toString());
        }catch(NullPointerException e) {
        }
        catch(NumberFormatException e) {
            Toast.makeText(Main.this, "Invalid Format", Toast.LENGTH_SHORT).show();
            return;
        }
        try{
            DegreeEnd = Float.parseFloat(timeD[countAnimations][1].toString());

        }catch(NullPointerException e) {
            // Past the last filled row, the step holds the start angle, so the wheel does not
            // move.
            DegreeEnd = DegreeStart;
        }
        catch(NumberFormatException e) {
            Toast.makeText(Main.this, "Invalid Format", Toast.LENGTH_SHORT).show();
            return;
        }
        float from = DegreeStart;
        float to = DegreeEnd;

      //figure out the correct direction regardless of negative/positive degrees 
        float distance_ccw  = Math.abs(to - from);
        float distance_cw = 360 - Math.abs(distance_ccw);
        if(distance_cw < distance_ccw) {
            if(to < from) {
                to = from + distance_cw;
            } else {
                to = from - distance_cw;
            }
        } 

        rotate = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f); //this method uses from/to degrees to get the direction
        try{
            etDegreesDisplay.setText(String.valueOf(DegreeEnd) + "°", TextView.BufferType.EDITABLE);
            // Shows the same angle in both fields. An end of -30 shows as -30° and 330°, and an
            // end of 45 shows as 45° and -315°.
            if (DegreeEnd < 0) { //displays the correct value in the correct text area on the screen (positive/negative)
                etDegreesDisplayNeg.setText(String.valueOf((int)DegreeEnd)+ "°", TextView.BufferType.EDITABLE);
                etDegreesDisplay.setText(String.valueOf((int)DegreeEnd + 360)+ "°", TextView.BufferType.EDITABLE);
            }
            else {
                etDegreesDisplayNeg.setText(String.valueOf((int)DegreeEnd - 360)+ "°", TextView.BufferType.EDITABLE);
                etDegreesDisplay.setText(String.valueOf((int)DegreeEnd)+ "°", TextView.BufferType.EDITABLE);
            }
            eTime.setText("Time: " + timeD[countAnimations][0].toString());
        }catch(NullPointerException e) {
        }
        catch(NumberFormatException e) {
            Toast.makeText(this, "Invalid Format", Toast.LENGTH_SHORT).show();
            return;
        }
        try{ //now the image is roatated and animated
            // timeMS is the spacing between rows that prepArray or Play derived from the first two
            // time values, so every step lasts that long.
            rotate.setDuration(timeMS); //delay time between frames/degrees based on the timecode interval
            rotate.setStartOffset(0);
            rotate.setInterpolator(new LinearInterpolator()); 
            rotate.setFillAfter(true);
            img.startAnimation(rotate);
            if (!pause)
                rotate.startNow();

            rotate.setAnimationListener(new AnimationListener() { //this listener checks to see if the end of the animation, the list (time code) is over(end of file)
                //or if the pause button is pressed 

                public void onAnimationStart(Animation animation) {}
                public void onAnimationRepeat(Animation animation) {}
                public void onAnimationEnd(Animation animation) { 
                    try {
                        // The chain stops at the last row, at a row with an empty time, or once
                        // pause is set. Otherwise it plays the next row.
                        if (countAnimations == timeD.length-1 || timeD[countAnimations][0].toString().length() == 0 || pause) {
                            rotate.cancel(); //pause or end of list
                            return;
                        }
                    }
                    catch(NullPointerException e) {
                        rotateSub();
                        return;
                    }
                    try {
                        rotateSub();
                    }
                    catch(NullPointerException e) {}
                } 
            }); //then still return to the recursive sub to apply the next angle in the list
        }catch(Exception e) {
            Toast.makeText(Main.this, "Invalid Format", Toast.LENGTH_SHORT).show();      
            return;                      
        }

    }

	public void onClick(View arg0) { //listens for the main screen button (bytton to access dialog box), and the left/right trun button 
		if(arg0 == btnMenu) {
			final Dialog dialog = new Dialog(mClassContext);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			
			dialog.setContentView(R.layout.selection_interface);
			final ImageButton bPlay = (ImageButton) dialog.findViewById(R.id.btnPlay);
			final ImageButton bRotate = (ImageButton) dialog.findViewById(R.id.btnRotate);
			ImageButton bOpen = (ImageButton) dialog.findViewById(R.id.btnOpen);
			ImageButton bCreate = (ImageButton) dialog.findViewById(R.id.btnCreate);
			ImageButton bSave = (ImageButton) dialog.findViewById(R.id.btnSave);
			ImageButton bSend = (ImageButton) dialog.findViewById(R.id.btnSend);

			bPlay.setOnClickListener(new OnClickListener() { //open play method which reads array values and determines interval to display during video
				
				@Override
				public void onClick(View arg0) {
					try{
					pause = false;
					// After a touch recording, previousRecording is true and the recording is
					// replayed from timeD. Otherwise the file named by publicFileName in Downloads
					// is read and parsed first.
					if (previousRecording == true){
						Play();
						dialog.hide();	
					}
				    else{	    	
					try {
						onRead();
					} catch (IOException e) {
						Toast.makeText(Main.this, "No file found.  Create or Load file to Play. ", Toast.LENGTH_SHORT).show();
						e.printStackTrace();
						return;
					}
					catch (NullPointerException e) {

						Toast.makeText(Main.this, "No file found.  Create or Load file to Play. ", Toast.LENGTH_SHORT).show();
						e.printStackTrace();
						return;
					}
					prepArray(); 
					
					// This reads rows 0 and 1, so the file needs at least two rows to get past
					// this point.
					double d = Double.parseDouble(timeD[0][0].toString()) - Double.parseDouble(timeD[1][0].toString()); //creates initial interval
					Log.d("duration", String.valueOf(d)); 
					// Resets the row counter, because rotateSub increments it before use.
					countAnimations = 0;					
					rotateSub(); //start animation
					etDegreesDisplayNeg.setVisibility(View.VISIBLE);					
					etDegreesDisplay.setTextColor(Color.BLACK);
					etDegreesDisplay.setTextSize(textSize);
					eTime.setVisibility(View.VISIBLE);					
			  		dialog.hide();	 }
					}
					catch(NegativeArraySizeException | NullPointerException | ArrayIndexOutOfBoundsException e) {}									
				}
			});
			bRotate.setOnClickListener(new OnClickListener() { //view bigh degree values
				
				@Override
				public void onClick(View arg0) {
					loadBigDegree(); //see def	
				}
			});
			bSave.setOnClickListener(new OnClickListener() { //save sub
				
				@Override
				public void onClick(View arg0) {
					saveFile(); //see def besides play method below
					
				}
			});
			
			bSend.setOnClickListener(new OnClickListener() { //email button
				
				@Override
				public void onClick(View arg0) {
					final String to[] = {""};
					final String cc[] = {""};
				 
					try{
		                sendEmail(to, cc, "Steer CSV Data", arrayToString(timeD));   	   
                }
                catch (NullPointerException e) {
				Toast toast = Toast.makeText(Main.this, "There is no input to send. ", Toast.LENGTH_SHORT);
				toast.show();
                  
                }
			}
			});
			bCreate.setOnClickListener(new OnClickListener() { //recording activity
				
				@Override
				public void onClick(View arg0) {				
					loadActivity();					
				
				}				
			});

			bOpen.setOnClickListener(new OnClickListener() { //a dialog button to change filename to play from
				
				@Override
				public void onClick(View arg0) {
                    new AlertDialog.Builder(Main.this).setTitle("Select csv file to import");
                   
            		//get files inside the public Downloads directory
            		final File downloads = Environment.getExternalStoragePublicDirectory(
            				Environment.DIRECTORY_DOWNLOADS);
            		
            		//Place files in a new List ONLY by those that contain .csv
            		ArrayList<File> inFiles = new ArrayList<File>();	

            		final File[] files = downloads.listFiles();	
            		
            		spinnerAdapter.clear();

            		for (File file : files == null ? new File[0] : files) { //for each file found, add the correct name for display
            		
            			if(file.getName().contains(".csv")) {
            				addList(file, inFiles);
                    		spinnerAdapter.add(file.getName()); //the adapter collects the names to display
            			}
            		}
                    final String fileNames[] = new String[spinnerAdapter.getCount()]; //get a list of filenames as string    		
	           		  for (int i = 0; i < spinnerAdapter.getCount(); i++) {
	          		    	fileNames[i] = spinnerAdapter.getItem(i);
	          		  }

                   			AlertDialog.Builder builder1 = new AlertDialog.Builder(Main.this);                          
                        
                   			builder1.setItems(fileNames, new DialogInterface.OnClickListener() {
                   				public void onClick(DialogInterface dialog, int which) {
			                	    // The 'which' argument contains the index position
			                	    // of the selected item

                   			       publicFileName = fileNames[which];
                   			       // Choosing a file clears the recording flag, so the next Play reads
                   			       // the chosen file instead of replaying the last touch recording.
                   			       previousRecording = false; //if a csv is selected, play from it instead of the previous recording
                   			       etDegreesDisplayNeg.setVisibility(View.VISIBLE);					
                   			       etDegreesDisplay.setTextColor(Color.BLACK);

                   			       
                   				dialog.dismiss();
                   				}
                   				});
                   			builder1.show();
		
				}
					
			    		
			}); 
			
			dialog.show(); //finally show the dialog box and its conents
		}
	
		else if(arg0 == b1) { //image view for the left/right direction
			// Cycles imageCount through 0..7 and wraps back to 0 after 7.
			if(imageCount == 7) //wrap back to the first image
				imageCount = -1;
			imageCount++;		
			imageOriginal = drawableImages[imageCount]; //get index from drawabe images array
			img.setImageBitmap(imageOriginal); //set image
			img.performClick();
			bg.refreshDrawableState();			
			}
			
		if(arg0 == btnPause) //pause the recording mode
		{
			pause = true;
			try{
			rotate.cancel(); //will stop the animation for the rotation
			}
			catch(NullPointerException e){}

		}			
		
	}
private void addList(File fn, ArrayList nFiles) {
	nFiles.add(fn.getName());

}
                

private void removeList(File fn, ArrayList nFiles) {
	for ( int i =nFiles.size()-1; i>=0; i--){
		nFiles.remove(i); //will get rid of previous entiries to the list(files already found)
	}
}

private List<File> getListFiles(File parentDir) {
	ArrayList<File> inFiles = new ArrayList<File>();
	File[] files = parentDir.listFiles();
	
	Toast.makeText(this, parentDir.toString(), Toast.LENGTH_LONG).show();
	
	for (File file : files) {		
		if (file.isDirectory()) {
		
			inFiles.addAll(getListFiles(file));
		} else {
		
			if(file.getName().endsWith(".csv")) {
				inFiles.add(file);
			
			}
		}
	}
	
	return null;
                                }
                
private void doStuff() {
                } 
private void setListAdapter(ArrayAdapter<String> arrayAdapter) {

} 


/**
 * Turns the rows read by onRead into timeD, with column 0 holding the time and column 1 holding
 * the degrees. timeMS is set from the gap between the first two times. The code assumes all rows
 * are evenly spaced.
 */
public void prepArray() {
    
    try{
        timeD = new String[timeDegrees.size()][2]; //create array equal to the number of rows, which it should
        
        DecimalFormat df1 = new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.US)); //just formatting for the interval
        
        for(int row=0;row < timeDegrees.size();row++){
            // A list prints as "[1.5, 30]". With the brackets removed, it becomes "1.5, 30".
            String removedBrackets = timeDegrees.get(row).toString().replace("[", "").replace("]", ""); //cleaning up the values in the array
        
            // The comma index is taken from the bracketed text, so it is one position past the
            // comma in removedBrackets. For "[1.5, 30]" it is 4. Column 0 becomes substring(0,3) =
            // "1.5", and column 1 becomes " 30". The leading space is accepted by the float
            // parsing.
            int indexComma = timeDegrees.get(row).toString().indexOf(",");
            int indexEndOfString = removedBrackets.length();
            
            Log.d("much", removedBrackets);
       
            for(int column=0;column < 2; column++){
                if(column == 0)
                    timeD[row][column] = removedBrackets.substring(0, indexComma-1);
                else
                    timeD[row][column] = removedBrackets.substring(indexComma,indexEndOfString);
            }   
        }
        
        // Times -3.0 and -2.9 give -0.1. Rounded to two decimals and taken as an absolute value,
        // that is 100 ms per step.
        double interval = Double.valueOf(timeD[0][0].toString()) - Double.valueOf(timeD[1][0].toString());
        
        Log.d("intb",String.valueOf((int)(1000*Double.valueOf(df1.format(interval)))));
        
        timeMS = Math.abs((int)(1000*Double.valueOf(df1.format(interval))));
    }
    
    catch(Exception e){
                Toast.makeText(this, "Invalid Format", Toast.LENGTH_SHORT).show();
    }
}

/**
 * Reads every line of the csv into timeDegrees, splitting on commas. Lines written by
 * arrayToString end in a comma, and split drops the trailing empty field, so each row keeps two
 * values.
 */
public void onRead() throws FileNotFoundException, IOException, NullPointerException{
    
    timeDegrees = new ArrayList<List<String>>(); //initialize the time/degree array     
    
    Handler mHandler = new Handler(getMainLooper()); //posts an empty task to the main thread
    mHandler.post(new Runnable() {
        @Override
        public void run() {           
        }
    });
    
    //Setup our input stream
    // get csv file name
    String dirPath = Environment
            .getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).toString();    
    
    FileInputStream inputstream = new FileInputStream(dirPath + '/'
            + publicFileName);
    BufferedReader bufferedReader = new BufferedReader(
            new InputStreamReader(inputstream));

    String dataRow = bufferedReader.readLine();
    //Loop through the single column and turn it into a column and row. Split the time log string into two strings and add them to the corresponding position in each dimension
    
    while(dataRow != null){
                
        // Arrays.asList gives a fixed-size list, which is read here but never resized.
        timeDegrees.add(Arrays.asList(dataRow.split(",")));
        try{
            dataRow = bufferedReader.readLine();
        }catch (IOException e1){
            e1.printStackTrace();
        }
    }  
    try{
        inputstream.close();
    }catch (IOException e1){
        e1.printStackTrace();
    }                               
}

public boolean onTouch(View arg0, MotionEvent event) { //this is the user touch representation
	 
	 etDegreesDisplay.setHeight(etDegreesDisplayNeg.getHeight());           
 			
 	etDegreesDisplayNeg.setVisibility(View.VISIBLE); //make the correct textview visible
 	etDegreesDisplay.setTextColor(Color.BLACK);
 	eTime.setVisibility(View.VISIBLE);
 	etDegreesDisplay.setVisibility(View.VISIBLE);
 		
 	switch (event.getAction()) {
    // A new touch starts a new recording, with the first sample at the touch-down angle.
    case MotionEvent.ACTION_DOWN: //when the screen is first touched down
    	recordDegrees = new ArrayList<Integer>();
        // Here is where we should begin taking a time
    	startAngle = getAngle(event.getX(), event.getY());
    	
    	recordDegrees.add((int)startAngle);
    	
       move = System.currentTimeMillis();
        break;
        
    case MotionEvent.ACTION_MOVE: //when touch slides around the view, find the degrees between two points while tracking time for each degree

    	endAngle = getAngle(event.getX(), event.getY());	   	
    	
    	rotate = new RotateAnimation((float) startAngle, (float) endAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f); // start angle is the angle of falst touched, end is new angle

    	img.startAnimation(rotate);
   
    	rotate.setDuration(0);
    	rotate.setStartOffset(0);
    	rotate.setInterpolator(new LinearInterpolator());
    	rotate.setFillAfter(true); //last image will stay after recording
        rotate.startNow();
    
    	// A rounded angle of 360 is shown as 0 in both fields.
    	if (Math.round(startAngle) == 360 || Math.round(endAngle) == 360) { //show 360deg as 0deg
    		etDegreesDisplay.setText("0°"); // text fields update with degree changes
    		etDegreesDisplayNeg.setText("0°");

    	}
    	else {   		
    		etDegreesDisplay.setText(String.valueOf(Math.round(startAngle))+ "°", TextView.BufferType.EDITABLE);
    		etDegreesDisplayNeg.setText(String.valueOf((int)Math.round(startAngle)- 360)+ "°", TextView.BufferType.EDITABLE);    
    	}
    	
    	now = System.currentTimeMillis();

    	// These two branches together record a sample whenever at least 100 ms have passed since
    	// the last one. The samples are therefore about 100 ms apart, which matches the 0.1 s
    	// steps written by addTimeColumn.
    	if (Math.round(now-init) > 100) //record every 100 ms
    	{			
    			init= now;
            	recordDegrees.add((int)startAngle);
    		}       	
    	else if (Math.round(now-init) == 100){ //if exactly 100 MS
    		init= now;
        	recordDegrees.add((int)startAngle);}
    
    	// The next move rotates from this point, so each animation covers only the latest stretch
    	// of the drag.
    	startAngle = endAngle;           
        	
    	rotate.cancel();   
    	view.clearAnimation();
    		
    	previousRecording = true; //make sure that every recorded array can be played
						
    	etDegreesDisplay.setTextColor(Color.BLACK);

        break;
                
    case MotionEvent.ACTION_UP: //when the user lifts finger from view
    	 try{
    		// Lifting the finger turns the samples into timeD rows, so they can be played or saved
    		// right away.
    		addTimeColumn(); //adds a leading timecode column to the recorded degrees
    		
    		previousRecording = true;

    		rotate.setDuration(0); //makes the currently displayed recorded live images stay when recording ends

            }
            catch(Exception e) {
            } 
        	    break; 
    
        }

   	return true;
}

public void onAccuracyChanged(Sensor arg0, int arg1) {

}

public void onSensorChanged(SensorEvent arg0) {

 }
                

/**
 * Animates from row d1 to row d2 and, on its end, calls itself for the next pair until d2 is the
 * last row. The chain therefore needs at least two rows.
 */
public static void rotateSub2(int d1, int d2) { //rotate the image
	float from =  Float.parseFloat(timeD[d1][1].toString()); //parse values
	float to =  Float.parseFloat(timeD[d2][1].toString());

	countAnimations++;

	float distance_ccw  = Math.abs(to - from); //code to find range of degrees difference
	float distance_cw = 360 - Math.abs(distance_ccw);
	dynoCounter = 0;
	if(distance_cw < distance_ccw) {
	    if(to < from) {
	        to = from + distance_cw;
	    } else {
	        to = from - distance_cw;
	    }
	} 


	rotate = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f); //rotate the weel, start to finish

	countRotate2++;

	eTime.setText("Time : " + timeD[d2][0].toString()); //change the timecode display text
	
	
	if (Math.round(Double.valueOf(timeD[d1][1].toString())) == 360 || Math.round(Double.valueOf(timeD[d2][1].toString())) == 360) { //show 360° as 0°
		etDegreesDisplay.setText("0°"); // text fields update
		etDegreesDisplayNeg.setText("0°");

	}
	else if(Math.round(Double.valueOf(timeD[d1][1].toString())) == -360 || Math.round(Double.valueOf(timeD[d2][1].toString())) == -360 ){
		etDegreesDisplay.setText("0°"); 
		etDegreesDisplayNeg.setText("0°"); 


	}
	else 
	{
	// Integer.valueOf needs a whole-number string here. Recorded rows always hold one, because
	// they come from int samples.
	etDegreesDisplay.setText(String.valueOf(Math.abs(Integer.valueOf(timeD[d2][1].toString())))+"°");
	Log.d("we", timeD[d2][1].toString());
	etDegreesDisplayNeg.setText(String.valueOf(Math.abs(Integer.valueOf(timeD[d2][1].toString()))-360)+"°", TextView.BufferType.EDITABLE);
	}
    
    
rotate.setDuration(timeMS);
rotate.setStartOffset(0);
rotate.setInterpolator(new LinearInterpolator());
rotate.setFillAfter(true);
img.startAnimation(rotate);

rotate.setAnimationListener(new AnimationListener() {
       
        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationRepeat(Animation animation) {}

        public void onAnimationEnd(Animation animation) { 
        	if(d2 == timeD.length-1 || pause){
               rotate.cancel();      		} 
        		
        	else {     		
                rotateSub2(d2,d2+1);
                }
            } 
      });    previousRecording = true;

}

public void readSDCard() { //have this open a menu userFile for loading/saving and list out files to play
	
	AlertDialog.Builder openFile = new AlertDialog.Builder(this);
	final EditText userFile = new EditText(this); // just implemented for sample use
	userFile.setGravity(Gravity.CENTER);
	userFile.setHint(publicFileName);
	openFile.setCancelable(true);
	openFile.setView(userFile);
	openFile.setPositiveButton("Load", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface arg0, int arg1) {
			searchFile(userFile); //just searched by name
			Toast.makeText(Main.this, "file searched", Toast.LENGTH_SHORT).show();
		}				
}); 

	openFile.setNegativeButton("Cancel",
		    new DialogInterface.OnClickListener(){            
		        public void onClick(DialogInterface dialog, int arg1){
		            		dialog.cancel();		
		}
	});
	openFile.show();
}

private void searchFile(EditText fn) { //reads an app-private file into the edit text
    	// Read text from file
	try {
	InputStream in = openFileInput(fn.getText().toString());

    // if file the available for reading
	if (in != null) {
          
        // prepare the file for reading
	InputStreamReader inputStreamReader = new InputStreamReader(in);
	BufferedReader reader = new BufferedReader(inputStreamReader);
        
        // set the output for editText 
	StringBuffer buf = new StringBuffer();
        String str;
    
    while ((str = reader.readLine()) != null) {
    	buf.append(str + "\n" );
       }
        in.close();
        fn.setText(buf.toString());
    }
        }
	catch (java.io.FileNotFoundException e) {
		final AlertDialog ad = new AlertDialog.Builder(this).create();		
		ad.setMessage("File not found");
		ad.setCanceledOnTouchOutside(true);
    }
    catch (Throwable t) {
    	final AlertDialog ad = new AlertDialog.Builder(this).create();		
		ad.setMessage(t.toString());
		ad.setCanceledOnTouchOutside(true);
    }

}	
	
private void loadActivity(){
	Intent intent = new Intent(getApplicationContext(), processCSV.class);  
    startActivity(intent);		
}

private void loadBigDegree(){ //opens the processRecord activity
	Intent myIntent = new Intent(this, processRecord.class);
	
	Bundle extras = getIntent().getExtras(); 
	if (extras != null) {
		
			steeringData = extras.getIntArray("data"); //read steering data from this activity's extras
	}
	
	startActivity(myIntent);
}

/**
 * Replays timeD from row 0 using rotateSub2. The step length comes from the gap between the first
 * two times, the same way as in prepArray.
 */
public static void Play(){
	
	try{
		dynoCounter = 0;
	        DecimalFormat df1 = new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.US)); //format of the interval between rows
        
	        double interval = Double.parseDouble(timeD[0][0].toString()) - Double.parseDouble(timeD[1][0].toString());
        
	        timeMS = Math.abs((int)(1000*Double.valueOf(df1.format(interval))));
			try{
				rotateSub2(dynoCounter,dynoCounter+1);
			}
			catch(Exception e){}

	      }

	 catch(NullPointerException | ArrayIndexOutOfBoundsException e)
	 {
	}

	
}

/**
 * Writes each row as "time,degrees," with a trailing comma and a newline. The result is also kept
 * in lastPlayedCSV. It throws if tD is null, which callers catch.
 */
public static String arrayToString(Object[][] tD) { //converts array to a csv format, separated by commas
	lastPlayedCSV = "";
for (int i = 0; i < tD.length; i++) 
{
lastPlayedCSV += tD[i][0].toString()+","+tD[i][1].toString()+","+'\n';
}
return lastPlayedCSV;
}

/**
 * Asks for a file name and writes timeD to Downloads under that name. The default name is the
 * current time, for example "20240101_093000", and getDownloadsStorageDir appends ".csv".
 */
public void saveFile() //make sure user wants to save then save to a CSV 
{ 
	AlertDialog.Builder alert = new AlertDialog.Builder(this);
	alert.setTitle("Save File");
	alert.setMessage("Save As:");
	try { //checking if there is file content to save
		arrayToString(timeD);
	}catch(Exception e){}
	// Set an EditText view to get user input 
	final EditText input = new EditText(this);
	SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
	String currentDateandTime = sdf.format(new Date()); //generate the filename based off date and time
	input.setText(currentDateandTime); 

	alert.setView(input); 
	userFileName = input.getText().toString();

	alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface dialog, int whichButton) {
	String value = input.getText().toString();
	getDownloadsStorageDir(value); 

	dialog.dismiss(); //end the text user input window and return 
	}
	});

	alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface dialog, int whichButton) {
	// Canceled.
		
		dialog.cancel();
	}
	});
	if (lastPlayedCSV.length() != 0)
	  alert.show();
}

public boolean isExternalStorageWritable() { //if the sdcard is not accessible, return
	String state = Environment.getExternalStorageState();
	if (Environment.MEDIA_MOUNTED.equals(state)) {
	return true;
	}
	return false;
}

public File getDownloadsStorageDir(String fileName) {
   
	isExternalStorageWritable();
	File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS); 
	// An existing file with the same name is overwritten.
	File dir = new File (sdCard, fileName + ".csv"); 
	try (FileOutputStream f = new FileOutputStream(dir)) {
	    
	    byte[] contentInBytes = arrayToString(timeD).getBytes();
	    f.write(contentInBytes);
	    
	    f.flush();
	} catch (Exception e) {
	    Toast.makeText(this, "File not saved.", Toast.LENGTH_SHORT).show();
	    e.printStackTrace();
	} 
	return null;
    }

/**
 * Builds one timeD row per recorded sample, with times counting up to zero in 0.1 s steps. Three
 * samples give -0.3, -0.2 and -0.1, so the gap between the first two rows gives a 100 ms playback
 * step.
 */
public static void addTimeColumn(){
	timeD = new String[recordDegrees.size()][2];
	// pSize starts at the sample count divided by 10, the time in seconds of the first sample.
	pSize = timeD.length / 10.0;

	DecimalFormat df = new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.US)); //builds the timecode column for the touch recording
	for(int row = 0; row < timeD.length; row++) //as you go down the array, the interval depends on length
	{		
		timeD[row][0] = "-" + df.format(pSize);		
		timeD[row][1] = recordDegrees.get(row).toString(); //one row per recorded degree sample
		pSize -= .1; //reduce the interval to represent a timecode to play the corresponding value at
	}

}

/**
 * Fills slots 0..7 of drawableImages, which the image button cycles through.
 */
public void imagesToArray(){
		
	// add all image into the drawableImages array:
	drawableImages[0] = Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.steer1));
	drawableImages[1] = Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.steer2));
	drawableImages[2] = Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.steer3));
	drawableImages[3] = Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.steer4));
	drawableImages[4] = Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.van1));
	drawableImages[5] = Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.van_back));
	drawableImages[6] = Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.helicopter1));
	drawableImages[7] = Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.airplane1));
	
}

private void sendEmail(String[] emailAddresses, String[] carbonCopies, //send email for csv, message gets full csv
        String subject, String message) {
    Intent emailIntent = new Intent(Intent.ACTION_SEND);
    // prompts email clients only
    emailIntent.setType("message/rfc822");

    emailIntent.putExtra(Intent.EXTRA_EMAIL, emailAddresses);
    emailIntent.putExtra(Intent.EXTRA_CC, carbonCopies);
    emailIntent.putExtra(Intent.EXTRA_TEXT, message);

        // the user can choose the email client
        startActivity(Intent.createChooser(emailIntent, "Email"));
}

@Override
public void onResume() {
 super.onResume();
 if (adView != null) {
   adView.resume();
 }
}

@Override
public void onPause() {
 // The ad is paused before the activity is paused and destroyed before the activity is destroyed,
 // so it stops while the activity is still valid.
 if (adView != null) {
   adView.pause();
 }
 super.onPause();
}

/** Called before the activity is destroyed. */
@Override
public void onDestroy() {
 // Destroy the AdView.
 if (adView != null) {
   adView.destroy(); //administrative, for ads
 }
 timer.cancel();
 super.onDestroy();
}  

}

/*
 * Drives one picture-plus-voice post. The user picks or shares an image, or arrives with an
 * existing one, then records speech to a FLAC file, and the pieces are uploaded and combined by
 * HTTP requests. Media results live in the four-slot mediaNodes list, where the video and speech
 * requests read slot 1 as the picture and slot 2 as the audio. Progress lives in stepCounter as a
 * sum of the STEP_ bit values, and finishStep picks the next request from that sum alone. Each
 * request runs in an HttpRequestTask whose result goes to a handler of the WorkerThread started in
 * onCreate, and the finished item goes back as an extra on this activity's intent.
 */
package com.evrolor.speech;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.parse.ParseUser;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

/**
 * An activity that records speech to FLAC files and uploads the
 * recording together with a picture.
 */
public class Speech_API_Activity extends Activity
{
    /**
     * Tag for logging
     */
    static String TAG = "SpeechAPIActivity";
    /**
     * Bit values for stepCounter: each step adds its own power of two, so the sum tells which
     * steps are done. For example, photo, audio and upload give 1 + 2 + 4 = 7, and adding the
     * video request makes 15.
     */
    public static int STEP_PHOTO = 1;
    public static int STEP_AUDIO = 2;
    public static int STEP_UPLOAD = 4;
    public static int STEP_VIDEO = 8;
    public static int STEP_ENCODE = 16;
    public static int STEP_SPEECH = 32;
    /**
     * Request code for the image chooser; onActivityResult treats a cancelled pick under this code
     * as cancelling the whole activity.
     */
    public static int REQUEST_PICK_PICTURE = 3;
    /**
     * Session value placed in the speech upload endpoint
     */
    private static long sessionStamp = 0;
    /**
     * Length of the last stopped recording, set in onNewSpeechButton and sent as the t field of
     * the video request. Static, so one value is shared by every instance of this activity.
     */
    private static double recordedSeconds = 0;
    /**
     * max duration in seconds to record for a session
     */
    static double maxSeconds = 20.0 ;
    boolean autoStart = false;
    boolean speechPending = false;
    /**
     * Created and started in onCreate only when a user is logged in; its handlers receive the
     * result of each HttpRequestTask started in this class.
     */
    WorkerThread workerThread;
    /**
     * Four media slots. The list starts empty and onCreate adds four nulls before any slot is
     * used; sendVideoRequest reads slot 1 as the picture and slot 2 as the audio, and
     * sendSpeechResult reads slot 2.
     */
    ArrayList<JsonNode> mediaNodes = new ArrayList< JsonNode >(4);
    /**
     * Body of the next POST or PUT, filled inside the try blocks of postMediaItem and
     * sendSpeechResult and read right after them.
     */
    String requestBody = null;
    //
    private View recorderView = null;
    //
    Button commentButton;
    /**
     * Exists only after onBtnComment inflates the recorder layout, and onNewSpeechButton needs it
     * for focus and enabling.
     */
    ImageButton speechButton;
    TextView commentView;
    //
    ProgressBar recorderProgress;
    /**
     * Looked up by loadViews and shown when an audio upload starts.
     */
    ProgressBar loadingBar;
    //
    RelativeLayout bottomLayout;
    /**
     * Speech text; sendSpeechResult sends it as msg only when it is not null.
     */
    String message;
    String label = "";
    String mediaId = "";
    //
    ObjectNode resultNode;
    //
    Activity activity;
    /**
     * Toggled by onNewSpeechButton and cleared by cancelRecognition; onSaveInstanceState saves it.
     */
    private boolean recording = false;
    /**
     * The running FlacRecorder thread. cancelRecognition and finishStep set it back to null.
     */
    FlacRecorder recorder;
    private final ReentrantLock lock = new ReentrantLock();
    final Condition readyCondition = lock.newCondition();
    final Condition doneCondition = lock.newCondition();

    DisplayMetrics displayMetrics;

    private int tickCount = 0;
    private double shortestSeconds = 999;
    private double longestSeconds = 0;
    private int pendingCount = 0;
    AmplitudeReading lastReading;
    AmplitudeReading baseReading;
    //
    FlacRecorder primarySession;
    FlacRecorder secondarySession;
    AtomicInteger uploadCount = new AtomicInteger();
    /**
     * Progress as a sum of STEP_ values. handlePickedImage resets it to 0, an AUDIOREV start sets
     * it to STEP_PHOTO, sendVideoRequest adds STEP_VIDEO and sendSpeechResult adds STEP_SPEECH.
     * Both of the last two check the sum first, and their own addition moves it out of the range
     * they act on.
     */
    AtomicInteger stepCounter = new AtomicInteger();
    //
    private File currentFile;
    /**
     * File of the last stopped recording; its base name also gives the mp4 name in
     * sendVideoRequest.
     */
    private File lastRecordingFile;
    //
    private GoogleApiClient apiClient;
    private Target backgroundTarget;


    /**
     * Stores a media node in the given slot. Returns one plus the number of
     * the first two slots already filled, or 0 when the node is null.
     */
    static int storeMediaNode(Speech_API_Activity activity, int index, JsonNode node)
    {
        // Counted before the new node is stored: with slot 0 empty and slot 1 filled, the result
        // is 1 + 1 = 2, and with both filled it is 2 + 1 = 3.
        int filled = 0;
        if ( node != null )
        {
            // mediaNodes must already hold at least two entries and index must be below its size,
            // or get and set throw IndexOutOfBoundsException.
            if ( activity.mediaNodes.get(0) != null )
            {
                filled = 2;
            }
            else
            {
                filled = 1;
            }
            if ( activity.mediaNodes.get(1) != null )
            {
                filled++;
            }
            activity.mediaNodes.set(index, node);
        }
        return filled;
    }

    /**
     * Builds the media item for the current user from the stored media nodes
     * and posts it.
     */
    static void postMediaItem(Speech_API_Activity activity)
    {
        // objectId of the logged-in user, used both as the ACL key and in the createdBy pointer.
        String objectId = ParseUser.getCurrentUser().getObjectId();
        try
        {
            ObjectNode itemNode = (new ObjectMapper()).createObjectNode();
            itemNode.put("msg", activity.getResources().getString(R.string.audio_waiting));
            // slot counts only non-null entries, so field names follow the order of the filled
            // slots, not their indexes: with slots [null, picture, audio, null], the picture
            // becomes media4 and the audio media1.
            int slot = 0;
            for ( JsonNode media : activity.mediaNodes )
            {
                if ( media != null )
                {
                    ObjectNode fileNode = (new ObjectMapper()).createObjectNode();
                    fileNode.put("__type", "File");
                    fileNode.put("name", media.path("name").getTextValue());
                    fileNode.put("url", media.path("url").getTextValue());
                    if ( slot == 0 )
                    {
                        itemNode.put("media4", fileNode);
                    }
                    else if ( slot == 1 )
                    {
                        itemNode.put("media1", fileNode);
                    }
                    else if ( slot == 2 )
                    {
                        itemNode.put("media2", fileNode);
                    }
                    else
                    {
                        // A fourth filled entry goes to media3.
                        itemNode.put("media3", fileNode);
                    }
                    slot++;
                }
            }
            ObjectNode aclNode = (new ObjectMapper()).createObjectNode();
            ObjectNode accessNode = (new ObjectMapper()).createObjectNode();
            accessNode.put("read", true);
            accessNode.put("write", true);
            // A user whose objectId is default, in any letter case, gets a public ACL under *, and
            // any other user gets read and write under their own id.
            if ( objectId.equalsIgnoreCase("default") )
            {
                aclNode.put("*", accessNode);
            }
            else
            {
                aclNode.put(objectId, accessNode);
            }
            itemNode.put("ACL", aclNode);
            ObjectNode userNode = (new ObjectMapper()).createObjectNode();
            userNode.put("__type", "Pointer");
            userNode.put("className", "_User");
            userNode.put("objectId", objectId);
            itemNode.put("createdBy", userNode);
            // Kept so sendSpeechResult can add the audio and message to it later.
            activity.resultNode = itemNode;
            StringWriter printWriter = new StringWriter();
            (new ObjectMapper()).writeValue(printWriter, itemNode);
            activity.requestBody = printWriter.toString();
        }
        catch (IOException e)
        {
            // On IOException, the post below still runs with whatever requestBody held before,
            // which is null on a first call.
            e.printStackTrace();
        }
        (new HttpRequestTask(activity.workerThread.objectIdHandler)).post(App.mediaItemUrl, activity.requestBody);
    }

    /**
     * Called when activity is first created.  This is where
     * you should do all of your normal static set up: create
     * views, bind data to lists, and so on.
     * <p/>
     * We load the main application view and handle pictures
     * picked or shared into this activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.with_overlay);
        activity = this;
        //
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        //
        if ( ParseUser.getCurrentUser() == null )
        {
            // Without a logged-in Parse user, nothing else is set up: no worker thread, views or
            // media slots, and the activity ends as cancelled.
            showMessage(getResources().getString(R.string.profile_title_logged_out));
            setResult(RESULT_CANCELED);
            finish();
        }
        else
        {
            // Started before loadViews and before any HttpRequestTask below, so its handlers exist
            // when results arrive.
            workerThread = new WorkerThread(this);
            workerThread.start();
            bottomLayout = (RelativeLayout)findViewById(R.id.relativeMBottom);

            // The action, type and extras decide which start mode applies below: picture chooser,
            // existing image (AUDIOREV) or shared image.
            final Intent extIntent = getIntent();
            final String action = extIntent.getAction();
            final Bundle extras = extIntent.getExtras();
            final String type = extIntent.getType();

            // A SELECT extra, as sent by PickPictureClickListener, opens the system image chooser;
            // its result arrives in onActivityResult under REQUEST_PICK_PICTURE.
            if (extIntent.getStringExtra("SELECT") != null)
            {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);

                startActivityForResult(Intent.createChooser(intent, "Select a Picture"), REQUEST_PICK_PICTURE);

            }
            if ( extIntent.getStringExtra("AUDIOREV") != null )
            {
                // The image already exists, so the counter starts at STEP_PHOTO and the image goes
                // into slot 1 with its URL used as both url and name.
                stepCounter.set(STEP_PHOTO);
                mediaId = extIntent.getStringExtra("DetailActivity:mediaId");
                mediaNodes.clear();
                // Four null slots must exist before set(1) can work, since the list starts empty.
                for ( int inx = 0; inx < 4; inx++ ) mediaNodes.add(null);
                ObjectNode imgNode = (new ObjectMapper()).createObjectNode();
                imgNode.put("url", extIntent.getStringExtra("DetailActivity:image"));
                imgNode.put("name", extIntent.getStringExtra("DetailActivity:image"));
                mediaNodes.set(1, imgNode);
            }

            // Inflates the bottom panel and loads any DetailActivity image; savedInstanceState is
            // read there only for a log line.
            loadViews(savedInstanceState);
            final ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            // Missing Wi-Fi only brings a warning toast, and the activity carries on.
            if (!(info.isConnected()))
            {
                Toast.makeText(this, R.string.launch_msg_wifi, Toast.LENGTH_LONG).show();
            }
            // An image shared in from another app with ACTION_SEND is handled like a picked one:
            // fresh slots, resize and upload, then the CredentialsLoader start.
            if ( Intent.ACTION_SEND.equals(action))
            {

                if (type != null)
                {
                    // EXTRA_STREAM is read as a plain Object and used only when it really is a
                    // Uri.
                    Object uri = extras.get(Intent.EXTRA_STREAM);

                    if ( type.startsWith("image/") && (uri != null) )
                    {

                        mediaNodes.clear();
                        for ( int inx = 0; inx < 4; inx++ ) mediaNodes.add(null);
                        //
                        if ( uri instanceof Uri )
                        {
                            Uri ourUri = (Uri) uri;
                            handlePickedImage(ourUri);
                            CredentialsLoader loader = new CredentialsLoader(this, App.filesUrl + "/" + getString(R.string.parse_app_id) + "/45e5219259042c1ad7977b574f775bf4_crud");
                            loader.start();
                        }
                    }
                }
            }
        }
        // Built on every path, including the finishing one, so onStart and onStop always find a
        // client to connect and disconnect.
        apiClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * Create option menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.actbar_options, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Handle Options menu selection
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean retVal = true;
        switch (item.getItemId())
        {
            // Each entry opens another screen or a help link taken from string resources, and
            // unknown items go to the superclass.
            case R.id.menu_item_logon:
            {
                startActivity(new Intent(this, SampleProfileActivity.class));
                break;
            }
            case R.id.action_settings:
            {
                startActivity(new Intent(this, CastPreference.class));
                break;
            }
            case R.id.menu_item_help_1:
            {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.yaya_api_help_1))));
                break;
            }
            case R.id.menu_item_help_2:
            {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.yaya_api_help_2))));
                break;
            }
            case R.id.menu_item_help_3:
            {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.yaya_api_help_3))));
                break;
            }
            default:
            {
                retVal = super.onOptionsItemSelected(item);
            }
        }
        return retVal;
    }


    /**
     * Replace the bottom panel with the recorder views
     */
    public void onBtnComment(View v)
    {
        // Clearing first removes the reset_bottom views. Afterwards recorderView points at the
        // recorder layout, so later loadViews calls skip inflating.
        bottomLayout.removeAllViews();
        recorderView = LayoutInflater.from(activity).inflate(R.layout.recorder, bottomLayout, true);
        recorderProgress = (ProgressBar) recorderView.findViewById(R.id.progressBar);
        commentView = (TextView) recorderView.findViewById(R.id.comment);
        speechButton = (ImageButton) recorderView.findViewById(R.id.speechIntentID);
    }

    /**
     * StartStop Recorder
     *
     * @param view Our view
     */
    public void onNewSpeechButton(View view)
    {
        // The button toggles: a first press starts a FlacRecorder thread, and the next press stops
        // it, waits for it and uploads the file.
        if (!recording)
        {
            Log.d(TAG, "onSpeech");
            speechButton.setFocusable(true);
            speechButton.setFocusableInTouchMode(true);
            speechButton.requestFocus();
            Time streamTime = new Time();
            streamTime.setToNow();
            //
            currentFile = new File(getFilesDir(), streamTime.format("%Y%m%d%H%M%S") + ".flac");
            final String endPoint = PreferenceManager.getDefaultSharedPreferences(this).getString("default_speech_duplx_root", "DNF")
                    + PreferenceManager.getDefaultSharedPreferences(this).getString("default_speech_duplx_up_p1", "DNF")
                    + Speech_API_Activity.sessionStamp
                    + PreferenceManager.getDefaultSharedPreferences(this).getString("default_speech_duplx_up_p2", "DNF")
                    + PreferenceManager.getDefaultSharedPreferences(this).getString("default_google_api_key", "DNF");
            // Recorder results come back through a Handler on this thread's looper that wraps a
            // SpeechResultHandler.
            recorder = new FlacRecorder(currentFile.getAbsolutePath(), new Handler(new SpeechResultHandler(this)));
            recorder.start();
            Log.d("FLACRecorder", "RESUME");
            recorder.recording = true;
            recording = true;
            speechPending = false;
        }
        else
        {

            speechButton.setEnabled(false);
            speechButton.setFocusable(false);
            speechButton.setFocusableInTouchMode(false);
            speechButton.clearFocus();
            recording = false;

            if ( recorder == null )
            {
                Log.d(TAG, "EXIT with null mboorecorder");
            }
            else
            {
                // Stop, clear running, interrupt, then join: the join blocks the UI thread until
                // the recorder thread ends, so getElapsedSeconds reads a finished recording.
                recorder.stopRecording();
                recorder.running = false;
                recorder.interrupt();

                try
                {
                    recorder.join();
                }
                catch (InterruptedException e)
                {
                    // interrupted
                }

                Speech_API_Activity.recordedSeconds = recorder.getElapsedSeconds();
                lastRecordingFile = currentFile;
                // Exceeding maxSeconds only changes the toast; the file is still uploaded below.
                if (  Speech_API_Activity.recordedSeconds > Speech_API_Activity.maxSeconds  )
                {
                    Toast.makeText(this, getResources().getString(R.string.max_recorder), Toast.LENGTH_LONG).show();
                }
                else
                {
                    Toast.makeText(this, "Recorded to " + lastRecordingFile.getName() + " seconds " +  Speech_API_Activity.recordedSeconds, Toast.LENGTH_SHORT).show();
                }

                new HttpRequestTask(workerThread.audioHandler).upload(lastRecordingFile);
                // sendVideoRequest acts only at sums of 5 or 7, for example 7 when photo, audio
                // and upload are done; other sums above 2 leave it doing nothing.
                if ( stepCounter.intValue() > 2 ) sendVideoRequest();
                if ( loadingBar != null ) loadingBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the list of stored objects
     *
     * @param view Our view
     */
    public void onListButton(View view)
    {
        Intent listIntent = new Intent();

        listIntent.setType("*/*");
        listIntent.setAction(Intent.ACTION_VIEW);
        // Explicit component, so only ObjectListActivity in this package can answer; its result
        // comes back with request code 2.
        listIntent.setComponent(new ComponentName("com.evrolor.speech", "com.evrolor.speech.ObjectListActivity"));
        startActivityForResult(listIntent, 2);
    }


    @Override
    protected void onPause()
    {
        super.onPause();

    }


    @Override
    protected void onStop()
    {
        super.onStop();
        // Closes the app-indexing view opened in onStart, then stops any recording before the
        // client disconnects.
        AppIndex.AppIndexApi.end(apiClient, buildViewAction());

        cancelRecognition();
        apiClient.disconnect();
    }

    /**
     * Stops a running recording, as onStop does.
     */
    final void cancelRecognition()
    {
        // If recording, shut it down now
        //
        if (recording)
        {
            recording = false;

            // Recording is handled by its own thread so we
            // must give the thread a chance to stop or recording will
            // never stop.
            //
            if ( recorder != null )
            {
                recorder.stopRecording();
                recorder.running = false;
                recorder.interrupt();

                try
                {
                    recorder.join();
                }
                catch (InterruptedException e)
                {
                    // interrupted
                }
                // Dropping the reference lets the next press create a fresh recorder; unlike the
                // stop in onNewSpeechButton, nothing is uploaded here.
                recorder = null;
            }
        }
    }

    /**
     * Empties the four media slots again.
     */
    final void clearResults()
    {
        // Keeps the list size, so slot indexes stay valid after clearing.
        for ( int inx = 0; inx < mediaNodes.size(); inx++ ) mediaNodes.set(inx, null);
    }

    /**
     * Connect the API client and request permission to record audio
     * and to use external storage
     */
    @Override
    protected void onStart()
    {
        super.onStart();
        // Connected here and disconnected again in onStop.
        apiClient.connect();
        invalidateOptionsMenu();
        // The request codes are 11 for audio, 13 for writing storage and 12 for reading storage.
        // Only one request may be in flight, so the first one missing also asks for those after it.
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED)
        {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.RECORD_AUDIO))
            {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        11);
            }
            else
            {
                Log.d(TAG, "CHK on RECORD PERMIT NEED A GRANT, NO Explanation to Give");
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        11);
            }
        }
        else if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
        {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE))
            {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        13);
            }
            else
            {
                Log.d(TAG, "CHK on RECORD PERMIT NEED A GRANT, NO Explanation to Give");
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        13);
            }
        }
        else if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
        {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE))
            {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        12);
            }
            else
            {
                Log.d(TAG, "CHK on RECORD PERMIT NEED A GRANT, NO Explanation to Give");
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        12);
            }
        }
        AppIndex.AppIndexApi.start(apiClient, buildViewAction());
    }

    @Override
    public void onSaveInstanceState(Bundle state)
    {
        // Only the recording flag is saved, and loadViews reads it back only for its log line.
        state.putBoolean("recording", recording);
        super.onSaveInstanceState(state);
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent childIntent)
    {
        super.onActivityResult(reqCode, resultCode, childIntent);
        Log.d(TAG, "onActRslt " + reqCode + " " + resultCode);
        //
        if ((reqCode == REQUEST_PICK_PICTURE) && (resultCode == RESULT_CANCELED))
        {
            // A cancelled pick cancels this activity too, returning its own start intent as the
            // result data.
            setResult(RESULT_CANCELED, this.getIntent());
            finish();
        }
        // A result under App.schemaVersion rebuilds the views and repeats the Wi-Fi warning.
        if ((reqCode == App.schemaVersion) && (resultCode == RESULT_OK))
        {
            //
            loadViews(null);
            final ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if (!(info.isConnected()))
            {
                Toast.makeText(this, R.string.launch_msg_wifi, Toast.LENGTH_LONG).show();
            }
        }
        if ((resultCode == RESULT_OK) && (reqCode == REQUEST_PICK_PICTURE))
        {
            // The chosen image's Uri from the chooser; the image is resized and uploaded before
            // the loader starts.
            handlePickedImage(childIntent.getData());
            CredentialsLoader loader = new CredentialsLoader(this, App.filesUrl + "/" + getString(R.string.parse_app_id) + "/45e5219259042c1ad7977b574f775bf4_crud");
            loader.start();
        }
    }


    final void sendSpeechResult()
    {
        // Runs only for sums from 15 to 43, which means the video bit (8) is in. For example, 31
        // (photo, audio, upload, video, encode) becomes 63, which is outside the range, so a
        // repeat call does nothing.
        if ( (stepCounter.intValue() > 14) && (stepCounter.intValue() < 44) )
        {
            stepCounter.set(stepCounter.intValue() + STEP_SPEECH);
            try
            {
                // A missing result node starts empty, so the returned JSON then holds only msg and
                // media2 besides objectId.
                if ( resultNode == null ) resultNode = (new ObjectMapper()).createObjectNode();

                ObjectNode setNode = (new ObjectMapper()).createObjectNode();

                // setNode is the partial update sent by PUT, and resultNode is the full item
                // returned on the intent, so both get the same fields.
                if ( message != null )
                {
                    setNode.put("msg", message);
                    resultNode.put("msg", message);
                }
                ObjectNode mediaNode = (new ObjectMapper()).createObjectNode();

                mediaNode.put("__type", "File");
                // Slot 2 holds the uploaded audio and must be filled by the time this runs.
                mediaNode.put("name", mediaNodes.get(2).path("name").getTextValue());
                mediaNode.put("url", mediaNodes.get(2).path("url").getTextValue());
                setNode.put("media2", mediaNode);

                resultNode.put("media2", mediaNode);

                StringWriter printWriter = new StringWriter();
                StringWriter printWriter2 = new StringWriter();

                ObjectMapper posterAuthorMapper = new ObjectMapper();

                posterAuthorMapper.writeValue(printWriter2, setNode);
                requestBody = printWriter2.toString();

                ObjectMapper afterAuthorMapper = new ObjectMapper();

                afterAuthorMapper.writeValue(printWriter, resultNode);
                // Splices objectId in by dropping the opening brace of the serialized item, so
                // {"msg":"hi",...} becomes {"objectId":"<mediaId>","msg":"hi",...}, stored on this
                // activity's intent under HomeActivity.EXTRA_MEDIA_MSG.
                activity.getIntent().putExtra(HomeActivity.EXTRA_MEDIA_MSG, "{\"objectId\":\"" + mediaId + "\"," + printWriter.toString().substring(1));
            }
            catch (IOException e)
            {
                // On IOException, the PUT below still goes out with whatever requestBody held
                // before.
                e.printStackTrace();
            }
            (new HttpRequestTask(workerThread.updateHandler)).put(App.mediaItemUrl + "/" + mediaId, requestBody);
        }
    }

    final void sendVideoRequest()
    {
        // Acts only at 5 (photo and upload) or 7 (photo, audio and upload). Adding STEP_VIDEO
        // makes 13 or 15, so a repeat call does nothing.
        if (( stepCounter.intValue() == 5 ) || ( stepCounter.intValue() == 7 ))
        {
            stepCounter.set(stepCounter.intValue() + Speech_API_Activity.STEP_VIDEO);
            ObjectNode reqNode = (new ObjectMapper()).createObjectNode();
            StringWriter printWriter = new StringWriter();

            try
            {
                // Needs slot 1 (picture) and slot 2 (audio) filled, and a stopped recording in
                // lastRecordingFile.
                reqNode.put("pic", mediaNodes.get(1).path("url").getTextValue());
                reqNode.put("audio", mediaNodes.get(2).path("url").getTextValue());
                // Base name up to the first dot plus .mp4, so 123.flac becomes 123.mp4.
                reqNode.put("mp4", lastRecordingFile.getName().substring(0, lastRecordingFile.getName().indexOf(".")) + ".mp4");
                // Sent as text, so 12.5 seconds becomes "12.5".
                reqNode.put("t", String.valueOf(Speech_API_Activity.recordedSeconds));
                reqNode.put("mediaId", mediaId);
                (new ObjectMapper()).writeValue(printWriter, reqNode);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            final String jsonstring = printWriter.toString();

            final Uri.Builder builder = new Uri.Builder();

            // Host and path come from string resources. URLDecoder below turns the percent-escapes
            // the builder adds back into plain characters before the POST.
            builder.scheme("http").authority(getResources().getString(R.string.heroku_ffmpeg_url)).path(getResources().getString(R.string.jpg));
            final String surface = builder.build().toString();
            String link = "";

            try
            {
                link = URLDecoder.decode(surface, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
            // The result goes to the worker's speech handler.
            new HttpRequestTask(workerThread.speechHandler).post(link, jsonstring);
        }
    }

    private void handlePickedImage(Uri uri)
    {
        // A new picture restarts the steps from zero.
        stepCounter.set(0);
        // Hash of the current date text, shared by the picture and thumbnail names; it can be
        // negative, giving names such as me-12345.jpg.
        int now = Calendar.getInstance().getTime().toString().hashCode();
        String me = "me" + now;
        String thm = "thm" + now;
        PictureState.setPicturePath(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .getPath()
                + (File.separatorChar)
                + me
                + ".jpg");
        PictureState
                .setThumbnailPath(Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        .getPath()
                        + (File.separatorChar)
                        + thm
                        + ".jpg");
        // The orientation is read from the Uri first and handed to the resize task.
        int orientation = PictureState.readOrientation(this, uri);
        ExecutorService executor = Executors.newCachedThreadPool();
        Future<?> future = executor.submit(new ImageResizeTask(this, uri, orientation, me));

        try
        {
            // Waits on the UI thread until the image task ends, so getPicture() below sees its
            // result. A picture that could not be read ends this activity as a cancelled pick.
            future.get();
        }
        catch (InterruptedException e)
        {
            // An interrupt is only logged, and the code carries on to show the picture.
            e.printStackTrace();
        }
        catch (ExecutionException e)
        {
            e.printStackTrace();
            executor.shutdown();
            setResult(RESULT_CANCELED, this.getIntent());
            finish();
            return;
        }
        executor.shutdown();
        RelativeLayout relativeMTop = (RelativeLayout) findViewById(R.id.relativeMTop);
        // Shows the resized picture as the top panel's background.
        Drawable dr = new BitmapDrawable(PictureState.getPicture());
        relativeMTop.setBackground(dr);
        // Refreshes the bottom panel, then uploads the thumbnail and the full picture separately,
        // each answering to its own worker handler.
        loadViews(null);
        (new HttpRequestTask(workerThread.thumbnailHandler)).upload(new File(PictureState.getThumbnailPath()));
        (new HttpRequestTask(workerThread.photoHandler)).upload(new File(PictureState.getPicturePath()));
        // A HEAD request to the root of the host named in the string resource, with its result
        // going to the log handler.
        final Uri.Builder builder = new Uri.Builder();

        builder.scheme("http").authority(getResources().getString(R.string.heroku_ffmpeg_url));
        (new HttpRequestTask(workerThread.logHandler)).enqueue(HttpRequestTask.HEAD, builder.build().toString(), null);
    }

    /**
     * Ratio along the shorter side, rounded. A 4000x3000 image (width x height) asked for at
     * 800x600 gives round(3000 / 600) = 5. The result stays 1 when both sides fit, and can round
     * to 0 when the shorter side is under half its target while the longer one is over.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if ((height > reqHeight) || (width > reqWidth))
        {

            if (width > height)
            {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            }
            else
            {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
        }
        return inSampleSize;
    }

    /**
     * Can be called off the UI thread, because the refresh itself is posted to the UI thread.
     */
    public final void refreshUi()
    {
        activity.runOnUiThread(new UiRefresher(this));
    }

    /**
     * Picks the next step from the sum: above 28 the speech update, below 8 the video request, and
     * from 8 to 28 nothing. For example, 29 or 31 go to sendSpeechResult, and 5 or 7 to
     * sendVideoRequest.
     */
    public final void finishStep()
    {
        if ( recorder != null )
        {
            recorder = null;
        }
        if ( stepCounter.intValue() > 28 )
        {
            sendSpeechResult();
        }
        else if ( stepCounter.intValue() < 8 )
        {
            sendVideoRequest();
        }
    }
    //
    //===============================================================================
    //

    private void loadViews(Bundle mInstance)
    {
        // Callers other than onCreate pass null, and an empty bundle reads recording as false.
        if ( mInstance == null )
        {
            mInstance = new Bundle();
        }
        Log.d(Speech_API_Activity.TAG, "loadVws w " + mInstance.getBoolean("recording"));
        //
        if (recorderView == null)
        {
            // Inflated only once. After onBtnComment the recorder layout is held here instead, and
            // btn_comment is then looked up in it.
            recorderView = LayoutInflater.from(activity).inflate(R.layout.reset_bottom, bottomLayout, true);
        }
        commentButton = (Button) recorderView.findViewById(R.id.btn_comment);
        // The comment button works only until the video request is sent, while the sum is below 8.
        if ( stepCounter.intValue() < STEP_VIDEO )
        {
            commentButton.setEnabled(true);
        }
        else
        {
            commentButton.setEnabled(false);
        }
        loadingBar = (ProgressBar) findViewById(R.id.progressBar1);
        //
        if ( getIntent().getStringExtra("DetailActivity:image") != null )
        {
            final String targetImageUrl = getIntent().getStringExtra("DetailActivity:image");
            RelativeLayout relativeMTop = (RelativeLayout) findViewById(R.id.relativeMTop);
            // The field holds the target, which Picasso holds only weakly, until the image is in.
            backgroundTarget = new BackgroundTarget(this, relativeMTop);
            Picasso.with(activity).load(targetImageUrl).into(backgroundTarget);
        }
    }

    /**
     * Show a toast message.
     *
     * @param message String to show in toast message
     */
    public final void showMessage(String message)
    {
        // Posts the toast to the UI thread, so code on other threads can call it.
        this.runOnUiThread(new ToastRunnable(this, message));
    }



    /**
     * The completed schema.org view of this page, which onStart opens and onStop closes for app
     * indexing.
     */
    private static Action buildViewAction()
    {
        final Thing leObj = new Thing.Builder().setName("Speech_API_ Page").setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]")).build();
        return new Action.Builder("http://schema.org/ViewAction")
                .setObject(leObj)
                .setActionStatus("http://schema.org/CompletedActionStatus")
                .build();
    }

}

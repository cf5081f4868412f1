/*
 * Shows the signed-in user's profile: name, picture, premium state, an HTML value in prepcash, and
 * one row per study specialty. The data comes from a local database read with the stored AES value
 * and is refreshed from a web service. setData either shows the cached profile and then fetches a
 * fresh copy, or fetches first when nothing is cached. The shared background flag decides whether
 * setContentData starts that fetch and whether fetch errors are shown. Editing swaps the native
 * scroll view for a WebView page that signals back through custom URLs, using evaluateJavascript
 * on API 19 and later and a JavaScript bridge below it. A new photo is picked, cropped square,
 * scaled, Base64-encoded and posted, and the returned image URL is stored and shown.
 */
package com.obvelia.medical.obvelia;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerUserProfile;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyMultipartRequest;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.model.SpecialityPerformance;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.packages.Packages;
import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is to show basic details of users like users name portal and profile picture.
 */
public class UserProfile extends CommonActivity
{

	TextView header,premium,name,prepcash;
	public TextView prepcash_tittle;
	CircleImageView imageView;
	android.webkit.WebView webView;
	Typeface font,font1;
	ImageView  back;
	TextView edit1;
	public TextView  pen;
	UserProfile userProfile;
	int defaultColor;
	int colorPrimary;
	DatabaseHandlerUserProfile databaseHandlerUserProfile;
	SharedPreferences sharedPreferences;
	/**
	 * Read from the "AESKey" preference, defaulting to an empty string; every read of the local
	 * user and profile in this class passes it.
	 */
	String aes;
	@BindView(R.id.list)
	LinearLayout list;
	@BindView(R.id.edit)
	LinearLayout edit;
	@BindView(R.id.linear)
	LinearLayout linear;
	@BindView(R.id.scrollView)
	ScrollView scrollView;
	Context context;
	@BindView(R.id.progressBar)
	ProgressBar progressBar;
	ProgressDialog pd;
	User user;
	DatabaseHandler databaseHandler;
	/**
	 * Set true just before cached data is rendered, so setContentData follows with a server fetch
	 * and fetch errors stay silent; insertResponse clears it before rendering fresh data, so the
	 * fetch runs once.
	 */
	boolean background=false;
	SharedPreferences.Editor editor;
	DataHandlerUser dataHandlerUser;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_profile);
		ButterKnife.bind(this);
		// A missing font asset or unset view is swallowed here, leaving the default typeface.
		try {
			font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
			font1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "GOTHIC.TTF");
			header.setTypeface(font1);
			premium.setTypeface(font1);
			prepcash.setTypeface(font1);
			name.setTypeface(font1);
			prepcash_tittle.setTypeface(font1);
			edit1.setTypeface(font1);
		}
		catch (Exception e)
		{

		}

		databaseHandler=new DatabaseHandler(getApplicationContext());
		databaseHandlerUserProfile=new DatabaseHandlerUserProfile();
		// The editor made here is the one passed to every updateUser call in this class.
		sharedPreferences=getSharedPreferences("nursing",Context.MODE_PRIVATE);
		aes=sharedPreferences.getString("AESKey","");
		editor=sharedPreferences.edit();
		header.setText("My Profile");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		edit.setVisibility(View.VISIBLE);
		dataHandlerUser=new DataHandlerUser();
 		// Both editCommon and volleyInitial read this user's email.
 		user=dataHandlerUser.getUser(databaseHandler,aes);
		webView= (android.webkit.WebView) findViewById(R.id.webView);
		webView.getSettings().setLoadsImagesAutomatically(true);
		// JavaScript is required for the edit page's save functions and for evaluateJavascript.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(android.webkit.WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebChromeClient(new MyWebChromeClient());
		// evaluateJavascript does not exist below API 19, so older devices get an AndroidApp
		// bridge whose receiveCourse and receivePhone methods bring the values back instead.
		if(Build.VERSION.SDK_INT<19)
		{
			context = this.getApplicationContext();
			webView.addJavascriptInterface(new WebViewJavaScriptInterface(this.getApplicationContext()), "AndroidApp");
		}
		Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
		pen.setTypeface(font);
		setData();




		premium.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getApplicationContext(),Packages.class);
				intent.putExtra("dashBoardType","packages");
				startActivity(intent);
			}
		});

	}




	public void edit()
	{

			editCommon();


	}

	/**
	 * Does nothing without a local user, because the page URL needs its email; Uri.encode escapes
	 * characters such as + and @ in the query.
	 */
	public void editCommon()
	{
		if(user!=null)
		{

			scrollView.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			// The dialog is dismissed only in onPageFinished.
			pd=ProgressDialog.show(this,"","Loading Please Wait....",true);
			webView.loadUrl("https://portal.example/api/app/v2/userDetails.php?email="+Uri.encode(user.getEmail())+"&appName="+ Constant.appName);
			webView.setWebViewClient(new WebViewClient()
			{

				@Override
				public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
				}

				@Override
				public void onPageFinished(android.webkit.WebView view, String url) {
					super.onPageFinished(view, url);
					pd.dismiss();
				}
				// A load failure returns to the native profile view.
				@Override
				public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl)
				{
					webView.setVisibility(View.GONE);
					scrollView.setVisibility(View.VISIBLE);
				}

				// The ios: and app: URLs are signals from the page rather than pages, so returning
				// true stops the WebView from loading them; any other URL returns false and loads
				// normally.
				@Override
				public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url)
				{

					if(Build.VERSION.SDK_INT>18)
					{

						if(url!=null && url.startsWith("ios:closeProfileView"))
						{
							webView.setVisibility(View.GONE);
							scrollView.setVisibility(View.VISIBLE);
							com.obvelia.medical.obvelia.model.UserProfile userProfile=databaseHandlerUserProfile.getUserProfile(databaseHandler,aes);
							// With background set, the cached profile is shown and then fetched
							// again from the server.
							background=true;
							setContentData(userProfile);
							return true;
						}

						if(url!=null && url.startsWith("app:saveCourse"))
						{
							webView.evaluateJavascript("saveCourse();", new ValueCallback<String>() {

								@Override
								public void onReceiveValue(String s) {
									// evaluateJavascript returns a JSON value, so strings arrive
									// in quotes: "\"12\"" becomes "12" and course id 12. A
									// non-numeric result makes parseInt throw.
									String course=s.replace("\"","");
									user.setCourseId(Integer.parseInt(course));
									dataHandlerUser.updateUser(user,databaseHandler,sharedPreferences,editor);

								}
							});

							return true;
						}
						if(url!=null && url.startsWith("app:savePhone"))
						{

							webView.evaluateJavascript("savePhone();", new ValueCallback<String>() {
								@Override
								public void onReceiveValue(String s) {
									// Strips quotes as for the course; this path also closes the
									// page and redraws from the cache with a server refresh.
									String phone=s.replace("\"","");
									user.setPhone(phone);
									dataHandlerUser.updateUser(user,databaseHandler,sharedPreferences,editor);
									webView.setVisibility(View.GONE);
									scrollView.setVisibility(View.VISIBLE);
									com.obvelia.medical.obvelia.model.UserProfile userProfile=databaseHandlerUserProfile.getUserProfile(databaseHandler,aes);
									background=true;
									setContentData(userProfile);

								}
							});
							return true;
						}



					}
					else
					{
						if(url!=null && url.startsWith("ios:closeProfileView"))
						{
							webView.setVisibility(View.GONE);
							scrollView.setVisibility(View.VISIBLE);
							com.obvelia.medical.obvelia.model.UserProfile userProfile=databaseHandlerUserProfile.getUserProfile(databaseHandler,aes);
							background=true;
							setContentData(userProfile);
							return true;
						}

						if(url!=null && url.startsWith("app:saveCourse"))
						{
							// loadUrl gives no result back here; on these versions the values
							// arrive through the AndroidApp bridge methods.
							webView.loadUrl("javascript:saveCourse1();");
							return true;
						}
						if(url!=null && url.startsWith("app:savePhone"))
						{
							webView.loadUrl("javascript:savePhone1();");
							return true;
						}

					}

					return false;
				}
			});

				
			}
	}



	public class WebViewJavaScriptInterface{

		Context context;

		/*Instantiate the interface and set the context */
		public WebViewJavaScriptInterface(Context c) {
			context = c;
		}

		/*Show a toast from the web page */
		@JavascriptInterface
		public void makeToast(String toast, boolean length) {
			Toast.makeText(context,toast, (length)? Toast.LENGTH_LONG:Toast.LENGTH_SHORT).show();
		}
		@JavascriptInterface
		public void hello(String msg) {}

		@JavascriptInterface
		public void receiveCourse(String s)
		{
			// Strips JSON quotes as in the evaluateJavascript path, then saves the course id to
			// the local user.
			String course=s.replace("\"","");
			user.setCourseId(Integer.parseInt(course));
			dataHandlerUser.updateUser(user,databaseHandler,sharedPreferences,editor);
		}

		@JavascriptInterface
		public void receivePhone(String s)
		{
			String course=s.replace("\"","");
			user.setPhone(course);
			dataHandlerUser.updateUser(user,databaseHandler,sharedPreferences,editor);
			// Restarts this screen so it reloads from the database. FLAG_ACTIVITY_NEW_TASK is
			// needed because the start goes through the application context given to the bridge.
			Intent i = new Intent(getApplicationContext(), UserProfile.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
			finish();


		}



	}

	private class MyWebChromeClient extends WebChromeClient
	{


		@Override
		public boolean onJsAlert(android.webkit.WebView view, String url, String message,
				JsResult result) {
			// Confirms each alert at once, so page scripts that call alert() carry on without a
			// tap.
			result.confirm();
			return super.onJsAlert(view, url, message, result);
		}
	}

	/**
	 * Back first leaves the edit page for the refreshed native profile; the activity closes only
	 * when the page is hidden.
	 */
	@Override
	public void onBackPressed()
	{
		if(webView.getVisibility()==View.VISIBLE)
		{
			webView.setVisibility(View.GONE);
			scrollView.setVisibility(View.VISIBLE);
			com.obvelia.medical.obvelia.model.UserProfile userProfile=databaseHandlerUserProfile.getUserProfile(databaseHandler,aes);
			background=true;
			setContentData(userProfile);
		}
		else
		{
			super.onBackPressed();
		}
	}

	/**
	 * Calls deleteAllContent on the database, resets the stored id, notification count, email,
	 * phone and cash, and opens Login_Activity. commit writes synchronously, so the reset values
	 * are saved before the next screen starts.
	 */
	public void ic_launcherut1()
	{
		databaseHandler.deleteAllContent();
		SharedPreferences.Editor editor=sharedPreferences.edit();
		editor.putInt("userId",0);
		editor.putInt("notificationNumber",0);
		editor.putString("userEmail","");
		editor.putString("userPhone","");
		editor.putInt("userPrepCash",0);
		editor.commit();
		Intent intent=new Intent(getApplicationContext(),Login_Activity.class);
		// NEW_TASK with CLEAR_TASK removes the existing activities, so back cannot return here.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}

	/**
	 * With no stored profile, fetches only when connected; otherwise renders the stored one with
	 * background set, which then starts a silent refresh.
	 */
	public void setData()
	{
		com.obvelia.medical.obvelia.model.UserProfile userProfile=databaseHandlerUserProfile.getUserProfile(databaseHandler,aes);

		if(userProfile==null)
		{
			if(Connectivity.isConnected(getApplicationContext()))
			{
				progressBar.setVisibility(View.VISIBLE);
				volleyInitial();
			}
			else
				Toast.makeText(getApplicationContext(),"No Internet Connection Found",Toast.LENGTH_SHORT).show();

		}
		else
		{
			background=true;
			setContentData(userProfile);

		}
	}

	/*
	Getting data from server
	 */
	public void volleyInitial()
	{
		// Success stores and renders through insertResponse. An error hides the spinner and shows
		// a toast only when background is false, meaning no cached profile is on screen.
		IResult mResultCallBack=new IResult() {
			@Override
			public void notifySuccess(String requestType, JSONObject response) {
				insertResponse(response);
			}

			@Override
			public void notifyError(String requestType,VolleyError error) {
				progressBar.setVisibility(View.GONE);
				if(!background)
				Toast.makeText(getApplicationContext(),"Some Error Occured,Please Try again later",Toast.LENGTH_SHORT).show();

			}

		};

		HelperVolley helperVolley=new HelperVolley(mResultCallBack,getApplicationContext());
		try
		{
			// If user is null, getEmail throws and the catch leaves the screen unchanged.
			helperVolley.postDataVolleyParamsEncrypted("POSTCALL","email=" + user.getEmail()+"&appName="+Constant.appName+"&platform=android&version=39",null,getApplicationContext(), "https://service.example/apis/v1/user/profile3.php?");
		}
		catch (Exception e)
		{

		}
	}

	/**
	 * Crop.pickImage opens the picker, and its result returns to onActivityResult with
	 * Crop.REQUEST_PICK.
	 */
	public void Upload_Image()
	{
		final CharSequence[] items = {"Choose from Gallery","Cancel" };
		AlertDialog.Builder builder = new AlertDialog.Builder(UserProfile.this);
		builder.setTitle("Add Photo!");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				switch (item){
					case 0:
						Crop.pickImage(UserProfile.this);
						break;
					case 1:
						dialog.dismiss();
						break;
				}
				dialog.dismiss();
			}
		});
		builder.show();
	}
	private Uri outputFileUri;

	@Override
	protected void onActivityResult (int requestCode, int resultCode, final Intent data)
	{

		// A successful pick goes on to square cropping; a cancelled pick skips the crop branch and
		// falls to the last one.
		if (requestCode == Crop.REQUEST_PICK && resultCode ==RESULT_OK )
		{

			beginCrop(data.getData());

		}

		else if (requestCode == Crop.REQUEST_CROP)
		{

			// Every crop result goes to handleCrop, which handles success and Crop.RESULT_ERROR
			// and ignores cancellation.
			handleCrop(resultCode, data);

		}


		else {

			if (outputFileUri != null) beginCrop(outputFileUri);}}





	private void beginCrop(Uri source) {

		// Every crop writes to the same cache file, replacing the last one. asSquare fixes a 1:1
		// shape, and start returns with Crop.REQUEST_CROP.
		Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropped"));

		Crop.of(source, outputUri).asSquare().start(this);

	}



	private void handleCrop(int resultCode, Intent result) {

		if (resultCode == RESULT_OK) {

			// The crop is shown at once, before the upload replies.
			imageView.setImageURI(Crop.getOutput(result));
			Bitmap bitmap=null;
			Uri uri = Crop.getOutput(result);
			try
			{
				bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			ByteArrayOutputStream baos=new ByteArrayOutputStream();
			// Scales to 512 px wide and keeps the aspect ratio: an 800 x 800 crop gives height
			// (512 / 800.0) * 800 = 512.
			Bitmap bmp=Bitmap.createScaledBitmap(bitmap, 512, (int) ((512/(double)bitmap.getWidth())*(double)(bitmap.getHeight())), true) ;
			bmp.compress(Bitmap.CompressFormat.JPEG,100, baos);
			byte[] byte_arr = baos.toByteArray();
			// Base64.DEFAULT inserts line breaks; the text is sent as an ordinary form field.
			String image_str = Base64.encodeToString(byte_arr,Base64.DEFAULT);
			uploadImage(image_str);
		}

		else if (resultCode == Crop.RESULT_ERROR) {

			Toast.makeText(getApplicationContext(), ""+Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();

		}

	}

	/**
	 * Encodes as PNG; Android ignores the quality value 80 for PNG, which is lossless.
	 */
	public byte[] getFileDataFromDrawable(Bitmap bitmap) {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
		return byteArrayOutputStream.toByteArray();
	}

	/**
	 * Multipart POST with the email as a text field and PNG bytes under "image"; the connectivity
	 * check only chooses which toast appears.
	 */
	private void uploadBitmap(final Bitmap bitmap) {
		if(!Connectivity.isConnectedFast(getApplicationContext()))
		{
			Toast.makeText(getApplicationContext(),"No Interent Connection Found!",Toast.LENGTH_SHORT).show();
		}
		else
		{
			Toast.makeText(getApplicationContext(),"Please Wait",Toast.LENGTH_SHORT).show();
		}


		//our custom volley request
		VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, "https://service.example/apis/v1/uploadImage.php?",
				new Response.Listener<NetworkResponse>() {
					@Override
					public void onResponse(NetworkResponse response) {


						try {
							// The success toast appears only if the reply parses as JSON; other
							// replies show nothing.
							JSONObject obj = new JSONObject(new String(response.data));
							Toast.makeText(getApplicationContext(), "Image Changed",Toast.LENGTH_SHORT).show();
						} catch (JSONException e) {
						} }
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Toast.makeText(getApplicationContext(), "Some Error Occured,Please Try again later",Toast.LENGTH_SHORT).show();
					}
				})
		{

			@Override
			protected Map<String, String> getParams() throws AuthFailureError
			{
				Map<String, String> params = new HashMap<>();
				params.put("email", user.getEmail());
				return params;
			}

			@Override
			protected Map<String, DataPart> getByteData() {
				Map<String, DataPart> params = new HashMap<>();
				// The file name is the current time in milliseconds plus ".png".
				long imagename = System.currentTimeMillis();
				params.put("image", new DataPart(imagename + ".png", getFileDataFromDrawable(bitmap)));
				return params;
			}


		};


		//adding the request to volley

		RequestQueue requestQueue = Volley.newRequestQueue(this);
		// Each call builds its own queue, separate from uploadQueue.
		requestQueue.add(volleyMultipartRequest);
	}
	/**
	 * Created on the first uploadImage call and reused after that; onDestroy stops it.
	 */
	private RequestQueue uploadQueue;
	public void uploadImage(final String bitmap)
	{
		progressBar.setVisibility(View.VISIBLE);
		String   token_url = "https://service.example/apis/v1/uploadImageAndroid.php?";
		String url = token_url.replace(" ", "%20");

		if (uploadQueue == null) uploadQueue = Volley.newRequestQueue(this);
		RequestQueue queue = uploadQueue;
		StringRequest sr = new StringRequest(Request.Method.POST,url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try
						{
							progressBar.setVisibility(View.GONE);
							JSONObject jsonObject=new JSONObject(response);
							// Saving the returned url to the stored profile lets later cached
							// renders show the new picture. A reply without url throws inside the
							// try, so the local preview stays.
							String url=""+jsonObject.get("url");
							databaseHandlerUserProfile.updateUserImage(url,databaseHandler);
							Picasso.with(getApplicationContext())
									.load(url)
									.placeholder(R.drawable.ic_launcher)
									.fit()
									.error(R.drawable.ic_launcher)
									.into(imageView);

						}
						catch (Exception e)
						{

						}

					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						progressBar.setVisibility(View.GONE);
					}
				}
		)
		{
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<>();
				params.put("image", bitmap);
				params.put("email",user.getEmail());
				return params;
			}
		};
		// A 50 000 ms timeout with 0 retries sends the large body once, and a stalled request
		// reaches the error listener after 50 seconds.
		sr.setRetryPolicy(new DefaultRetryPolicy(50000,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		queue.add(sr);
	}

	/**
	 * Returns AppImages/image.jpg under external storage; mkdir creates only that one directory
	 * level.
	 */
	private File getTempFile(Context context) {
		final File path = new File(Environment.getExternalStorageDirectory(), "AppImages");
		if(!path.exists()) {
			path.mkdir();
		}
		return new File(path, "image.jpg");
	}


	public void insertResponse(JSONObject result)
	{

		try
		{
			VolleyOperations volleyOperations=new VolleyOperations();
			// Throws JSONException when either array is missing, and the catch below then leaves
			// the views as they were.
			com.obvelia.medical.obvelia.model.UserProfile userProfile=volleyOperations.getUserProfile(result.getJSONArray("userInfo"),result.getJSONArray("userStudyDetails"));
			databaseHandlerUserProfile.insertUserProfile(userProfile,databaseHandler);
			// Reading back with aes makes the screen show the stored form of the profile.
			userProfile = databaseHandlerUserProfile.getUserProfile(databaseHandler, aes);
			// Clearing background before rendering keeps setContentData from starting another
			// fetch, so the refresh does not repeat.
			if(background)
				background=false;
			if(userProfile!=null)
			setContentData(userProfile);
		}
		catch (JSONException je)
		{

		}
	}


	public void setContentData(com.obvelia.medical.obvelia.model.UserProfile userProfile)
	{
		try
		{
			// A null profile throws here, and the catch below leaves the views unset.
			progressBar.setVisibility(View.GONE);
			name.setText(userProfile.getName());

			// A premiumUser value of 0 shows the premium link and a white ring; any other value
			// hides the link and uses a yellow ring.
			if (userProfile.getPremiumUser() == 0) {
				premium.setVisibility(View.VISIBLE);
				linear.setBackgroundResource(R.drawable.circular_white_stroke);


			} else {
				premium.setVisibility(View.GONE);


				linear.setBackgroundResource(R.drawable.circular_yellow_stroke);

			}


			// The value is parsed as HTML, so its markup is rendered rather than shown as text.
			prepcash.setText(Html.fromHtml(userProfile.getPrepCash()));
			Picasso.with(getApplicationContext())
					.load(userProfile.getImage())
					.placeholder(R.drawable.ic_launcher)
					.fit()
					.error(R.drawable.ic_launcher)
					.into(imageView);


			// A null or empty list hides the section.
			if(userProfile.getStudyPerformace()!=null && userProfile.getStudyPerformace().size()!=0)
				setSpecialialPerformance(userProfile.getStudyPerformace());
			else list.setVisibility(View.GONE);

			// Background means this render came from local data, so a server fetch follows and
			// renders again with the flag cleared.
			if(background)
				volleyInitial();

		}
		catch (Exception e)
		{

		}


	}



	public void setSpecialialPerformance(ArrayList<SpecialityPerformance> specialityPerformances)
	{
		// Old rows are removed first because this runs for both the cached and the fetched
		// profile.
		list.removeAllViews();

		try
		{
			for (int i = 0; i < specialityPerformances.size(); i++) {

				LayoutInflater vi = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View v = vi.inflate(R.layout.user_subject, null);
				TextView textView = (TextView) v.findViewById(R.id.value);
				try {
					textView.setTypeface(font1);
				} catch (Exception e) {
				}

				textView.setText(specialityPerformances.get(i).getValue());
				TextView icon = (TextView) v.findViewById(R.id.icon);

				// the icon is given as a hexadecimal code point
				String str = specialityPerformances.get(i).getIcon();

				// Parses hex text into a code point: "41" gives 65 and "A". A non-hex value
				// throws, and the outer catch then skips this row and all later ones.
				String symbol = new String(Character.toChars(Integer.parseInt(str, 16)));

				icon.setText(symbol);

				// font is the icon font loaded in onCreate; if that load failed, the default face
				// stays.
				if (font != null) icon.setTypeface(font);


				list.addView(v);
			}

		}
		catch (Exception e)
		{

		}
	}



	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// uploadQueue exists only after an upload; stopping it ends its dispatch threads along
		// with the activity.
		if (uploadQueue != null) uploadQueue.stop();
		super.onDestroy();
	}


}

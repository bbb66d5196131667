/*
 * Shows an exit-confirmation screen that also carries ads and a grid of promoted apps. Yes sends
 * an EXIT broadcast and closes the screen. No shows a loaded interstitial, whose dismissal then
 * closes the screen, or closes at once. Native ads fill a horizontal strip once they load. The app
 * grid comes from the list shared through AdInfo; when that list is empty, it is fetched by a POST
 * on a background task and the grid is built afterwards on the UI thread.
 */
package com.pelnotra.equaliser.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;
import com.pelnotra.equaliser.R;
import com.pelnotra.equaliser.activities.MusicMainActivityS.AdInfo;
import com.pelnotra.equaliser.config.AdIds;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Close_API_Activity extends Activity implements View.OnClickListener{

    /**
     * The scroll view is created only inside the listener once ads have loaded, so it stays null
     * until then.
     */
    private NativeAdsManager manager;
    private NativeAdScrollView nativeAdScrollView;
    
    
	TextView yesButton, noButton;
	private Context AppleContext;
	RecyclerView MusicServicesView;
	String baseUrl;
	ArrayList<AdInfo> MusicServices= new ArrayList<AdInfo>();
	/**
	 * Set to the server's success value by fetchServices.
	 */
	int available=0;


    private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_api_close);
		
		
		// The last argument is the number of ads requested, here up to five.
		manager = new NativeAdsManager(this, AdIds.NATIVE_PLACEMENT_ID , 5);
		
        manager.setListener(new NativeAdsManager.Listener() {
	 
              public void onAdsLoaded() {
            	  
            	  nativeAdScrollView = new NativeAdScrollView(Close_API_Activity.this, manager, NativeAdView.Type.HEIGHT_300);
            	  LinearLayout hscroll = (LinearLayout) findViewById(R.id.hscrollContainer);
                  hscroll.addView(nativeAdScrollView);
        
              }
              public void onAdError(AdError arg0) {
                 }
          });
        
        // Asks the library to cache the ads' media before reporting them loaded.
        manager.loadAds(NativeAd.MediaCacheFlag.ALL);
        
        
        interstitialAd = new InterstitialAd(this, AdIds.INTERSTITIAL_PLACEMENT_ID);
        
        
        // Any exception while setting the listener or loading is swallowed, so setupViews still
        // runs.
        try
        {
        interstitialAd.setAdListener(new InterstitialAdListener() {
			
			public void onError(Ad arg0, AdError arg1) {
				
			}
			
			public void a(Ad arg0) {
				
			}

			
			public void d(Ad arg0) {
				
			}

			
			public void c(Ad arg0) {
				
			}

			
			// Close the screen and load the next interstitial once this one is dismissed
			public void onInterstitialDismissed(Ad arg0) {
				Close_API_Activity.this.finish();
				interstitialAd.loadAd();
			}

			
			public void b(Ad arg0) {
				
			}
		});
        
		interstitialAd.loadAd();
        }
        catch(Exception e)
        {
        	
        }
		
		setupViews();

		
	}

	/**
	 * Back does nothing, so the screen is left through the buttons or by dismissing the
	 * interstitial.
	 */
	@Override
	public void onBackPressed() {}

	// Destroying the interstitial drops its listener, and with it this screen, along with any load
	// still under way, such as the one requested when the shown ad was dismissed.
	@Override
	protected void onDestroy() {
		interstitialAd.destroy();
		super.onDestroy();
	}

	
	private void setupViews()
	{
		AppleContext = this;
    	// The default base URL is kept Base64-encoded and decoded into a string here.
    	byte[] data = Base64.decode("aHR0cDovL2F1bWRpYXRlY2guY29tL2FwcGxlX2luY19zZXJ2aWNlLw==",
				Base64.DEFAULT);
		 baseUrl = new String(data);
		// The services.url setting points the fetch at another apps server, such as a local one.
		baseUrl = System.getProperty("services.url", baseUrl);

		yesButton = (TextView)findViewById(R.id.Apple_btn_yes);
		noButton = (TextView)findViewById(R.id.Apple_btn_no);
		yesButton.setOnClickListener(this);
		noButton.setOnClickListener(this);
		
		// When the shared list already has entries, the grid is built at once; otherwise it is
		// fetched off the main thread and built in onPostExecute.
		MusicServices = AdInfo.getDownloadedAds();

		if (MusicServices.size() > 0) {
			populateServices();
		} else {
			new FetchServicesTask().execute();
		}
	}	
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
				
			case R.id.Apple_btn_yes:
				// Sends an implicit broadcast with action EXIT before closing this screen.
				sendBroadcast(new Intent("EXIT"));
				finish();
				break;
				
			case R.id.Apple_btn_no:
    			// With a loaded ad, closing is left to onInterstitialDismissed; otherwise the
    			// screen closes right away.
    			if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                	interstitialAd.show();
                } 
    			else
    			{
    				 finish();
    			}
				break;

			default:
				break;

			}
		
	}
	
	
	/**
	 * The market: scheme is tried first; if no activity handles it, ActivityNotFoundException
	 * leads to the store's web page for the same package.
	 */
	private void openAppPage(String serviceName, String ServicePackage)
	{
	    try {
	        AppleContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ServicePackage)));
	    } catch (ActivityNotFoundException anfe) {
	    	AppleContext.startActivity(new Intent(Intent.ACTION_VIEW,
	                Uri.parse("http://play.google.com/store/apps/details?id=" + ServicePackage)));
	    }
	}
	
	/**
	 * Used when the list is still empty after a fetch: the grid is hidden and the no-apps message
	 * shown.
	 */
	private void showEmptyState(){
		findViewById(R.id.rv_local_ads_services).setVisibility(View.GONE);
		findViewById(R.id.tv_no_apps).setVisibility(View.VISIBLE);
	}
	
	private void populateServices()
	{
		// Re-reads the shared list so entries that fetchServices stored through setDownloadedAds
		// are picked up.
		MusicServices = AdInfo.getDownloadedAds();
		
		if (!(MusicServices.size() > 0)){
			showEmptyState();
			return;
		}
		
		MusicServicesView = (RecyclerView)findViewById(R.id.rv_local_ads_services);
		MusicServicesView.setHasFixedSize(true);
		// Freezing the layout blocks later layout and scroll passes, so the grid stays as first
		// laid out.
		MusicServicesView.setLayoutFrozen(true);
		
		// Four columns, so for example ten apps fill rows of 4, 4 and 2.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
		gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
		
		MusicServicesView.setLayoutManager(gridLayoutManager);

		// create an Object for Adapter
		ServicesAdapter ServiceAdapter = new ServicesAdapter(AppleContext, MusicServices);
		
		// set the adapter object to the Recyclerview
		MusicServicesView.setAdapter(ServiceAdapter);
		
		ItemClickSupport.addTo(MusicServicesView)
			.setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
				
				@Override
				public void onItemClicked(RecyclerView parent, int position, View v) {
					// The position indexes MusicServices, the same list the adapter binds, so the
					// tapped cell and the opened package match.
					openAppPage(MusicServices.get(position).getName(), 
								MusicServices.get(position).getPackageName());
				}
			});
			
	}
	
	/**
	 * Runs on the background thread, posting this app's package name as the form field packagename
	 * and expecting JSON with success and a data array. Network or JSON failures are swallowed, so
	 * the list keeps whatever it held and populateServices may show the empty state.
	 */
	private void fetchServices() {

		String urlServices = baseUrl + "apple_inc_local_ads_services.php";
		
		String result = "";
		HttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(urlServices);
		// add name and value pairs here
		try {
			// The capacity of 3 is only a sizing hint; one pair is added.
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
			nameValuePairs.add(new BasicNameValuePair("packagename", AppleContext.getPackageName()));
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			// Execute HTTP Post Request
			HttpResponse response = client.execute(post);
			HttpEntity entity = response.getEntity();

			result = EntityUtils.toString(entity);
			Log.i("Local_Service : ",result + "");
			JSONObject json = new JSONObject(result);
			// getInt throws JSONException when the field is missing, which ends up in the catch
			// below.
			Integer success = json.getInt("success");
			available = success;
			String package_name;
			String app_icon;
			String app_name;
			AdInfo adInfo;

			// Only a success value of 1 reads data; any other value leaves the list unchanged.
			if (success == 1) {
				JSONArray adsjsonarray = json.getJSONArray("data");
				for (int i = 0; i < adsjsonarray.length(); i++) {
					JSONObject ads = adsjsonarray.getJSONObject(i);

					app_name = ads.getString("app_name");
					package_name = ads.getString("package_name");
					app_icon = ads.getString("app_icon");

					adInfo = new AdInfo();
					
					adInfo.setName(app_name);
					adInfo.setPackageName(package_name);
					adInfo.setIcon(app_icon);
					MusicServices.add(adInfo);
					// Stored after each entry, so if a later entry lacks a key and throws, the
					// entries read before it are already in the shared list.
					AdInfo.setDownloadedAds(MusicServices);
				}
			}
		} catch (ClientProtocolException e) {

		} catch (IOException e) {

		} catch (JSONException e) {

		}
		// Runs after the request whether it succeeded or one of the caught exceptions occurred.
		client.getConnectionManager().shutdown();

	}
	
	/**
	 * The network call runs in doInBackground, off the main thread, and onPostExecute runs on the
	 * UI thread, where populateServices may touch views.
	 */
	private class FetchServicesTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void... params) {
			fetchServices();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			populateServices();
		}
	}
	
	
	/**
	 * Keeps the list reference it is given, so it binds the same entries the click listener reads.
	 */
	public class ServicesAdapter extends RecyclerView.Adapter {

		ArrayList<AdInfo> items = new ArrayList<AdInfo>();
		Context context;

		public ServicesAdapter(Context context, ArrayList<AdInfo> items) {
			this.items = items;
			this.context = context;
		}

		public ServiceViewHolder inflateViewHolder(ViewGroup parent, int viewType) {

			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			// attachToRoot is false because the RecyclerView attaches the item view itself.
			View view = inflater.inflate(R.layout.api_itemlist_close, parent, false);

			return new ServiceViewHolder(view);

		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return inflateViewHolder(parent, viewType);
		}

		public void bindViewHolder(final ServiceViewHolder holder, int position) {

			AdInfo item = items.get(position);
			
			// Picasso loads the icon from its URL string asynchronously into the holder's image
			// view.
			Picasso.with(AppleContext)
			   .load(item.getIcon())
			   .into(holder.icon);
			
			holder.name.setText(item.getName());
			// setTextSize with a plain float is in scaled pixels.
			holder.name.setTextSize(12);
			// A TextView runs a marquee only while selected, so a long name can scroll if its
			// layout uses marquee.
			holder.name.setSelected(true);
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			// The cast holds because onCreateViewHolder creates only ServiceViewHolder instances.
			bindViewHolder((ServiceViewHolder) holder, position);
		}
	}
 
}

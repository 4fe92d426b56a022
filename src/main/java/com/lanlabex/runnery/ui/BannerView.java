package com.lanlabex.runnery.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import com.lanlabex.runnery.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Banner made of an image downloaded from path, an action button below it, and a close button
 * over the image's top right corner. All three report to the listener given to setClick.
 */
public class BannerView extends RelativeLayout {

	private String bannerId;
	private String path;
	private int type;
	private String screenKey;
	private String raceId;
	private String valueURL;
	private String buttonMessage;
	private Drawable buttonDrawable;
	public RelativeLayout.LayoutParams layoutParams;
	public ImageView imageView;
	public Button button;
	public ImageButton cancelButton;
	private ClickBannerButton clickBannerButton;
	private ClickBannerButton dialogBannerClickable;
	private Context mContext;

	/**
	 * Child ids used by the RelativeLayout rules: the image gets 100 and the close button gets
	 * 101.
	 */
	private int idValue = 100;

	/**
	 * The Activity argument is not stored. mContext is later cast to Activity when resizing, so c
	 * must be an Activity.
	 */
	public BannerView(Activity context, Context c, String url, String bannerId, int type, String screenKey, String raceId, String buttonMessage, String valueURL, Drawable buttonDrawable) {
		super(c);
		mContext = c;
		this.bannerId = bannerId;
		this.path = url;
		this.type = type;
		this.screenKey = screenKey;
		this.raceId = raceId;
		this.buttonMessage = buttonMessage;
		this.valueURL = valueURL;
		this.buttonDrawable = buttonDrawable;

		// initializing the layout
		layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		layoutParams.setMargins(30, 30, 30, 20);
		setGravity(Gravity.CENTER_HORIZONTAL);
		// adding the image
		addImage(c, url);
		// Order matters here: addButton and addCancelButton read imageView.getId(), so addImage
		// must run before them.
		addButton(c);
		addCancelButton(c);
		// allowing the banner to receive clicks
		setClickable(true);
	}
	/**
	 * Here we are adding the image
	 */
	public void addImage(Context c, String url) {
		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		imageView = new ImageView(c);
		imageView.setTag(url);
		imageView.setId(idValue++);
		imageView.setBackgroundColor(Color.WHITE);
		// here we load the image
		new DownloadImagesTask().execute(imageView);
		// set imageView to relativeLayout
		addView(imageView, imageParams);
		// the click on the image should redirected to the desired click
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener field is read at click time, so setClick must have been called
				// before the user taps.
				clickBannerButton.onClickBannerButton(type, valueURL, screenKey,raceId);
			}
		});
	}

	/**
	 * Here we add the button to the banner
	 */
	public void addButton(Context c) {
		RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		buttonParams.setMargins(0, 15, 0, 0);
		buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		buttonParams.addRule(RelativeLayout.BELOW, imageView.getId());

		// creating the button
		button = new Button(c);
		button.setBackgroundDrawable(c.getResources().getDrawable(R.drawable.banner_button));
		button.setShadowLayer(0.6f, 1f, 1f, Color.BLACK);
		// The button stays hidden until an image has loaded; onPostExecute makes it visible.
		button.setVisibility(GONE);
		
		// A supplied drawable replaces the default background and no text is set. Otherwise
		// buttonMessage is shown at size 20.
		if(buttonDrawable != null) {
			button.setBackgroundDrawable(buttonDrawable);
		} else {
			// adding text and font size
			button.setText(buttonMessage);
			button.setTextSize(20f);
		}
		addView(button, buttonParams);
		// the click on the button is redirected to the desired screen

		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickBannerButton.onClickBannerButton(type, valueURL, screenKey, raceId);
			}
		});
	}

	/**
	 * This method adds the cancel button
	 */
	public void addCancelButton(Context c) {
		RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		rParams.setMargins(10, 0, 0, 10);
		rParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		cancelButton = new ImageButton(c);
		cancelButton.setId(idValue++);
		cancelButton.setBackgroundColor(Color.TRANSPARENT);
		cancelButton.setImageDrawable(c.getResources().getDrawable(R.drawable.close_button));
		// Places the close button over the image's top, with its right edge lined up with the
		// image's right edge.
		rParams.addRule(RelativeLayout.ALIGN_TOP, imageView.getId());
		rParams.addRule(RelativeLayout.ALIGN_RIGHT, imageView.getId());
		// the cancel of the ad is made here
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickBannerButton.onCancelBanner();
			}
		});
		addView(cancelButton, rParams);
	}

	public String getBannerId() {
		return bannerId;
	}

	public void setBannerId(String bannerId) {
		this.bannerId = bannerId;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getScreenKey() {
		return screenKey;
	}

	public void setScreenKey(String screenKey) {
		this.screenKey = screenKey;
	}

	public String getRaceId() {
		return raceId;
	}

	public void setRaceId(String raceId) {
		this.raceId = raceId;
	}

	public String getValueURL() {
		return valueURL;
	}

	public void setValueURL(String valueURL) {
		this.valueURL = valueURL;
	}

	public String getButtonMessage() {
		return buttonMessage;
	}

	public void setButtonMessage(String buttonMessage) {
		this.buttonMessage = buttonMessage;
	}

	public Drawable getButtonDrawable() {
		return buttonDrawable;
	}

	public void setButtonDrawable(Drawable buttonDrawable) {
		this.buttonDrawable = buttonDrawable;
	}

	public void setClick(ClickBannerButton click) {
		this.clickBannerButton  = click;
	}
	
	public void setDialogBannerClickable(ClickBannerButton clickable) {
		this.dialogBannerClickable = clickable;
	}
	
	/**
	 * onClickBannerButton receives the banner's own type, valueURL, screenKey and raceId.
	 * setDialogBannerClickable and onResult are called only after an image has loaded.
	 */
	public interface ClickBannerButton {

		public void onClickBannerButton(int type, String url, String screenKey, String raceId);
		public void onCancelBanner();
		public void setDialogBannerClickable();
		public void onResult();
		
	}


   /*
    *
    * Inner classes
    *
    */

	/**
	 * This class is responsible to download the image from the server
	 */
	public class DownloadImagesTask extends AsyncTask<ImageView, Void, Bitmap> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * Runs off the UI thread. The URL comes from the view tag set in addImage.
		 */
		@Override
		protected Bitmap doInBackground(ImageView... imageViews) {
			// here we load the image
			imageView = imageViews[0];
			return download_Image((String) imageView.getTag());
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// A failed or undecodable download gives null. The banner then keeps its white image
			// area, the button stays hidden, and no callbacks fire.
			if (result != null) {
				imageView.setScaleType(ScaleType.FIT_CENTER);
				imageView.setAdjustViewBounds(true);
				imageView.setImageBitmap(resizeBitmap(result));
				// Both calls go to the listener from setDialogBannerClickable, which must be set
				// before the download finishes.
				dialogBannerClickable.setDialogBannerClickable();
				button.setVisibility(VISIBLE);
				dialogBannerClickable.onResult();
			}
		}
		
		private Bitmap resizeBitmap(Bitmap bitmap) {
			DisplayMetrics metrics = new DisplayMetrics();
			((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int width = bitmap.getWidth();
	        int height = bitmap.getHeight();
	        // Both axes are multiplied by scaledDensity: a 300x100 image with scaledDensity 2
	        // becomes 600x200.
	        float scaleWidth = metrics.scaledDensity;
	        float scaleHeight = metrics.scaledDensity;

	        Matrix matrix = new Matrix();
	        matrix.postScale(scaleWidth, scaleHeight);
	        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

	        return resizedBitmap;
		}

		/**
		 * Here is the code for the image downloading
		 */
		private Bitmap download_Image(String url) {

			Bitmap bmp = null;
			Log.i("banner",url);
			// Any failure, such as a bad URL or a network or I/O error, is swallowed and leaves
			// bmp null.
			try {
				URL imageUrl = new URL(url);
				HttpURLConnection con = (HttpURLConnection) imageUrl.openConnection();
				InputStream is = con.getInputStream();
				// decodeStream also returns null when the data is not an image.
				bmp = BitmapFactory.decodeStream(is);
				is.close();
				con.disconnect();
			} catch (Exception e) {
			}
			return bmp;
		}
	}

}

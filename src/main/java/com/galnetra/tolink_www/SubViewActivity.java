package com.galnetra.tolink_www;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnetra.tolink_www.network.HTTPConnectActivity;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jp.co.norvitra.termsofservice.TermsUtil;


/**
 * A single live instance is kept in m_Instance so that the static entry points can reach it. Most
 * methods here split their work: bookkeeping happens on the caller's thread and view changes
 * happen on the UI thread.
 */
public class SubViewActivity extends Activity {
	
	/**
	 * Set in onCreate; OutAreaTouch and resume dereference it, so they must not be called before
	 * the activity is created.
	 */
	static SubViewActivity	m_Instance;
	
	Activity mMyActivity;
    /**
     * Every tracked overlay, both text and web. Removal first sets an entry's id to -1 on the
     * calling thread, so SerchViewItem stops finding it before the UI thread actually drops it.
     */
    ArrayList<ViewData>	 mView = new ArrayList<ViewData>( );
	
	FrameLayout mMyLayout;
	
	/**
	 * Null means no spinner is shown; CreateLoadingDialog uses this as its guard, so at most one
	 * spinner exists at a time.
	 */
	CircularProgressView m_ProgressDlg = null;
	
	/**
	 * When true, the next MyWebView.onSizeChanged at the requested size starts the fade, and
	 * onPageFinished leaves the alpha alone; when false, onPageFinished shows the page at once.
	 */
	boolean	m_PageRead			 = false;
	/**
	 * True while the fade animation runs, which stops onSizeChanged from starting a second fade.
	 */
	boolean	m_WebViewAnimation	 = false;
	/**
	 * While true, SetViewAlpha ignores text views; web views are always updated.
	 */
	boolean	m_WebViewAlphaBlock	 = false;
	/**
	 * Only the web view with this id may start the fade in onSizeChanged.
	 */
	int		m_AnimaItemId;
	
	/**
	 * Id of the text view last set up by CreateTextView; a repeated call with the same id does
	 * nothing until a focus change or a removal resets this to -1.
	 */
	int		m_OldCreateTextView	   = -1;
	/**
	 * Holds the id of the web view most recently built by InitWebView.
	 */
	int		m_ActiveWebView		   = 0;

	/**
	 * Taken from CreateWebView's cancel argument and cleared by CreateWebView_Data.
	 */
	boolean	m_WebViewCancel		   = false;
	
	/**
	 * The last text known for the text fields. GetTextViewString falls back to it, and
	 * MyTextWatcher restores it when an '@' is typed.
	 */
	String m_EditString;
	
	/**
	 * Hides the soft keyboard of every attached text view; it is static so it can be called
	 * without a reference to the activity.
	 */
	public static void OutAreaTouch()
	{
		m_Instance.InvisibleKeyboard();
	}
	/**
	 * Reapplies each stored rectangle to its view.
	 */
	public static void resume()
	{
		m_Instance.ViewLayoutReset();
	}
	
	/**
	 * Rebuilt on every CreateWebView load. These headers go out with the first load and with
	 * payment-service links whose host matches m_ExtraHeadersHost.
	 */
	Map<String, String> m_ExtraHeaders = new HashMap<String, String>();
	String m_ExtraHeadersHost;	// host of the page that m_ExtraHeaders were given for
	private native void SetViewActivityJavaObject();
	
	private native void setTouch(int type, int x, int y);
	private native void LobiReturn();
	private native void OnWebViewCancel();
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mMyActivity = this;
		m_Instance	= this;
		
		// A translucent window format lets areas not covered by an overlay show what lies beneath.
		getWindow().setFormat( PixelFormat.TRANSPARENT );
		
		SetViewActivityJavaObject();
		
		// Each key is matched as a substring of the URL in onPageStarted, and every match sends a
		// title. A URL containing "/gps/index" also contains "/gps/", so it sends change_title
		// twice with the same text.
		m_GashUrlName.put("/gps/index"			, "GASH儲值系統");
		m_GashUrlName.put("/gps/"				, "GASH儲值系統");
		m_GashUrlName.put("entry_gash_point"	, "GASH點數卡儲值");
		m_GashUrlName.put("entry_gash_wallet"	, "GASH會員轉點");
		
		m_GashUrlName.put("entry_cht_telecom"	, "中華電信 Hinet");
		m_GashUrlName.put("entry_cht_phone"		, "中華電信 手機 839");
		m_GashUrlName.put("entry_bnk_atm"		, "玉山銀行WEB ATM");
		m_GashUrlName.put("entry_bnk_consume"	, "玉山銀行消費性扣款");
		
		m_GashUrlName.put("entry_fet_phone"		, "遠傳電信");
		m_GashUrlName.put("entry_son_telecom"	, "台灣碩網-亞太電信"); 
		
		m_GashUrlName.put("entry_tcc_phone"		, "台灣大哥大一般型");
		m_GashUrlName.put("entry_vibo_phone"	, "威寶電信");
		
		// The layout is looked up by resource name. If it is missing, a FrameLayout is created
		// with that same id so that SetVisible's findViewById still finds it.
		mMyLayout			 = (FrameLayout)findViewById(TermsUtil.getResourceId(getApplicationContext(), "id", "layout"));
		if(mMyLayout == null) {
			DebugLog.v("Error", "Not Find Main Layout");
			mMyLayout			 = new FrameLayout(this);
			mMyLayout.setId(TermsUtil.getResourceId(getApplicationContext(), "id", "layout"));

			addContentView(mMyLayout, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing mView only drops the tracking entries; the views themselves go away with the
		// activity.
		HideLoadingDialog();
		mView.clear();
		HideLoadingDialog();
	}  

	public void CreateLoadingDialog()
	{
		if(m_ProgressDlg == null) {
			m_ProgressDlg = new CircularProgressView(this);
			
			// 40 dp converted to pixels; at a density of 2.0 this gives an 80 by 80 pixel spinner,
			// centred in the layout.
			int size = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
			m_ProgressDlg.setLayoutParams(new android.widget.FrameLayout.LayoutParams(
					 size, size, Gravity.CENTER));
			
			m_ProgressDlg.setIndeterminate(true);
			m_ProgressDlg.startAnimation();
			m_ProgressDlg.setColor(0xFF80CBC4);
			mMyLayout.addView(m_ProgressDlg);
		}
	}
	
	/**
	 * Called from page callbacks, error callbacks and removals whether or not a spinner exists.
	 * Afterwards m_ProgressDlg is null, so the next CreateLoadingDialog builds a new spinner. It
	 * touches mMyLayout, so it runs on the UI thread.
	 */
	public void HideLoadingDialog()
	{
		if(m_ProgressDlg != null) {
			m_ProgressDlg.clearAnimation();
		}
		mMyLayout.removeView(m_ProgressDlg);
		m_ProgressDlg = null;
	}
	
	/**
	 * Sets up or reconfigures a text field at a pixel rectangle. The call is skipped when viewID
	 * equals m_OldCreateTextView. Otherwise it reuses or creates a ViewData, stores the rectangle,
	 * and posts all widget work to the UI thread.
	 */
	public void CreateTextView( int viewID, int type, int borderStyle, int align, int x, int y, int w, int h, String string, String placeHolder, String backImage, int inputLimit, boolean _bEditText )
	{
		DebugLog.v("SubViewActivity", "CreateTextView:"+viewID + ":text:"+ string+":type:"+type+":borderStyle:"+ borderStyle+":align:"+align+":inputLimit:"+inputLimit);
		if( m_OldCreateTextView != viewID )
		{
			ViewData view_data	= this.SerchViewItem( viewID );
	    	boolean init_flag	= false;
			// A new ViewData is made when no entry has this id or when the entry has lost its
			// view.
			if( view_data == null || view_data.mView == null ) {
		    	init_flag = true;
				view_data		= new ViewData();
				view_data.id	= viewID;
				DebugLog.v("SubViewActivity", "NewTextObject");

		        mView.add(view_data);
			}
			// Recorded before the post, so a second call with the same id that arrives before the
			// UI thread runs is ignored.
			m_OldCreateTextView   = viewID;

			view_data.text_view = true;
			// SetLayout stores the rectangle now. Its own posted update runs ahead of the runnable
			// below and does nothing while mView is still null.
			view_data.SetLayout( x, y, w, h );
			this.runOnUiThread( new MyTextViewRunable( view_data, init_flag, type, borderStyle, align, string, placeHolder, backImage, inputLimit, _bEditText ) {
				@Override public void run()
		        {
					final TextView textView;
					// A reused view is cast to the class chosen by _bEditText, so the caller must
					// pass the same _bEditText as when the view was created, or the cast throws
					// ClassCastException.
					if( this.init_flag == true || view_data.mView == null )
			    	{
			        	if(_bEditText){
				    		textView = new MyEditText( mMyActivity );
				    		((MyEditText)textView).myData = view_data;
			        	} else {
				        	textView = new MyTextView( mMyActivity );
				        	((MyTextView)textView).myData = view_data;
			        	}
			    		
			        	textView.setId( view_data.id );
			    		view_data.mView = textView;
				        view_data.AddView(mMyActivity, mMyLayout);
				        this.init_flag = true;	// the text watcher below goes on a new view only
			    	}
					else
					{
						if(_bEditText) {
							textView = (MyEditText) view_data.mView;
						} else {
							textView = (MyTextView) view_data.mView;
						}
						textView.setId( view_data.id );
					}

					InputFilter charFilter = null;
					// Type codes map as follows: 0 is plain text; 1 is visible password; 2 is a
					// number keyboard with MySignFilter; 3 is an email keyboard with MyURLFilter;
					// 4 is an email keyboard with MyMaileFilter; 5 and 6 are phone. Any other
					// value leaves the input type unchanged.
					switch( type )
					{
						case 0:
							textView.setInputType( InputType.TYPE_CLASS_TEXT );
							break;
							
						case 1:
							textView.setInputType( InputType.TYPE_CLASS_TEXT |
													InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD );
							break;
							
						case 2:
							textView.setInputType( InputType.TYPE_CLASS_NUMBER );
							charFilter = new MySignFilter( );
							break;
						case 3:
							textView.setInputType( InputType.TYPE_CLASS_TEXT |
												InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
							charFilter = new MyURLFilter( );
							break;
						case 4:
							textView.setInputType( InputType.TYPE_CLASS_TEXT |
								InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
							charFilter = new MyMaileFilter( );
							break;
							
						case 5:
							textView.setInputType( InputType.TYPE_CLASS_PHONE );
							break;
						case 6:
							textView.setInputType( InputType.TYPE_CLASS_PHONE );
							break;
					}

					// Border codes: 0 is opaque white with no border, 1 and 2 use the bordered
					// background, 3 has no border and a fully transparent colour. Backgrounds are
					// looked up by name, and any other code leaves the background as it is.
					switch( borderStyle )
				    {
					case 0:
						textView.setBackgroundResource( TermsUtil.getResourceId(getApplicationContext(), "layout", "text_noborder"));
						textView.setBackgroundColor( Color.argb( 255, 255, 255, 255 ) );
					    break;
					    
					case 1:
						textView.setBackgroundResource( TermsUtil.getResourceId(getApplicationContext(), "layout", "text_border"));
					    break;
					case 2:
						textView.setBackgroundResource( TermsUtil.getResourceId(getApplicationContext(), "layout", "text_border"));
					    break;
						
					case 3:
						textView.setBackgroundResource( TermsUtil.getResourceId(getApplicationContext(), "layout", "text_noborder"));
						textView.setBackgroundColor( Color.argb( 0, 0, 0, 0 ) );
					    break;
					}

					// The text size is 60 percent of the stored pixel height; a height of 50 gives
					// 30 px text.
					textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (view_data.height*0.6f));
		        	// Here text is the runnable's field, which holds the string argument passed to
		        	// CreateTextView.
		        	textView.setText( text );
		        	textView.setTextColor( Color.BLACK );
		        	textView.setHint(placeHolder);

		        	// Mirrors the initial text, so GetTextViewString() returns it before any edit
		        	// happens.
		        	m_EditString			= text;
		        	
		    		switch( align )
		    		{
		    	    case 0:
		    	    	textView.setGravity( Gravity.CENTER );
		    	    	break;
		    	    case 1:
		    	    	textView.setGravity( Gravity.LEFT );
		    	    	break;
		    	    case 2:
		    	    	textView.setGravity( Gravity.RIGHT );
		    	    	break;
		    	    default:
		    	    	break;
		    		}
		    		
		    		// The character filter goes first and the length filter second. Type 2 with an
		    		// inputLimit of 8 gives MySignFilter followed by LengthFilter(8). When there
		    		// are neither, setFilters is not called, so a reused view keeps its earlier
		    		// filters.
		    		InputFilter lengthFilter = null;
		    		if(inputLimit > 0){
		    			lengthFilter = new InputFilter.LengthFilter(inputLimit);
		    		}
		    		
		    		int count = 0;
		    		if(charFilter != null){
		    			count++;
		    		}
		    		if(lengthFilter != null){
		    			count++;
		    		}
		    		if(count != 0){
		    			InputFilter inputs[]  = new InputFilter[count];
		    			int emptyCount = 0;
		    			if(charFilter != null){
		    				inputs[emptyCount] = charFilter;
		    				emptyCount++;
		    			}
		    			if(lengthFilter != null){
		    				inputs[emptyCount] = lengthFilter;
		    				emptyCount++;
		    			}
			    		textView.setFilters(inputs);
		    		}

		    		// On an Enter key-up, it hides the keyboard and checks the text. Text
		    		// containing '@' raises an alert and clears the field; any other text goes to
		    		// native code with fDecide set to true. Both the down and up Enter events are
		    		// consumed, and callbacks with a null event are not handled.
		    		textView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
							@Override
							public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
								boolean handle = false;
								if(event != null) {
									int keycode = event.getKeyCode();
									if(keycode==KeyEvent.KEYCODE_ENTER) {
										if(event.getAction()==KeyEvent.ACTION_UP) {
											InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
											imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
											SpannableStringBuilder builder = (SpannableStringBuilder) v.getText();
											String input = builder.toString();

											DebugLog.v("Text", input);
											if(input.indexOf("@") >= 0) {
												AlertDialog.Builder ad = new AlertDialog.Builder(mMyActivity);
												ad.setMessage(getString(TermsUtil.getResourceId(getApplicationContext(), "string", "invalid_char_message")));
										        ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
										            @Override
										            public void onClick(DialogInterface dialog, int which) {
										                dialog.dismiss();
										            }
										        });
										        ad.setCancelable(true);
										        ad.create().show();
												v.setText("");
											} else {
												m_EditString = input;
												TextViewEdit( v.getId(), input, true );
											}
										}
										handle	=	true;
									}
								}
								return handle;
							}
							});
							if( this.init_flag ) textView.addTextChangedListener(new MyTextWatcher(textView));
							
							// Any focus change resets m_OldCreateTextView, so the next
							// CreateTextView for this id is processed again. Losing focus also
							// hides the keyboard.
							textView.setOnFocusChangeListener( new View.OnFocusChangeListener() {
								@Override public void onFocusChange(View v, boolean hasFocus )
								{
								  if(!hasFocus) {
									  InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
									  imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
								  }
								  m_OldCreateTextView = -1;
								}
							} );
					}
		    	} );
		}
	}
	
	/**
	 * Removes any web view with this id, records the cancel flag and the rectangle on a fresh or
	 * reused entry, then delegates the loading to the four-argument overload.
	 */
	public void CreateWebView( int viewID, String url, int x, int y, int w, int h, String lobiKey, boolean cancel ) {
		DebugLog.v("SubViewActivity", "CreateWebView:"+ url + ";" + x + "," + y + "," + w + "," + h + "," + cancel );
		
		// RemoveWebView sets the old entry's id to -1 right away, so the search below misses it
		// and a new ViewData with init_flag 1 is normally made.
		this.RemoveWebView(viewID);
		int		init_flag	= 0;
		
		ViewData view_data	= this.SerchViewItem(viewID);
		m_WebViewCancel = cancel;
		
		if( view_data == null || view_data.mView == null ) { 
			view_data = new ViewData();
			view_data.id	= viewID;
			init_flag		= 1;
	        mView.add( view_data );
		}
		view_data.SetLayout( x, y, w, h );
		
		this.CreateWebView(viewID, url, lobiKey, init_flag);
	}

	public void CreateWebView( int viewID, String url, String lobiKey, int init_flag ) {
		String init_url;
		if(!url.startsWith("https://") && !url.startsWith("http://")) {
			try {
	    	    AssetManager assetMgr = getAssets();
	    	    // The stream is opened only to test that the asset exists; an IOException means it
	    	    // does not.
	    	    InputStream is = assetMgr.open("Data/" + url);
	    	    is.close();
	    	    
	    	    init_url = "file:///android_asset/Data/" + url;
	    	} catch(IOException e) {
	    	    init_url = MainActivity.LocalData_Path + "/_Data/" + url;
	    	}
	    } else {
	    	init_url = url;
	    }
		
		ViewData view_data		= this.SerchViewItem(viewID);
		int		keep_x			= 0;
		int		keep_y			= 0;
		int		keep_w			= 0;
		int		keep_h			= 0;
		int		old_Pos_Flag	= 0;
		
		// The found entry's rectangle is kept so that, when init_flag is 0, the entry can be
		// removed and rebuilt at the same place.
		if(view_data != null) {
			keep_x	= view_data.x;
			keep_y	= view_data.y;
			keep_w	= view_data.width;
			keep_h	= view_data.height;
			old_Pos_Flag = 1;
		}
	
		if(init_flag == 0) {
			RemoveWebView(viewID);
			view_data = null;
		}
			
		if( view_data == null ) {
			view_data		= new ViewData();
			view_data.id	= viewID;
	        mView.add(view_data);
			init_flag		= 1;
		}
		if(old_Pos_Flag == 1) {
			view_data.SetLayout( keep_x, keep_y, keep_w, keep_h );
		}
		String	header = null;
		
		// The authorization value is used once: it is cleared here, so later web views do not send
		// it again unless it is set anew.
		if(HTTPConnectActivity.Authoriz != null) {
			header = "Authorization" + "#,#" + HTTPConnectActivity.Authoriz + "#,#" + lobiKey;
			HTTPConnectActivity.Authoriz = null;
		} else {
			header = lobiKey;
		}
		
		this.runOnUiThread( new MyWebViewRunable(view_data, init_flag, init_url, header ) {
			@Override public void run()
	        {
				if( init_flag == 1 || data.mView == null )
		    	{
					InitWebView(data);
		    	}
				
				final WebView webView = (WebView) data.mView;
				
				// header holds alternating names and values separated by "#,#"
				m_ExtraHeaders = new HashMap<String, String>();
				// Links are compared against this host in shouldOverrideUrlLoading before the
				// headers are sent with them.
				m_ExtraHeadersHost = Uri.parse(url).getHost();
				if(header != null && header.length()>0) {
					String[] headerParts = header.split("#,#");
					if(headerParts != null) {
						int cnt = 0;
						// Names and values are taken in pairs, and an unpaired last element is
						// dropped. "Authorization#,#t#,#K" yields only Authorization=t, while
						// "Authorization#,#t#,#K#,#v" also adds K=v.
						while(cnt + 1 < headerParts.length) {
							m_ExtraHeaders.put(headerParts[cnt],headerParts[cnt+1]);
							DebugLog.i("WebHeader", headerParts[cnt]);
							cnt+=2;
						}
					}
				}
				
				// These four flags together with alpha 0 make the page stay hidden until
				// onSizeChanged, at the requested size, starts the fade.
				m_AnimaItemId	= data.id;
				m_WebViewAnimation  = false;
				m_PageRead = true;
				m_WebViewAlphaBlock = false;
				
	    	    webView.setAlpha(0);
	       		webView.getSettings().setLoadWithOverviewMode(true);
	       		webView.getSettings().setUseWideViewPort(true);
	       		webView.loadUrl(url, m_ExtraHeaders);
	       		
				// The spinner is added after the web view, so the FrameLayout draws it on top.
				CreateLoadingDialog();
	        }
		} );
	}

	
	/**
	 * Loads an HTML string rather than a URL, using the local documents html folder as the base,
	 * so relative links resolve there. m_PageRead is false, so onPageFinished shows the page at
	 * once with no fade.
	 */
	public void CreateWebView_Data( int viewID, String data, int x, int y, int w, int h )
	{
		this.RemoveWebView(viewID);
		
		boolean init_flag = false;

		ViewData view_data = this.SerchViewItem(viewID);
		DebugLog.v("WebView", "HitView:"+view_data);
		if( view_data == null || view_data.mView == null ) {
			
			view_data		= new ViewData();
			view_data.id	= viewID;
			init_flag		= true;
	        mView.add(view_data);
		}
		// The fields are set directly; InitWebView builds the layout params from them when it adds
		// a new view.
		view_data.x			= x;
		view_data.y			= y;
		view_data.width		= w;
		view_data.height	= h;
		
		m_WebViewAlphaBlock = false;
		m_WebViewCancel		= false;
		
		// Inside run, data is the runnable's ViewData field and url holds the HTML string passed
		// in.
		this.runOnUiThread( new MyWebViewRunable( view_data, init_flag?1:0, data, null  ) {
			@Override public void run()
	        {
				if( init_flag == 1 || data.mView == null) {
					InitWebView(data);
		    	}
				final WebView webView = (WebView) data.mView;

	    	    data.mView.setAlpha(0f);
	    	    m_AnimaItemId	= data.id;
				m_WebViewAnimation  = false;
				m_PageRead = false;
	
	    	    webView.loadDataWithBaseURL("file://" + MainActivity.LocalDocuments_Path + "/html/", url, "text/html", "UTF-8", null);
	        }
		} );
	}
	
	/**
	 * Builds a MyWebView bound to view_data, wires its client and its key and long-click handlers,
	 * adds it to mMyLayout, and applies settings. It is called only from posted runnables, so it
	 * runs on the UI thread.
	 */
	protected void InitWebView(ViewData view_data) {
		final MyWebView webView = new MyWebView( this );
		webView.myData			= view_data;
		webView.setId( view_data.id );	// SetVisible finds the view by this id
		
		view_data.mView			= webView;
		view_data.text_view		= false;
		
		// ARGB(1,1,1,1) has alpha 1 out of 255, so the background is almost fully see-through.
		webView.setBackgroundColor( Color.argb( 1, 1, 1, 1 ));
		webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
		m_ActiveWebView = view_data.id;
		
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished( WebView view, String url ) {
		        super.onPageFinished( view, url );
		        
		        // The spinner goes in every case. If a fade is pending (m_PageRead is true), the
		        // alpha is left for the animation to set.
		        HideLoadingDialog();
				view.setBackgroundColor( Color.argb( 1, 1, 1, 1 ) );
		        if( !m_PageRead )
				{
		    	    view.setAlpha(1f);
				}
		        DebugLog.v("WebView", "onPageFinished:"+url);
		        
			}
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				DebugLog.v("WebView", "onPageStarted:" + url + "  path:" + Uri.parse(url).getPath());
		    	// Only network pages show the spinner; local file pages do not.
		    	if(url.startsWith("https://") || url.startsWith("http://")) {
		    		CreateLoadingDialog();
		    	}
				// A request_order URL sends disable_back and nothing else; any other URL sends
				// change_title for each m_GashUrlName key it contains.
				if (url.contains("request_order")) {
					sendGashResponse("request_order","disable_back");
				}else{
					Iterator<String> it = m_GashUrlName.keySet().iterator();  
					while(it.hasNext()){  
						String key  = it.next();
						if(url.contains(key)){
							sendGashResponse("change_title",m_GashUrlName.get(key));
						} 
					}
				}
			}
			
			@Override
			public void onReceivedError (WebView view, int errorCode, String description, String failingUrl) {
				DebugLog.v("WebView", "onReceivedError:"+description);
				super.onReceivedError(view, errorCode, description, failingUrl);
				
				// The spinner is removed and the view is made fully visible, so an error page
				// shows even if no fade ever ran.
				HideLoadingDialog();
				view.setAlpha(1f);
			}
			
			 
			@Override 
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

			    DebugLog.v("WebView", "shouldOverrideUrlLoading=>"+url);
			    // A network link followed while no spinner is shown sets m_PageRead.
			    // onPageFinished then leaves the alpha as it is.
			    if(url.startsWith("https://") || url.startsWith("http://")) {
			    	if(m_ProgressDlg == null){
			    		m_PageRead = true;
			    	}
			    }
			    
			    // This one support address is swallowed: the spinner is cleared and the navigation
			    // is cancelled.
			    if(url.equals("http://support.example/contact/faq_list/1396")){
			    	HideLoadingDialog();
			    	return true;
			    }
			    // gash://key=value&key=value commands close the view and are passed to native code
			    if (url.startsWith("gash://")){
			    	String tag = url.substring("gash://".length(),url.length());
			    	int vid = ((MyWebView) view).myData.id;
			    	RemoveWebView(vid);
			    	
			    	for(String s:tag.split("&")){
			    		String[] kv = s.split("=");
			    		DebugLog.v("SubViewActivity", "KEYANDVALUE: " + kv.length);
			    		String key = kv[0];
			    		String value = kv.length > 1 ? kv[1] : "";
						DebugLog.v("GASH", "=======GASH Command: + "+key+":"+value);
						sendGashResponse(key,value);
			    	}
					return false;
			    }

			    // Links outside the payment service are offered to native code. A true result
			    // means native code took the link and the navigation is consumed; false falls back
			    // to the default handling.
			    if(!(url.contains("CP_Module") || url.contains("wallet.gashpoint") || url.contains("GashPlusWallet"))) {
			    	boolean jumpFlag = SubViewActivity.this.WebViewSelectLink( url, true );
					if(jumpFlag == false) {
						DebugLog.v("WebView", "super.WebViewSelectLink(view, url)");
						return super.shouldOverrideUrlLoading(view, url);
					} else {
						return true;
					}
				} else {
					DebugLog.v("WebView", "========Gash Point Service========");
					for(Map.Entry<String, String> me : m_ExtraHeaders.entrySet()){
					      DebugLog.v("WebView", "=====key:" + me.getKey() + "=====");
					}
					DebugLog.v("WebView", "================");

					// The headers go only to the host of the page they were given for; elsewhere the link loads without them.
					if(m_ExtraHeadersHost == null || !m_ExtraHeadersHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
						return false;
					}
					// A matching host is reloaded here with the stored headers, and the original
					// navigation is consumed.
					view.loadUrl(url, m_ExtraHeaders);
					return true;
				}

			}
		});
		
		// Back goes back in page history when it can; otherwise the key is not handled and passes
		// on to the activity.
		webView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean handle = true;
				WebView wv = (WebView)v;
				if(event.getAction() == KeyEvent.ACTION_DOWN && 
					keyCode == KeyEvent.KEYCODE_BACK && wv.canGoBack()) {
					wv.goBack();
				} else {
					handle = false;
				}
				return handle;
			}
		});
		// Consuming every long click stops the text-selection and context handling.
		webView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View arg0) {
				return true;
			}
		});
		
		view_data.AddView(this, mMyLayout);
		
		WebSettings set	= webView.getSettings();
		if( set != null )
		{
			// JavaScript, DOM storage and script-opened windows are allowed, while cross-origin
			// access from file URLs is turned off.
			set.setJavaScriptEnabled(true);
			set.setDomStorageEnabled(true);
			set.setBuiltInZoomControls(false);
			set.setAllowUniversalAccessFromFileURLs(false);
			set.setAllowFileAccessFromFileURLs(false);
			set.setAllowContentAccess(true);
			set.setJavaScriptCanOpenWindowsAutomatically(true);
			set.setPluginState(WebSettings.PluginState.ON);
		}
		
		String graphicsName = MainActivity.mGpuName;
		// Hardware layers are used only for GPU names with this prefix; all others render in
		// software.
		if( graphicsName != null && graphicsName.startsWith( "PowerVR SGX 540" ) )
			webView.setLayerType( View.LAYER_TYPE_HARDWARE, null );
		else
			webView.setLayerType( View.LAYER_TYPE_SOFTWARE, null );
		
		webView.setSoundEffectsEnabled(false);
	}

	/**
	 * Only text entries whose view is attached to a window, and so has a token, are asked to hide
	 * the keyboard.
	 */
	public void InvisibleKeyboard()
	{
    	for(int i=0;i<mView.size( );i++)
    	{
    		ViewData view_data      = mView.get( i );
    		if( view_data != null && view_data.text_view == true && view_data.mView.getWindowToken() != null )
    		{
    			InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
	   		    imm.hideSoftInputFromWindow(view_data.mView.getWindowToken(), 0);
    		}
    	}
	}
	
	/**
	 * Works for any id, text or web. It stores the rectangle and posts the new layout params; an
	 * unknown id is ignored.
	 */
	public void MoveWebView(int id, int x, int y, int w, int h) {
		ViewData view_data = this.SerchViewItem(id);	
		if(view_data != null ) {
			view_data.SetLayout( x, y, w, h );
		}
	}
	
	/**
	 * Works in two phases. First it marks every text entry with id -1 on the calling thread, so
	 * lookups miss them at once. Then the UI thread detaches them and removes them from mView.
	 */
	public void RemoveTextView( )
	{
	    for( int i = 0; i < this.mView.size(); i++ )
	    {
	    	ViewData view_data	 = mView.get( i );
	    	if( view_data.text_view )
	    	{
	    		view_data.id	= -1;
	    	}
	    }
	    m_OldCreateTextView   = -1;
		this.runOnUiThread( new Runnable( ) { public void run()
	    {
		    // i advances only when nothing is removed, because remove shifts the later entries
		    // down by one.
		    for( int i=0;i<mView.size( ); )
		    {
				ViewData view_data = mView.get( i );
				if( view_data.text_view == true && view_data.id == -1 )
				{
					view_data.mView.setVisibility(View.INVISIBLE);
					view_data.mView.setId( -1 );
					InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			   		imm.hideSoftInputFromWindow(view_data.mView.getWindowToken(), 0);
					view_data.RemoveView(mMyActivity, mMyLayout);
					view_data.mView		 = null;
					mView.remove(view_data);
				}
			    else
			    {
			   		i++;
			    }
		    }
	    }});
	}

	/**
	 * Removes one text field. The entry keeps its id until the posted runnable runs, so a lookup
	 * made in between still finds it.
	 */
	public void RemoveTextView( final int remove_id )
	{
		final ViewData view_data = SerchViewItem( remove_id );
		
		if(view_data != null )
		{
			m_OldCreateTextView   = -1;
			this.runOnUiThread( new MyRunable( view_data ) { public void run()
		    {   
				view_data.id		 = -1;
				
		    	view_data.mView.setVisibility(View.INVISIBLE);
				view_data.mView.setId( -1 );
				InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		   		imm.hideSoftInputFromWindow(view_data.mView.getWindowToken(), 0);
		   		view_data.RemoveView( mMyActivity, mMyLayout);
		   		view_data.mView		 = null;
			    SubViewActivity.this.mView.remove(view_data);
		    }});
		}
	}

	/**
	 * The id is marked -1 at once, so an immediate CreateWebView with the same id gets a fresh
	 * entry. The UI thread then detaches the view and hides the spinner. The animation flags are
	 * reset so the next web view can fade.
	 */
	public void RemoveWebView( final int remove_id )
	{
		final ViewData view_data = SerchViewItem(remove_id);
		if(view_data != null )
		{
			DebugLog.v("SubViewActivity", "RemoveWebView:" + remove_id);
			view_data.id		 = -1;
			this.runOnUiThread( new MyRunable( view_data ) { public void run()
		    {
				view_data.id		 = -1;
				
		   		view_data.RemoveView( mMyActivity, mMyLayout);
			    SubViewActivity.this.mView.remove(view_data);
			    
			    SubViewActivity.this.HideLoadingDialog();
		    }});
			
	        m_WebViewAnimation	= false;
	        m_WebViewAlphaBlock  = false;
		}
	}
	
	/**
	 * A linear scan that returns the first entry with a matching id, skipping null entries, or
	 * null when none matches. Entries being removed carry id -1, so searching for -1 can return
	 * one of them.
	 */
	protected  ViewData SerchViewItem( int serchID )
	{
		boolean IDFlag = false;
		ViewData serch = null;
		if((mView != null) && (mView.size() > 0)) {
			for(int i=0;i<mView.size( );i++)
			{
				serch	= mView.get( i );
				if( serch != null )
				{
					if(serch.id == serchID)
			    	{
			    		IDFlag	= true;
			    		break;
			    	}
				}
			} 
		} 
		if(IDFlag == true) {
			return serch;
		} else {
			return null;	
		}
	}

    final native void TextViewEdit( int view, String text, boolean fDecide );
    
    final native boolean WebViewSelectLink( String url, boolean cancelButton );
	
	public void ShowLobiView(int sceneid)
	{
		
	}
	
    /**
     * If the id has a live view, only that view is set. Otherwise the text is stored in
     * m_EditString and written to every text view that still has a view.
     */
    public void SetTextViewString( int view_id, final String text ) 
    {
    	ViewData view_data	= this.SerchViewItem( view_id );
    	if( view_data != null && view_data.mView != null )
    	{
    		this.runOnUiThread( new MySetTextRunable( view_data, text ) { public void run()
    	    {
    			((TextView)data.mView).setText( str );
    	    }});
    	}
    	else
    	{
    		this.m_EditString = text;
    		this.runOnUiThread( new MySetTextRunable( null, text ) { public void run()
    	    {
	    		for(int i = 0; i < mView.size(); i++)
	    	    {
	    	    	ViewData view_data = mView.get(i);
	    	    	if(view_data != null && view_data.text_view == true && view_data.mView != null)
	    	    	{
	    	    		((TextView)view_data.mView).setText( str );	
	    	    	}
	    	    }	
    	    }});
    	}
    }
    
	/**
	 * Returns the text last mirrored by creation, typing, Enter or SetTextViewString.
	 */
	public String GetTextViewString( )
	{
		return m_EditString;
	}
	
	/**
	 * A live view is cast to EditText, so the id must belong to a MyEditText; a MyTextView would
	 * throw ClassCastException. Unknown ids return m_EditString.
	 */
	public String GetTextViewString( int view_id )
	{
		ViewData view_data	= this.SerchViewItem( view_id );
		if( view_data != null && view_data.mView != null )
		{
			EditText et = (EditText)view_data.mView;
			return et.getText().toString();
		}
		return m_EditString;
	}
	
	/**
	 * The flag is read on the UI thread when the runnable runs, not when SetViewAlpha is called.
	 */
	public void SetViewAlpha(int view_id, final float alpha ) 
    {
    	ViewData view_data	= this.SerchViewItem( view_id );
    	if( view_data != null )
    	{
    		this.runOnUiThread( new MyAlphaRunable( view_data, alpha ) { public void run()
    	    {
	    		if( data.text_view )
				{
	    			if( m_WebViewAlphaBlock == false )
		    	    {
		    	    	data.mView.setAlpha(alpha);
		    	    }
				}
	    		else
	    		{
					data.mView.setAlpha(alpha);
				}
    	    }});
    	}
    }
	
	/**
	 * Unlike most methods here, it does not post to the UI thread. A negative id toggles the whole
	 * overlay layout, and any other id toggles the child with that id. Removed views carry id -1
	 * and are not found.
	 */
	public void SetVisible( int view_id, final boolean bVisible )
	{
		FrameLayout  frame	= (FrameLayout)this.findViewById( TermsUtil.getResourceId(getApplicationContext(), "id", "layout"));
		if(frame != null) {
			if(view_id < 0) {
				if(bVisible == true)
					frame.setVisibility(View.VISIBLE );
				else
					frame.setVisibility(View.INVISIBLE );
			} else {
				View ref_view = frame.findViewById( view_id );
				if(ref_view != null) {
					if(bVisible == true)
						ref_view.setVisibility(View.VISIBLE );
					else
						ref_view.setVisibility(View.INVISIBLE );
				}
			}
		}
	}
	
	/**
	 * AlphaAnimation from 1 to 0 with CycleInterpolator(1) computes alpha as 1 - sin(2πt): over
	 * the 1000 ms the view dips to alpha 0 at 250 ms and is back to 1 at 500 ms.
	 */
	protected void SetWebViewAlphaAnimation(WebView webView) {
		
		AlphaAnimation Anim = new AlphaAnimation(1.0f, 0.0f);

		Anim.setDuration(1000);

		Anim.setInterpolator(new CycleInterpolator(1.0f));
		Anim.setFillEnabled(true);
		Anim.setFillBefore(true);
		Anim.setFillAfter(true);
		Anim.setAnimationListener(new MyAnimationListener(webView) {
	        @Override
	        public void onAnimationEnd(Animation a) 
	        {
	 			// The view property was set to 0 at load, so it is set to 1 here once the
	 			// animation stops controlling the drawing.
	 			SubViewActivity.this.m_WebViewAnimation		= false;
				SubViewActivity.this.m_WebViewAlphaBlock	= false;
				
				mView.setAlpha(1f);
		    }
	        @Override
	        public void onAnimationRepeat(Animation a) 
	        {
	        }
	        
	        @Override
	        public void onAnimationStart(Animation a) 
	        {	
	        	// The view property is set to 1 at the start, so only the animation decides what
	        	// is visible.
	        	mView.setAlpha(1f);
	        }
		});


		webView.startAnimation(Anim);
		m_WebViewAnimation  = true;
		// Cleared so that later size changes do not start the fade again.
		m_PageRead			= false;
	}
	
	/**
	 * Posted to the web view itself. At the shop root path it tells native code to leave; anywhere
	 * else, script replaces the location with "/gps/" on the current origin.
	 */
	public void BackPrevPage(int aView)
	{
		ViewData serch = SerchViewItem(aView);
		if(serch != null && serch.mView != null){
			final WebView  webView  = (WebView) serch.mView;
			webView.post(new Runnable() { public void run() {
				Uri uri = Uri.parse(webView.getUrl());
				if (uri.getPath().equals("/gps/index") || uri.getPath().equals("/gps/")) {
					sendGashResponse("leaveshop", "leaveshop");
				}
				else
					webView.loadUrl("javascript: window.location.replace(\"/gps/\");");
			}});
		}
	}
	
	/**
	 * Reposts layout params from each stored rectangle, for example when resume is called.
	 */
	public void ViewLayoutReset() 
	{
		for(int i=0;i<mView.size( );i++)
	    {
			ViewData view_data      = mView.get( i );
			view_data.SetLayout(view_data.x, view_data.y, view_data.width, view_data.height);
	    }
	}

	/**
	 * One engine-driven view and its rectangle in the overlay layout.
	 */
	public class ViewData {
		/**
		 * -1 marks an entry that is being removed.
		 */
		public int id;
		public View mView;
		/**
		 * True for entries set up by CreateTextView; InitWebView sets it to false.
		 */
		public boolean text_view = false;
		/**
		 * Pixels measured from the top-left of mMyLayout.
		 */
		public int x, y, width, height;

		// Called from the engine's thread, so the view is moved on the UI thread.
		public void SetLayout(int x, int y, int w, int h) {
			this.x = x;
			this.y = y;
			this.width = w;
			this.height = h;
			runOnUiThread(new Runnable() { public void run() {
				// SetLayout can run before the view exists, as CreateTextView does; the view then
				// gets its params from AddView instead.
				if (mView != null) {
					mView.setLayoutParams(LayoutParams());
				}
			}});
		}

		/**
		 * Needs mView to be set and must run on the UI thread.
		 */
		public void AddView(Activity activity, FrameLayout layout) {
			layout.addView(mView, LayoutParams());
		}

		public void RemoveView(Activity activity, FrameLayout layout) {
			layout.removeView(mView);
		}

		/**
		 * x=10, y=20, width=300, height=200 gives a 300 by 200 box with a 10 px left margin and a
		 * 20 px top margin, anchored top-left.
		 */
		private FrameLayout.LayoutParams LayoutParams() {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.LEFT | Gravity.TOP);
			params.leftMargin = x;
			params.topMargin = y;
			return params;
		}
	}

	/**
	 * These filters accept or drop each inserted chunk as a whole: returning "" drops it and
	 * returning source keeps it. A paste with one disallowed character therefore inserts nothing.
	 */
	protected class MyNumberFilter implements InputFilter {
		protected MyNumberFilter( ) {
		}
		public CharSequence filter( CharSequence source, int start, int end, Spanned dest, int dstart, int dend ) {
			if( !source.toString().matches( "^[0-9%+-=*/]+$" ) )
				return "";
			return source;
		}
	}
	
	protected class MyAlphabetFilter implements InputFilter {
		protected MyAlphabetFilter( ) {
		}
		public CharSequence filter( CharSequence source, int start, int end, Spanned dest, int dstart, int dend ) {
			if( !source.toString().matches( "^[a-zA-Z]+$" ) )
				return "";
			return source;
		}
	}
	
	protected class MyMaileFilter implements InputFilter {
		protected MyMaileFilter( ) {
		}
		public CharSequence filter( CharSequence source, int start, int end, Spanned dest, int dstart, int dend ) {
			// Allows digits, letters, '@', '.', '_' and '-'.
			if( !source.toString().matches( "^[0-9a-zA-Z@\\.\\_\\-]+$" ) )
				return "";
			return source;
		}
	}
	
	protected class MyURLFilter implements InputFilter {
		protected MyURLFilter( ) {
		}
		public CharSequence filter( CharSequence source, int start, int end, Spanned dest, int dstart, int dend ) {
			// Same as the mail filter, with ':' and '/' added.
			if( !source.toString().matches( "^[0-9a-zA-Z@\\.\\_:/\\-]+$" ) )
				return "";
			return source;
		}
	}
	
	protected class MySignFilter implements InputFilter {
		protected MySignFilter( ) {
		}
		public CharSequence filter( CharSequence source, int start, int end, Spanned dest, int dstart, int dend ) {
			// Covers the printable ASCII ranges '!'..'@', '^'..'`' and '{'..'~'. "12+3" is
			// accepted and "a1" is dropped, because letters fall outside all three ranges.
			if( !source.toString().matches( "^[!-@^-`{-~]+$" ) )
				return "";
			return source;
		}
	}

	/**
	 * myData must be set before the first size change; CreateTextView sets it right after
	 * construction.
	 */
	protected class MyEditText extends EditText {
		public ViewData myData;
		public MyEditText( Context context ) {
			super ( context );
		}
		public MyEditText( Context context, AttributeSet attrs ) {
			super ( context, attrs );
		}
		public MyEditText( Context context, AttributeSet attrs, int defStyle ) {
			super ( context, attrs, defStyle );
		}
		@Override protected void onSizeChanged( int w, int h, int oldw, int oldh ) {
			super.onSizeChanged( w, h, oldw, oldh );
			// Each size change puts the view back at its stored rectangle.
			layout( myData.x, myData.y, myData.x + myData.width, myData.y + myData.height );
		}
	}
	
	protected class MyTextWatcher implements TextWatcher {
		public TextView my_view;
		MyTextWatcher( ) {
		}
		MyTextWatcher( TextView v ){
			my_view = v;
		}
		public void beforeTextChanged( CharSequence s, int start, int count, int after ) {}
		
		public void afterTextChanged( Editable s ) {

		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// An '@' shows an alert and restores m_EditString. That setText fires this callback
			// again with the restored text, which takes the else branch and reports the text to
			// native code.
			if( s.toString().indexOf("@") >= 0 ) {
				AlertDialog.Builder ad = new AlertDialog.Builder(mMyActivity);
				ad.setMessage(getString(TermsUtil.getResourceId(getApplicationContext(), "string", "invalid_char_message")));
		        ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		                dialog.dismiss();
		            }
		        });
		        ad.setCancelable(true);
		        ad.create().show();
				my_view.setText(m_EditString);
			} else {
				SubViewActivity.this.m_EditString = s.toString();
				SubViewActivity.this.TextViewEdit( my_view.getId(), m_EditString, true );
			}
		}
	}
	
	protected class MyTextView extends TextView {
		public ViewData myData;
		public MyTextView( Context context ) {
			super ( context );
		}
		@Override protected void onSizeChanged( int w, int h, int oldw, int oldh ) {
			super.onSizeChanged( w, h, oldw, oldh );
			// Each size change puts the view back at its stored rectangle; myData is set by
			// CreateTextView right after construction.
			layout( myData.x, myData.y, myData.x + myData.width, myData.y + myData.height );
		}
	}
	/**
	 * Filled in onCreate. As a HashMap, its iteration order in onPageStarted is unspecified.
	 */
	Map<String,String> m_GashUrlName = new HashMap<String,String>();
	final native void sendGashResponse( String key, String value);
	
	public class MyWebView extends WebView {
		public ViewData myData;
		public MyWebView( Context context ) {
			super ( context );
		}
		@Override protected void onSizeChanged( int w, int h, int oldw, int oldh ) {
			// The view is always put back at its stored rectangle. The super call and the fade
			// check run only at the requested size, so intermediate sizes are not passed on.
			layout( myData.x, myData.y, myData.x + myData.width, myData.y + myData.height );
			// start the fade-in once the view has reached its requested size
			if( myData.width == w && myData.height == h ) {
				super.onSizeChanged( w, h, oldw, oldh );
				// After CreateWebView sets m_PageRead, alpha 0 and this id, the first size change
				// that reaches width by height starts SetWebViewAlphaAnimation.
				if( m_Instance.m_PageRead && m_Instance.m_WebViewAnimation == false
						&& m_Instance.m_AnimaItemId == myData.id ) {
					m_Instance.SetWebViewAlphaAnimation( this );
				}
			}
		}
	}
	
	/**
	 * Holds the arguments for an anonymous run body posted to the UI thread.
	 */
	public abstract class MyAlphaRunable implements Runnable {
		protected ViewData data;
		protected float alpha;
		public MyAlphaRunable( ViewData d, float alpha ) {
			data = d;
			this.alpha = alpha;
		}
		public abstract void run();
	}
	
	public abstract class MyAnimationListener implements Animation.AnimationListener {
		/**
		 * Within SetWebViewAlphaAnimation's listener, mView means this animated view and not the
		 * activity's list.
		 */
		protected View mView;
		public MyAnimationListener( View v ) {
			mView = v;
		}
	}
	
	public abstract class MyRunable implements Runnable {
		protected ViewData data;
		public MyRunable( ViewData d ) {
			data = d;
		}
		public abstract void run();
	}
	
	public abstract class MySetTextRunable implements Runnable {
		protected ViewData data;
		protected String str;
		public MySetTextRunable( ViewData d, String str ) {
			data = d;
			this.str = str;
		}
		public abstract void run();
	}
	
	/**
	 * Carries CreateTextView's arguments to the UI thread; run may set init_flag to true so the
	 * text watcher is added to a new view.
	 */
	public abstract class MyTextViewRunable implements Runnable {
		protected ViewData	view_data;
		protected boolean		init_flag;
		protected int		type;
		protected int 		borderStyle;
		protected int 		align;
		protected String		text;
		protected String		placeHolder;
		protected String		backImage;
		protected int			inputLimit;
		protected boolean		_bEditText;
		public MyTextViewRunable( ViewData d, boolean init_flag, int type, int borderStyle, int align, String text ,String placeHolder,String backImage, int inputLimit, boolean _bEditText ) {
			view_data		= d;
			this.init_flag	= init_flag;
			this.type		= type;
			this.borderStyle	= borderStyle;
			this.align		= align;
			this.text		= text;
			this.placeHolder	= placeHolder;
			this.backImage	= backImage;
			this.inputLimit	= inputLimit;
			this._bEditText	= _bEditText;
		}
		public abstract void run();
	}
	
	/**
	 * url carries the resolved URL for CreateWebView, or the HTML string for CreateWebView_Data.
	 */
	public abstract class MyWebViewRunable implements Runnable {
		protected ViewData	data;
		protected int		init_flag;
		protected String		url;
		protected String 	header;
		public MyWebViewRunable( ViewData d, int init_flag, String url, String header ) {
			data			= d;
			this.init_flag	= init_flag;
			this.url		= url;
			this.header		= header;
		}
		public abstract void run();
	}

}
